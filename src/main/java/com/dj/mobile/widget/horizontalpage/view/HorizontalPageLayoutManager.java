/*
 * Keeps one horizontal scroll offset in pixels and lays everything out from it. fill works out
 * each item's cell from its index and the offset, adds only the cells that overlap the visible
 * width, and recycles the rest. Both scrolling and layout keep the offset at or below the start of
 * the last page. The scroll offset, extent and range reported to the RecyclerView use the same
 * page width.
 */
package com.dj.mobile.widget.horizontalpage.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;

/**
 * Lays the items out in pages of rows x columns equal cells, filled row by row, with the pages
 * side by side: the list scrolls horizontally, a page as wide as the list.
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager {

    private final int rows;
    private final int columns;
    private int offsetX;

    public HorizontalPageLayoutManager(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Pulls the offset back when the data shrinks. For example, an offset of 2160 on 1080 px
        // pages drops to 1080 when three pages become two.
        offsetX = Math.min(offsetX, maxOffset(state));
        fill(recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Clamps the target to between 0 and maxOffset and returns the part of dx actually used.
        // For example, offset 1000, dx 200 and max 1080 give 80 consumed, which lets a fling stop
        // at the edge.
        int newOffset = Math.max(0, Math.min(offsetX + dx, maxOffset(state)));
        int consumed = newOffset - offsetX;
        offsetX = newOffset;
        fill(recycler, state);
        return consumed;
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return offsetX;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return getWidth();
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return pages(state) * getWidth();
    }

    private int pages(RecyclerView.State state) {
        int perPage = rows * columns;
        // Ceiling division: 2 rows by 4 columns with 9 items gives 2 pages, and 0 items gives 0.
        return (state.getItemCount() + perPage - 1) / perPage;
    }

    private int maxOffset(RecyclerView.State state) {
        // With 0 or 1 page this is 0, so such a list cannot scroll.
        return Math.max(0, (pages(state) - 1) * getWidth());
    }

    /** Lays out the cells that show at the current offset and recycles the rest. */
    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every attached view goes to scrap first, so each pass rebuilds the visible set from
        // scratch.
        detachAndScrapAttachedViews(recycler);
        // Integer division leaves any remainder empty at the right and bottom of each page; for
        // example, a width of 1000 with 3 columns leaves 1 px.
        int cellWidth = getWidth() / columns;
        int cellHeight = getHeight() / rows;
        Rect insets = new Rect();
        for (int i = 0; i < state.getItemCount(); i++) {
            int cell = i % (rows * columns);
            // The left edge is page start plus column start minus the offset. For example, with 2
            // by 3 pages on a 900 px list, item 7 is cell 1 of page 1, so left is 900 + 300 -
            // offsetX.
            int left = (i / (rows * columns)) * getWidth() + (cell % columns) * cellWidth - offsetX;
            // Cells lying wholly left or right of the visible width are skipped and never bound.
            if (left + cellWidth <= 0 || left >= getWidth()) {
                continue;
            }
            int top = (cell / columns) * cellHeight;
            View child = recycler.getViewForPosition(i);
            addView(child);
            calculateItemDecorationsForChild(child, insets);
            // Measured to exactly the cell size minus the item decoration insets, so the
            // decorations fit inside the cell that layoutDecorated assigns.
            child.measure(View.MeasureSpec.makeMeasureSpec(cellWidth - insets.left - insets.right, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(cellHeight - insets.top - insets.bottom, View.MeasureSpec.EXACTLY));
            layoutDecorated(child, left, top, left + cellWidth, top + cellHeight);
        }
        // Iterates over a copy because recycling removes holders from the scrap list being walked.
        // Views scrapped but not reused in this pass are recycled here.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }
}
