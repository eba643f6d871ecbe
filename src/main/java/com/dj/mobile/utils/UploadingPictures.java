package com.dj.mobile.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a form's grid whose upload has not answered yet, in the order they were picked,
 * which is the order their keys come in. A picture deleted before its key comes is marked, and its
 * key is dropped when it comes, so the keys stay in the grid's order.
 */
public class UploadingPictures {
    private final List<Boolean> kept = new ArrayList<>();

    /** count pictures were added to the grid and their upload started. */
    public void add(int count) {
        for (int i = 0; i < count; i++) {
            kept.add(true);
        }
    }

    /** The picture deleted at that place among those still uploading. */
    public void drop(int uploadingPosition) {
        for (int i = 0; i < kept.size(); i++) {
            if (kept.get(i) && uploadingPosition-- == 0) {
                kept.set(i, false);
                return;
            }
        }
    }

    /** Whether the key that has just come belongs to a picture still in the grid. */
    public boolean keepNext() {
        return kept.isEmpty() || kept.remove(0);
    }
}
