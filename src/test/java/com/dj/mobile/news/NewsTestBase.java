package com.dj.mobile.news;

import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the pages and rows of the news screens.
 */
public abstract class NewsTestBase extends AppTestBase {

    /** The activity's page fragment of that class. */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F page(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (F) f;
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The news rows the list shows now, in order. */
    static List<View> rows(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.irc);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child.findViewById(R.id.tv_content) != null) {
                rows.add(child);
            }
        }
        return rows;
    }


    /** The row showing that content, scrolled into view. */
    static View rowWith(Fragment page, String content) {
        RecyclerView list = page.getView().findViewById(R.id.irc);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            for (View row : rows(page)) {
                if (text(row, R.id.tv_content).equals(content)) {
                    return row;
                }
            }
        }
        throw new AssertionError("no row " + content);
    }

    /** The number of rows the list holds (less its refresh header and load-more footer). */
    static int listed(Fragment page) {
        return ((RecyclerView) page.getView().findViewById(R.id.irc)).getAdapter().getItemCount() - 2;
    }
}
