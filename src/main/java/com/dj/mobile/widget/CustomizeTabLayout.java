/*
 * Builds one weighted TextView per tab entry and keeps currentTab as the single selected index.
 * setCurrentTab marks that child selected and gives it the select icon above its text; the other
 * children get their unselect icon. A tap on another tab moves the selection and then calls
 * onTabSelect, while a tap on the current tab only calls onTabReselect. A setCurrentTab call
 * before setTabDate only stores the index, which setTabDate then applies to the new children.
 */
package com.dj.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dj.mobile.bean.ConfigBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页底部导航: one tab a TabsBean (icon above the name), the selected one drawn with its select icon.
 */
public class CustomizeTabLayout extends LinearLayout {

    public interface OnTabSelectListener {
        void onTabSelect(int position);

        void onTabReselect(int position);
    }

    private List<ConfigBean.TabsBean> tabs = new ArrayList<>();
    private OnTabSelectListener mListener;
    /**
     * Index of the selected tab. It starts at 0 and is kept across setTabDate calls.
     */
    private int currentTab;

    public CustomizeTabLayout(Context context) {
        this(context, null);
    }

    public CustomizeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabDate(List<ConfigBean.TabsBean> list) {
        tabs = list;
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 8, 0, 8);
            tab.setText(list.get(i).getName());
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener a tap does nothing, and the selection does not move
                    // either.
                    if (mListener == null) {
                        return;
                    }
                    if (position == currentTab) {
                        mListener.onTabReselect(position);
                    } else {
                        // The selection moves before the listener hears of it, so getCurrentTab
                        // already returns the new index inside onTabSelect.
                        setCurrentTab(position);
                        mListener.onTabSelect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Reapplies the stored index to the rebuilt children. An index past the new list's end
        // leaves every tab unselected.
        setCurrentTab(currentTab);
    }

    public void setmListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            // Icons are looked up in the stored list by child index, so the list and the children
            // must stay the same length.
            int icon = i == position ? tabs.get(i).getSelectIcon() : tabs.get(i).getUnSelectIcon();
            tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setBackGroundAlpha(float alpha) {
        if (getBackground() != null) {
            // alpha runs from 0 to 1 and is scaled to the drawable's 0 to 255 range; for example,
            // 0.5 gives 127.
            getBackground().setAlpha((int) (alpha * 255));
        }
    }
}
