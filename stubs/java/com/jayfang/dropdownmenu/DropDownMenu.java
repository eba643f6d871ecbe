// Stand-in for DropDownMenu (JayFang); not the real library, which no registry serves.
// A row of menu titles; a tap on one opens its list under the row, a tap on a row of the list
// takes it as that menu's title, closes the list and tells the listener.
package com.jayfang.dropdownmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class DropDownMenu extends LinearLayout {
    private final LinearLayout titleRow;
    private final ListView listView;
    private final List<TextView> titles = new ArrayList<>();
    private int menuCount;
    private int showCount = 5;
    private boolean showCheck;
    private int titleTextSize = 16;
    private int titleTextColor = 0xFF000000;
    private int listTextSize = 16;
    private int listTextColor = 0xFF000000;
    private int menuBackColor = 0xFFFFFFFF;
    private int menuPressedBackColor = 0xFFEEEEEE;
    private int checkIcon;
    private int upArrow;
    private int downArrow;
    private String[] defaultTitles;
    private List<String[]> menuItems;
    private int[] checked;
    private int openColumn = -1;
    private boolean debug;
    private OnMenuSelectedListener listener;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleRow = new LinearLayout(context);
        addView(titleRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        listView = new ListView(context);
        listView.setVisibility(GONE);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int column = openColumn;
                checked[column] = position;
                titles.get(column).setText(menuItems.get(column)[position]);
                close();
                if (debug) {
                    Log.d("DropDownMenu", "column " + column + " row " + position);
                }
                if (listener != null) {
                    listener.onSelected(view, position, column);
                }
            }
        });
    }

    public void setmMenuCount(int menuCount) {
        this.menuCount = menuCount;
    }

    /** How many rows the open list shows at once. */
    public void setmShowCount(int showCount) {
        this.showCount = showCount;
    }

    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
    }

    public void setmMenuTitleTextSize(int size) {
        titleTextSize = size;
    }

    public void setmMenuTitleTextColor(int color) {
        titleTextColor = color;
    }

    public void setmMenuListTextSize(int size) {
        listTextSize = size;
    }

    public void setmMenuListTextColor(int color) {
        listTextColor = color;
    }

    public void setmMenuBackColor(int color) {
        menuBackColor = color;
    }

    public void setmMenuPressedBackColor(int color) {
        menuPressedBackColor = color;
    }

    public void setmCheckIcon(int res) {
        checkIcon = res;
    }

    public void setmUpArrow(int res) {
        upArrow = res;
    }

    public void setmDownArrow(int res) {
        downArrow = res;
    }

    public void setDefaultMenuTitle(String[] titles) {
        defaultTitles = titles;
        build();
    }

    public void setMenuSelectedListener(OnMenuSelectedListener listener) {
        this.listener = listener;
    }

    /** The entries of each menu, column by column. */
    public void setmMenuItems(List<String[]> menuItems) {
        this.menuItems = menuItems;
        build();
    }

    public void setIsDebug(boolean debug) {
        this.debug = debug;
    }

    private void build() {
        if (defaultTitles == null || menuItems == null) {
            return;
        }
        titleRow.removeAllViews();
        titles.clear();
        checked = new int[menuCount];
        int padding = dp(10);
        for (int i = 0; i < menuCount; i++) {
            final int column = i;
            TextView title = new TextView(getContext());
            title.setText(defaultTitles[i]);
            title.setTextSize(titleTextSize);
            title.setTextColor(titleTextColor);
            title.setGravity(Gravity.CENTER);
            title.setPadding(padding, padding, padding, padding);
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (openColumn == column) {
                        close();
                    } else {
                        open(column);
                    }
                }
            });
            titles.add(title);
            titleRow.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        close();
    }

    private void open(final int column) {
        openColumn = column;
        paintTitles();
        final String[] items = menuItems.get(column);
        listView.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setTextSize(listTextSize);
                row.setTextColor(listTextColor);
                boolean check = showCheck && checked[column] == position;
                row.setCompoundDrawablesWithIntrinsicBounds(0, 0, check ? checkIcon : 0, 0);
                return row;
            }
        });
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = items.length > showCount ? showCount * dp(48) : LayoutParams.WRAP_CONTENT;
        listView.setLayoutParams(params);
        listView.setVisibility(VISIBLE);
    }

    private void close() {
        openColumn = -1;
        listView.setVisibility(GONE);
        paintTitles();
    }

    private void paintTitles() {
        for (int i = 0; i < titles.size(); i++) {
            boolean open = i == openColumn;
            titles.get(i).setBackgroundColor(open ? menuPressedBackColor : menuBackColor);
            titles.get(i).setCompoundDrawablesWithIntrinsicBounds(0, 0, open ? upArrow : downArrow, 0);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
