/*
 * Stand-in for SuspensionIndexBar (com.mcxtzhang.indexlib), which no registry serves here.
 * Not the real library: only the members the app calls, written from its callers.
 */
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * Draws a title over the first row of each group (rows share a group while their suspension tags
 * match), and keeps the title of the top row's group pinned at the top of the list.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<? extends BaseIndexPinyinBean> datas;
    private int titleHeight = 60;
    private int colorTitleBg = 0xffefefef;
    private int colorTitleFont = 0xff000000;
    private int headerViewCount;

    public SuspensionDecoration(Context context, List<? extends BaseIndexPinyinBean> datas) {
        this.datas = datas;
        paint.setTextSize(40);
    }

    public SuspensionDecoration setmTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
        return this;
    }

    public SuspensionDecoration setColorTitleBg(int colorTitleBg) {
        this.colorTitleBg = colorTitleBg;
        return this;
    }

    public SuspensionDecoration setTitleFontSize(int size) {
        paint.setTextSize(size);
        return this;
    }

    public SuspensionDecoration setColorTitleFont(int colorTitleFont) {
        this.colorTitleFont = colorTitleFont;
        return this;
    }

    /** The list's leading views that have no row in the data. */
    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    public SuspensionDecoration setmDatas(List<? extends BaseIndexPinyinBean> datas) {
        this.datas = datas;
        return this;
    }

    /** The data row of an adapter position, or -1. */
    private int row(int adapterPosition) {
        int row = adapterPosition - headerViewCount;
        return datas == null || row < 0 || row >= datas.size() ? -1 : row;
    }

    private boolean startsGroup(int row) {
        if (row < 0 || datas.get(row).getSuspensionTag() == null) {
            return false;
        }
        return row == 0 || !datas.get(row).getSuspensionTag().equals(datas.get(row - 1).getSuspensionTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, startsGroup(row(parent.getChildAdapterPosition(view))) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int row = row(parent.getChildAdapterPosition(child));
            if (startsGroup(row)) {
                drawTitle(c, parent, child.getTop() - titleHeight, datas.get(row).getSuspensionTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        int row = row(parent.getChildAdapterPosition(parent.getChildAt(0)));
        if (row >= 0 && datas.get(row).getSuspensionTag() != null) {
            drawTitle(c, parent, parent.getPaddingTop(), datas.get(row).getSuspensionTag());
        }
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String title) {
        paint.setColor(colorTitleBg);
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + titleHeight, paint);
        paint.setColor(colorTitleFont);
        c.drawText(title, parent.getPaddingLeft() + titleHeight / 2f,
                top + titleHeight / 2f - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
