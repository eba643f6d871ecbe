/*
 * Drives JobsListActivity through keyword search, the drop-down filters, paging and an empty
 * result. Each test waits with idleUntil or Forms.settle for the list's requests to answer. It
 * then reads the rows' name views in order, and the expected rows come from the jobs rows the
 * tests start from.
 */
package com.dj.mobile.job;

import static com.dj.mobile.job.JobScreens.inRow;
import static com.dj.mobile.job.JobScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;
import com.dj.mobile.ui.interaction.Screens;
import com.dj.mobile.ui.me.Forms;
import com.dj.mobile.ui.interaction.job.activity.JobsListActivity;
import com.dj.mobile.ui.webview.WebviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The tall screen lets every row of a first page be laid out; a RecyclerView has child views only
 * for rows on screen, and the row readers walk those children.
 */
@Config(qualifiers = "w360dp-h1280dp")
public class JobsListActivityTest extends AppTestBase {

    @Test
    public void keywordIndustryAndRegionNarrowTheListAndARowOpensItsPage() {
        // the job home's search box and "more" button start the list without extras
        JobsListActivity activity = Robolectric.buildActivity(JobsListActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The unfiltered list shows the four jobs the table starts with.
        idleUntil(() -> rows(root, R.id.tv_name).size() == 4);

        ((EditText) activity.findViewById(R.id.et_search)).setText("服务员");
        click(activity.findViewById(R.id.tv_search));
        idleUntil(() -> rows(root, R.id.tv_name).equals(Collections.singletonList("餐厅服务员")));
        // Clearing the keyword brings back the full four-row list.
        click(activity.findViewById(R.id.iv_clear));
        idleUntil(() -> rows(root, R.id.tv_name).size() == 4);

        pickInMenu(activity, 1, "教育培训");
        idleUntil(() -> rows(root, R.id.tv_name).equals(Collections.singletonList("英语培训老师")));

        pickInMenu(activity, 0, "北京市");
        List<String> beijing = Arrays.asList("Java开发工程师", "Android开发工程师");
        // The industry pick no longer narrows the list here: the region's rows replace the single
        // row the industry gave.
        idleUntil(() -> rows(root, R.id.tv_name).equals(beijing));

        // inRow climbs from the view showing the name to the nearest parent that holds ll_content,
        // then clicks that.
        click(inRow(root, "Android开发工程师", R.id.ll_content));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        // The page address is built from the port the server listens on, so it changes from run to
        // run.
        assertEquals("http://127.0.0.1:" + server.port() + "/job/4", page.getStringExtra(WebviewActivity.URL_EXT));
        assertEquals("Android开发工程师", page.getStringExtra("titel_ext"));
    }

    /** Opens the drop-down menu's tab and taps the row with that text. */
    private static void pickInMenu(JobsListActivity activity, int tab, String text) {
        ViewGroup menu = activity.findViewById(R.id.dropDownMenu);
        // The menu's first child holds the tabs, indexed by the tab argument.
        click(((ViewGroup) menu.getChildAt(0)).getChildAt(tab));
        // The list for a tab sits at child 2 + tab of the menu's second child: tab 0 is child 2,
        // tab 1 is child 3.
        ListView list = (ListView) ((ViewGroup) menu.getChildAt(1)).getChildAt(2 + tab);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A fresh row is built for each position, so entries scrolled out of view are still
            // found; the click passes the position as both position and id.
            View row = list.getAdapter().getView(i, null, list);
            if (((TextView) row.findViewById(R.id.text)).getText().toString().equals(text)) {
                list.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError("no " + text + " in the menu");
    }

    @Test
    public void regionFilterPagesOnFromItsSecondPage() {
        // With the added copies, twelve rows carry the name checked below, two more than the
        // ten-row first page.
        addCopies("jobs", 1, 11);
        JobsListActivity activity = Robolectric.buildActivity(JobsListActivity.class).setup().get();
        // The job list is the first RecyclerView under the drop-down menu.
        RecyclerView list = find(activity.findViewById(R.id.dropDownMenu), RecyclerView.class).get(0);
        idleUntil(() -> Screens.rows(list, R.id.tv_name).size() == 10);
        // the region menu fills from its own request
        Forms.settle();

        pickInMenu(activity, 0, "上海市");
        Forms.settle();
        scrollToEnd(list);
        Forms.settle();
        // The second page was fetched with the region still applied: ten rows from page 1 plus two
        // from page 2 make twelve.
        assertEquals(Collections.nCopies(12, "餐厅服务员"), Screens.rows(list, R.id.tv_name));
    }

    @Test
    public void endingASearchPagedOnListsTheFirstPageOfAllJobsInPlaceOfTheFoundRows() {
        addCopies("jobs", 1, 11);
        JobsListActivity activity = Robolectric.buildActivity(JobsListActivity.class).setup().get();
        RecyclerView list = find(activity.findViewById(R.id.dropDownMenu), RecyclerView.class).get(0);
        idleUntil(() -> Screens.rows(list, R.id.tv_name).size() == 10);
        ((EditText) activity.findViewById(R.id.et_search)).setText("服务员");
        click(activity.findViewById(R.id.tv_search));
        Forms.settle();
        // Pages the search results until twelve rows show, so the search is past its first page.
        Screens.pageThrough(list, R.id.tv_name, 12);

        click(activity.findViewById(R.id.iv_clear));
        Forms.settle();
        // Ten rows, not twelve or more, show that clearing replaced the rows with page 1 of all
        // jobs rather than appending to them.
        assertEquals(10, Screens.rows(list, R.id.tv_name).size());
    }

    @Test
    public void aSearchThatFindsNoJobClearsTheRowsAndSaysSo() {
        JobsListActivity activity = Robolectric.buildActivity(JobsListActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        idleUntil(() -> rows(root, R.id.tv_name).size() == 4);

        ((EditText) activity.findViewById(R.id.et_search)).setText("宇航员");
        click(activity.findViewById(R.id.tv_search));
        // The rows are emptied, not left showing the previous four.
        idleUntil(() -> rows(root, R.id.tv_name).isEmpty());
        Forms.settle();
        assertTrue(withText(root, "暂无数据").isShown());
    }
}
