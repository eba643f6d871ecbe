/*
 * Declares a single play() callback for a video holder.
 */
package com.dj.mobile.ui.vedio.holders;

public interface ViewHolder {
    void play();
}
