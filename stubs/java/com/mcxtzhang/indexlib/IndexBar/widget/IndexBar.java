/*
 * Stand-in for SuspensionIndexBar (com.mcxtzhang.indexlib), which no registry serves here.
 * Not the real library: only the members the app calls, written from its callers.
 */
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.helper.IndexBarDataHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The letter bar beside a list: touching a letter shows it in the hint view and scrolls the list
 * to the first row of that letter.
 */
public class IndexBar extends View {
    private static final List<String> LETTERS = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final IndexBarDataHelper dataHelper = new IndexBarDataHelper();
    private TextView pressedShowTextView;
    private boolean needRealIndex;
    private LinearLayoutManager layoutManager;
    private int headerViewCount;
    private List<? extends BaseIndexPinyinBean> sourceDatas;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public IndexBar setmPressedShowTextView(TextView textView) {
        this.pressedShowTextView = textView;
        return this;
    }

    /** True: the bar shows only the letters the rows have, in the rows' order. */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /** The list's leading views that have no row in the data. */
    public IndexBar setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        // This stub only stores the list; it does not tag or sort the rows when they are set,
        // whereas SuspensionIndexBar prepares the rows at this point. Rows therefore need their
        // tags from the data helper's sortSourceDatas first, or getIndexDatas and the touch
        // scrolling find no letters for them.
        this.sourceDatas = sourceDatas;
        return this;
    }

    public IndexBarDataHelper getDataHelper() {
        return dataHelper;
    }

    /** The letters shown, top to bottom. */
    public List<String> getIndexDatas() {
        if (!needRealIndex || sourceDatas == null) {
            return LETTERS;
        }
        List<String> tags = new ArrayList<>();
        for (BaseIndexPinyinBean bean : sourceDatas) {
            if (bean.getBaseIndexTag() != null && !tags.contains(bean.getBaseIndexTag())) {
                tags.add(bean.getBaseIndexTag());
            }
        }
        return tags;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<String> tags = getIndexDatas();
        if (tags.isEmpty()) {
            return;
        }
        float cell = (float) getHeight() / tags.size();
        for (int i = 0; i < tags.size(); i++) {
            canvas.drawText(tags.get(i), getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        List<String> tags = getIndexDatas();
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || tags.isEmpty()) {
            if (pressedShowTextView != null) {
                pressedShowTextView.setVisibility(GONE);
            }
            return true;
        }
        int index = Math.max(0, Math.min(tags.size() - 1, (int) (event.getY() * tags.size() / getHeight())));
        String tag = tags.get(index);
        if (pressedShowTextView != null) {
            pressedShowTextView.setVisibility(VISIBLE);
            pressedShowTextView.setText(tag);
        }
        if (layoutManager != null && sourceDatas != null) {
            for (int i = 0; i < sourceDatas.size(); i++) {
                if (tag.equals(sourceDatas.get(i).getBaseIndexTag())) {
                    layoutManager.scrollToPositionWithOffset(i + headerViewCount, 0);
                    break;
                }
            }
        }
        return true;
    }
}
