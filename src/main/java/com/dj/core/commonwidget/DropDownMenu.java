/*
 * Vertical layout with a row of equal-width tab TextViews above a FrameLayout; setDropDownMenu
 * stacks the content view, a dimming mask and one hidden popup per tab in that frame. currentTab
 * is the shared state: -1 when closed, otherwise the index whose popup and mask are visible and
 * whose text uses the main colour. switchMenu opens or toggles a tab, closeMenu resets everything,
 * and a click on the mask closes the menu.
 */
package com.dj.core.commonwidget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dj.mobile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of filter tabs over a content view. Clicking a tab drops its popup view down over the
 * content (on a dimmed mask); clicking the tab again or the mask closes it.
 */
public class DropDownMenu extends LinearLayout {

    public interface OnItemMenuClickListener {
        void OnItemMenuClick(TextView view, int position);
    }

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private final List<TextView> tabs = new ArrayList<>();
    private final List<View> popupViews = new ArrayList<>();
    private View maskView;
    /**
     * -1 means no popup is open; any other value indexes tabs and popupViews alike.
     */
    private int currentTab = -1;
    private OnItemMenuClickListener listener;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** One tab per text; popupViews.get(i) drops down under tab i; contentView fills the rest. */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // 12dp converted to pixels for the top and bottom padding of each tab.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < tabTexts.size(); i++) {
            final TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            tab.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchMenu(position);
                    if (listener != null) {
                        // The listener runs after switchMenu, so isShowing already tells whether
                        // this click opened or closed the tab.
                        listener.OnItemMenuClick(tab, position);
                    }
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the row.
            tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tabs.add(tab);
        }
        // FrameLayout draws later children on top: content first, then the mask, then the popups,
        // so an open popup sits above the dimmed content.
        containerView.addView(contentView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskView = new View(getContext());
        maskView.setBackgroundColor(0x88000000);
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        containerView.addView(maskView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // popupViews needs at least one view per tab, since switchMenu looks the popup up by the
        // tab's index.
        for (View popupView : popupViews) {
            popupView.setVisibility(GONE);
            containerView.addView(popupView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            this.popupViews.add(popupView);
        }
    }

    private void switchMenu(int position) {
        // Clicking the open tab closes it. For example, with tab 1 open, clicking 1 closes it, and
        // clicking 2 closes 1 and then opens 2.
        if (position == currentTab) {
            closeMenu();
            return;
        }
        closeMenu();
        currentTab = position;
        maskView.setVisibility(VISIBLE);
        popupViews.get(position).setVisibility(VISIBLE);
        tabs.get(position).setTextColor(ContextCompat.getColor(getContext(), R.color.main_color));
    }

    /** Sets the text of the open tab. */
    public void setTabText(String text) {
        if (currentTab != -1) {
            tabs.get(currentTab).setText(text);
        }
    }

    public void closeMenu() {
        if (currentTab == -1) {
            return;
        }
        popupViews.get(currentTab).setVisibility(GONE);
        tabs.get(currentTab).setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
        maskView.setVisibility(GONE);
        // After the reset, closeMenu does nothing until a tab is opened again.
        currentTab = -1;
    }

    public boolean isShowing() {
        return currentTab != -1;
    }

    public void setOnItemMenuClickListener(OnItemMenuClickListener listener) {
        this.listener = listener;
    }
}
