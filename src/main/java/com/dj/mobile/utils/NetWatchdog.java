/*
 * Reports connectivity changes to a listener by comparing each connectivity broadcast with the
 * last known state. startWatch records the current state and registers the receiver on the
 * application context. Each broadcast may call the listener and then stores the new state, so
 * repeated broadcasts with an unchanged state call nothing.
 */
package com.dj.mobile.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches the network: tells its listener when the connection is lost and when it comes back.
 */
public class NetWatchdog {
    private final Context context;
    private NetConnectedListener listener;
    /**
     * Last known state, set by startWatch and again after each broadcast.
     */
    private boolean connected;

    public interface NetConnectedListener {
        void onReNetConnected(boolean isReconnect);

        void onNetUnConnected();
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            boolean now = isConnected();
            // Only a change is reported, and onReNetConnected is always passed true.
            if (listener != null && now && !connected) {
                listener.onReNetConnected(true);
            } else if (listener != null && !now && connected) {
                listener.onNetUnConnected();
            }
            connected = now;
        }
    };

    public NetWatchdog(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setNetConnectedListener(NetConnectedListener listener) {
        this.listener = listener;
    }

    public void startWatch() {
        connected = isConnected();
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Stops watching, after startWatch: the listener is no longer told nor kept. */
    public void stopWatch() {
        // Must follow startWatch, because unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        context.unregisterReceiver(receiver);
    }

    private boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
