package com.dj.mobile.ui.interaction;

import static com.dj.mobile.AppTestBase.click;
import static com.dj.mobile.AppTestBase.idleUntil;
import static com.dj.mobile.AppTestBase.scrollToEnd;
import static com.dj.mobile.AppTestBase.withText;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dj.mobile.R;
import com.dj.mobile.ui.me.Forms;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds what a user sees on the list screens and their pickers: texts, list rows, wheels.
 */
public final class Screens {
    private Screens() {
    }


    /** The list row (a direct child of a RecyclerView) that holds the view. */
    public static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** The row under root that shows that text. */
    public static View row(View root, String text) {
        return row(withText(root, text));
    }

    /** The text of each row of a list (laid out or not), one string a row. */
    @SuppressWarnings("unchecked")
    public static List<String> rows(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            TextView t = (TextView) holder.itemView.findViewById(textId);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    /** Waits for the list's first page (ten rows), swipes to its end and waits for all its rows. */
    public static void pageThrough(RecyclerView list, int textId, int all) {
        idleUntil(() -> rows(list, textId).size() == 10);
        scrollToEnd(list);
        idleUntil(() -> rows(list, textId).size() == all);
    }

    /** Scrolls the list to its top and pulls it down past its header, as a user pulls to refresh. */
    public static void pullDown(RecyclerView list) {
        list.scrollBy(0, -100000);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 600, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 600, 0));
    }

    /**
     * On a list screen paged through to its 15 rows, of which 12 match the keyword: the search pages
     * on from its own first page; closing it, a pull and the drawer's clear button each list the
     * first page of all rows again, and a load-more after the pull adds the second.
     */
    public static void searchClearAndPull(Activity screen, RecyclerView list, int textId, String keyword) {
        list.scrollBy(0, -100000);
        ((EditText) screen.findViewById(R.id.et_search)).setText(keyword);
        click(screen.findViewById(R.id.tv_search));
        pageThrough(list, textId, 12);
        click(screen.findViewById(R.id.iv_clear));
        Forms.settle();
        assertEquals(10, rows(list, textId).size());

        pullDown(list);
        Forms.settle();
        scrollToEnd(list);
        Forms.settle();
        assertEquals(15, rows(list, textId).size());
        click(screen.findViewById(R.id.tv_filter));
        click(screen.findViewById(R.id.btn_clear));
        Forms.settle();
        assertEquals(10, rows(list, textId).size());
    }
}
