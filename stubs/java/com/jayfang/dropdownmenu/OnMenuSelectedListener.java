// Stand-in for DropDownMenu's (JayFang) OnMenuSelectedListener; not the real library, which no registry serves.
package com.jayfang.dropdownmenu;

import android.view.View;

/** Told the row picked in the list of menu column ColumnIndex. */
public interface OnMenuSelectedListener {
    void onSelected(View listview, int RowIndex, int ColumnIndex);
}
