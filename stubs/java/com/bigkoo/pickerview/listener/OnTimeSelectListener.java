// Stand-in for Android-PickerView's OnTimeSelectListener; not the real library, which no registry serves.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Called on confirm with the picked date. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
