// Stand-in for Android-PickerView's OnOptionsSelectListener; not the real library, which no registry serves.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called on confirm with the picked index of each column (0 for a column not shown). */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
