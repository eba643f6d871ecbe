/*
 * Drives the student list screen as the home tab opens it and checks what its filters leave on
 * screen. The screen's first load shows four students. A text search, the school picker and the
 * major picker in the filter drawer each narrow that list. Tapping a student opens their web page.
 * The `pick` helper is the path every drawer filter takes: open the drawer, wait for the titled
 * row, turn the dialog's second wheel and confirm. Other tests check that a filter or search
 * applied after paging replaces the loaded rows, and that a city with no schools can be chosen.
 */
package com.dj.mobile.ui.interaction.student;

import static com.dj.mobile.ui.interaction.Screens.row;
import static com.dj.mobile.ui.interaction.Screens.pageThrough;
import static com.dj.mobile.ui.interaction.Screens.rows;
import static com.dj.mobile.ui.interaction.Screens.searchClearAndPull;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.NumberPicker;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;
import com.dj.mobile.ui.me.Forms;
import com.dj.mobile.ui.interaction.student.activity.StudentListActivity;
import com.dj.mobile.ui.webview.WebviewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

public class StudentListActivityTest extends AppTestBase {

    /** Opens the drawer's row of that title and confirms its picker with the second wheel on that place. */
    private static void pick(StudentListActivity activity, String title, int second) {
        click(activity.findViewById(R.id.tv_filter));
        // The drawer's rows are filled only after the looper idles, so the titled row is awaited
        // before it is tapped.
        idleUntil(() -> withText(activity.findViewById(R.id.recyclerview), title) != null);
        click(row(withText(activity.findViewById(R.id.recyclerview), title)).findViewById(R.id.tv_content));
        // The dialog's pickers are found in view order, so index 1 is the second wheel; its value
        // is a place among the entries under the first wheel's choice.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).get(1).setValue(second);
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    /** As the home tab opens it. */
    private static StudentListActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentListActivity.class)
                .putExtra("title_name", "人才");
        // `setup()` takes the activity through create, start and resume, which is when the list's
        // first load is requested.
        return Robolectric.buildActivity(StudentListActivity.class, intent).setup().get();
    }

    @Test
    public void textSchoolAndMajorNarrowTheStudents() {
        StudentListActivity activity = open();
        View screen = activity.getWindow().getDecorView();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.irc);
        // Rows are read from each item's `tvName` view; four rows is the list's complete first
        // load.
        idleUntil(() -> rows(list, R.id.tvName).size() == 4);
        assertEquals("复旦大学", ((TextView) row(screen, "李同学").findViewById(R.id.school_name)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_search)).setText("Java");
        // The typed text is only sent when the search button is tapped, and exactly one student
        // matches it.
        click(activity.findViewById(R.id.tv_search));
        idleUntil(() -> rows(list, R.id.tvName).equals(Collections.singletonList("李同学")));
        // Clearing the search must bring back all four students, not just the last filtered
        // result.
        click(activity.findViewById(R.id.iv_clear));
        idleUntil(() -> rows(list, R.id.tvName).size() == 4);

        // the school picker opens on 上海市 > 同济大学: turned to 复旦大学
        pick(activity, "选择学校", 0);
        idleUntil(() -> rows(list, R.id.tvName).equals(Arrays.asList("李同学", "赵同学")));
        // the major picker opens on 艺术学 > 动画: turned to 视觉传达设计
        pick(activity, "选择专业", 0);
        idleUntil(() -> rows(list, R.id.tvName).equals(Collections.singletonList("赵同学")));

        // `getNextStartedActivity` returns the intent the tap started, which is how the test
        // inspects the web page without running it.
        click(row(screen, "赵同学"));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        // The page URL is built from the test server's own base address plus the student's path.
        assertEquals(server.selfUrl("student/4"), page.getStringExtra(WebviewActivity.URL_EXT));
        assertEquals("赵同学的主页", page.getStringExtra("titel_ext"));
    }

    @Test
    public void schoolFilterAfterPagingShowsOnlyItsStudents() {
        addCopies("students", 2, 11);
        StudentListActivity activity = open();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.irc);
        pageThrough(list, R.id.tvName, 15);

        pick(activity, "选择学校", 0);
        // `settle` waits until no scheduled request is pending and then idles the main looper. The
        // filtered page is therefore already on screen when the exact list is compared, with no
        // polling.
        Forms.settle();
        // After paging, the filter must replace the loaded pages. Leftover paged rows would make
        // this list longer than the two school matches.
        assertEquals(Arrays.asList("李同学", "赵同学"), rows(list, R.id.tvName));
    }

    @Test
    public void searchClearAndPullAfterPagingListEachStudentOnce() {
        addCopies("students", 1, 11);
        // settles once first, so that it counts the screen's requests
        Forms.settle();
        StudentListActivity activity = open();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.irc);
        pageThrough(list, R.id.tvName, 15);

        // 12 students seek Java work
        searchClearAndPull(activity, list, R.id.tvName, "Java");
    }

    @Test
    public void aCityWithoutSchoolsCanBePicked() {
        JsonObject city = new JsonObject();
        city.addProperty("value", 120000);
        city.addProperty("text", "天津市");
        city.add("children", new JsonArray());
        // A city whose `children` array is empty gives the second wheel nothing to show when that
        // city is chosen.
        server.table("schools").add(city);
        StudentListActivity activity = open();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.irc);
        idleUntil(() -> rows(list, R.id.tvName).size() == 4);

        click(activity.findViewById(R.id.tv_filter));
        idleUntil(() -> withText(activity.findViewById(R.id.recyclerview), "选择学校") != null);
        click(row(withText(activity.findViewById(R.id.recyclerview), "选择学校")).findViewById(R.id.tv_content));
        // Here the first wheel is turned, to index 3; the second wheel is left alone.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).get(0).setValue(3);
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // Confirming a city with no school must not fail, and the filtered list must come back
        // empty.
        idleUntil(() -> rows(list, R.id.tvName).isEmpty());
    }
}
