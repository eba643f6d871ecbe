package com.dj.mobile.news;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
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
        View list = page.getView().findViewById(R.id.irc);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < ((android.view.ViewGroup) list).getChildCount(); i++) {
            View child = ((android.view.ViewGroup) list).getChildAt(i);
            if (child.findViewById(R.id.tv_content) != null) {
                rows.add(child);
            }
        }
        return rows;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static View rowWith(Fragment page, String content) {
        for (View row : rows(page)) {
            if (text(row, R.id.tv_content).equals(content)) {
                return row;
            }
        }
        throw new AssertionError("no row " + content);
    }
}
