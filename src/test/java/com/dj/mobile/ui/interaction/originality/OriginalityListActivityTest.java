/*
 * Robolectric tests of the creative-works list, opened the way the home tab opens it. They check
 * its first four titles, keyword search and clear, and the school filter chosen on a two-wheel
 * picker. They also check the detail page a row opens, and that filtering, searching and pulling
 * after paging still list each work only once. Rows are read and paged through the Screens
 * helpers, and each check waits for the background loads with idleUntil or Forms.settle.
 */
package com.dj.mobile.ui.interaction.originality;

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
import com.dj.mobile.ui.interaction.originality.activity.OriginalityListActivity;
import com.dj.mobile.ui.webview.WebviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

public class OriginalityListActivityTest extends AppTestBase {

    /** As the home tab opens it. */
    private static OriginalityListActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OriginalityListActivity.class)
                .putExtra("title_name", "创意");
        // The screen needs the "title_name" extra the home tab passes.
        return Robolectric.buildActivity(OriginalityListActivity.class, intent).setup().get();
    }

    @Test
    public void keywordAndSchoolNarrowTheWorks() {
        OriginalityListActivity activity = open();
        View screen = activity.getWindow().getDecorView();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.irc);
        idleUntil(() -> rows(list, R.id.tv_title).size() == 4);
        // The four works arrive in this order, and row() finds a row by its title so its location
        // can be read.
        assertEquals(Arrays.asList("短视频剪辑", "校园摄影作品集", "手绘插画", "品牌标志设计"), rows(list, R.id.tv_title));
        assertEquals("广州市", ((TextView) row(screen, "短视频剪辑").findViewById(R.id.tv_location)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_search)).setText("插画");
        click(activity.findViewById(R.id.tv_search));
        idleUntil(() -> rows(list, R.id.tv_title).equals(Collections.singletonList("手绘插画")));
        click(activity.findViewById(R.id.iv_clear));
        // Clearing the keyword restores all four works.
        idleUntil(() -> rows(list, R.id.tv_title).size() == 4);

        click(activity.findViewById(R.id.tv_filter));
        click(withText(activity.findViewById(R.id.recyclerview), "选择学校"));
        // the picker opens on 上海市 > 同济大学; the user turns the school wheel to 复旦大学
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).get(1).setValue(0);
        // With the second wheel set to 0, confirming keeps only the works of that school, which
        // here is one.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        idleUntil(() -> rows(list, R.id.tv_title).equals(Collections.singletonList("校园摄影作品集")));

        // Tapping the row opens its detail page, origin/3 on the test server.
        click(row(screen, "校园摄影作品集"));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(server.selfUrl("origin/3"), detail.getStringExtra(WebviewActivity.URL_EXT));
    }

    @Test
    public void schoolFilterAfterPagingShowsOnlyItsWorks() {
        addCopies("origins", 3, 11);
        OriginalityListActivity activity = open();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.irc);
        // After paging to 15 rows, the filter must replace the loaded pages rather than append to
        // them, so exactly one row is left.
        pageThrough(list, R.id.tv_title, 15);

        click(activity.findViewById(R.id.tv_filter));
        click(withText(activity.findViewById(R.id.recyclerview), "选择学校"));
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).get(1).setValue(0);
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        Forms.settle();
        assertEquals(Collections.singletonList("校园摄影作品集"), rows(list, R.id.tv_title));
    }

    @Test
    public void searchClearAndPullAfterPagingListEachWorkOnce() {
        addCopies("origins", 1, 11);
        // settles once first, so that it counts the screen's requests
        Forms.settle();
        OriginalityListActivity activity = open();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.irc);
        // With every page loaded, searchClearAndPull checks that the 12 works matching the keyword
        // each appear once.
        pageThrough(list, R.id.tv_title, 15);

        // 12 works are titled 插画
        searchClearAndPull(activity, list, R.id.tv_title, "插画");
    }
}
