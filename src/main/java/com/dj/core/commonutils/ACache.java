/*
 * File cache in the app's cache dir. get returns one shared instance per folder, put writes a
 * value with Java serialization to a file named from the key, getAsObject reads it back and remove
 * deletes the file. Failures are logged and become null or a lost write rather than exceptions.
 */
package com.dj.core.commonutils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A file cache of strings and serializable objects, one file a key, under the app's cache dir.
 * get() is cheap: one instance a folder.
 */
public class ACache {
    private static final Map<String, ACache> mInstanceMap = new HashMap<>();
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * Synchronized so that two threads never create two instances for the same folder.
     */
    public static synchronized ACache get(Context ctx) {
        File dir = new File(ctx.getCacheDir(), "ACache");
        ACache cache = mInstanceMap.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            mInstanceMap.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private File file(String key) {
        // Called on every access, so the folder exists before any file is opened.
        cacheDir.mkdirs();
        // The file name is the key's hashCode in decimal; for example, key "a" gives file "97".
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        // The cast picks the Serializable overload; without it, this call would resolve to itself.
        put(key, (Serializable) value);
    }

    public String getAsString(String key) {
        Object value = getAsObject(key);
        // Any stored object comes back as its toString; a missing or unreadable entry gives null.
        return value == null ? null : value.toString();
    }

    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            LogUtils.loge("ACache put " + key + ": " + e);
        }
    }

    public Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            LogUtils.loge("ACache get " + key + ": " + e);
            return null;
        }
    }

    public boolean remove(String key) {
        return file(key).delete();
    }
}
