/*
 * Checks that submitting a keyword places a results fragment in fl_body whose web view is shown.
 * The fragment appears only after the click has been handled, so the test waits for it before
 * looking up the web view.
 */
package com.dj.mobile.ui.search;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;
import com.dj.mobile.ui.search.activity.SearchResumeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchResumeActivityTest extends AppTestBase {

    @Test
    public void aSearchShowsItsWebResults() {
        SearchResumeActivity activity = Robolectric.buildActivity(SearchResumeActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.ed_search)).setText("设计");
        click(activity.findViewById(R.id.btn_search));
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_body) != null);
        Fragment results = activity.getSupportFragmentManager().findFragmentById(R.id.fl_body);
        assertTrue(results.getView().findViewById(R.id.webview).isShown());
    }
}
