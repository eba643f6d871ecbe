/*
 * Checks the demand hall list against the test server. It starts with three demands, shows the
 * demand ads in its banner, narrows by keyword and by the area picked in the filter drawer, and
 * opens a demand's page in the web view. The paging tests list 14 demands over a page of ten and
 * one of four, and check that an area filter and its clearing each restart the list from its first
 * page.
 */
package com.dj.mobile.ui.interaction.demand;

import static com.dj.mobile.ui.interaction.Screens.pageThrough;
import static com.dj.mobile.ui.interaction.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;
import com.dj.mobile.ui.me.Forms;
import com.dj.mobile.ui.interaction.demand.activity.DemandListActivity;
import com.dj.mobile.ui.webview.WebviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** A tall screen, so that every row of the list is laid out. */
@Config(qualifiers = "w360dp-h1000dp")
public class DemandListActivityTest extends AppTestBase {

    /**
     * Titles of the demand rows, read through MyDemandsTest.texts.
     */
    private static List<String> titles(DemandListActivity activity) {
        return MyDemandsTest.texts(activity.findViewById(R.id.irc), R.id.title);
    }

    /** As the home tab opens it. */
    private static DemandListActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DemandListActivity.class)
                .putExtra("title_name", "需求");
        return Robolectric.buildActivity(DemandListActivity.class, intent).setup().get();
    }

    @Test
    public void keywordAndAreaNarrowTheListBannerShowsAdsAndRowOpensItsPage() {
        final DemandListActivity activity = open();
        idleUntil(() -> titles(activity).size() == 3);
        assertEquals(Arrays.asList("店铺海报设计", "官网页面设计", "企业宣传片拍摄"), titles(activity));

        // the banner holds the demand ads; tapping one opens its page
        ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
        // The banner keeps its pager as its first child; the wait covers both the adapter being
        // set and its first page being added.
        idleUntil(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        assertEquals(1, pager.getAdapter().getCount());
        // Tapping the only ad opens the web view under that ad's title.
        click(pager.getChildAt(0));
        Intent ad = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("需求大厅", ad.getStringExtra(WebviewActivity.TITLE_EXT));

        ((EditText) activity.findViewById(R.id.et_search)).setText("设计");
        click(activity.findViewById(R.id.tv_search));
        // Only the two titles containing the keyword remain.
        idleUntil(() -> titles(activity).size() == 2);
        assertEquals(Arrays.asList("店铺海报设计", "官网页面设计"), titles(activity));

        // the area picker in the filter drawer: 上海市 / 徐汇区
        click(activity.findViewById(R.id.tv_filter));
        RecyclerView filters = activity.findViewById(R.id.recyclerview);
        // The drawer lists one filter, the area, whose tv_content opens the picker dialog.
        idleUntil(() -> filters.getChildCount() == 1);
        click(filters.getChildAt(0).findViewById(R.id.tv_content));
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = find(picker.getWindow().getDecorView(), NumberPicker.class);
        // The first wheel is the city and the second the district; the city starts on 上海市, and
        // district index 1 is 徐汇区.
        NumberPicker city = wheels.get(0), district = wheels.get(1);
        assertEquals("上海市", city.getDisplayedValues()[city.getValue()]);
        district.setValue(1);
        assertEquals("徐汇区", district.getDisplayedValues()[district.getValue()]);
        // Confirming applies the area and reloads the list down to its one matching demand.
        MyDemandsTest.confirm(picker);
        idleUntil(() -> titles(activity).size() == 1);
        assertEquals(Arrays.asList("官网页面设计"), titles(activity));

        // The single demand is the list's second child, hence index 1.
        click(((RecyclerView) activity.findViewById(R.id.irc)).getChildAt(1).findViewById(R.id.ll_content));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        // The page URL is built from the server's port and the demand's id, 2 here.
        assertEquals("http://127.0.0.1:" + server.port() + "/demand/2", page.getStringExtra(WebviewActivity.URL_EXT));
        assertEquals("官网页面设计", page.getStringExtra("titel_ext"));
    }

    @Test
    public void areaFilterAfterPagingShowsOnlyItsDemands() {
        // The extra demands make the list run to 14 rows: ten on the first page and four on the
        // second.
        addCopies("demands", 0, 11);
        DemandListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.irc);
        pageThrough(list, R.id.title, 14);

        // The filter is picked after both pages have loaded, and the check below expects only the
        // one matching demand afterwards.
        pickXuhui(activity);
        Forms.settle();
        // Screens.rows binds every adapter item, so rows off screen are counted too.
        assertEquals(Arrays.asList("官网页面设计"), rows(list, R.id.title));
    }

    /** Picks the area 上海市 / 徐汇区 in the filter drawer. */
    private static void pickXuhui(DemandListActivity activity) {
        click(activity.findViewById(R.id.tv_filter));
        RecyclerView filters = activity.findViewById(R.id.recyclerview);
        idleUntil(() -> filters.getChildCount() == 1);
        click(filters.getChildAt(0).findViewById(R.id.tv_content));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The city wheel stays on its first value and only the district moves.
        find(picker.getWindow().getDecorView(), NumberPicker.class).get(1).setValue(1);     // 上海市 / 徐汇区
        MyDemandsTest.confirm(picker);
    }

    @Test
    public void clearingTheAreaFilterListsEveryDemandPageByPage() {
        addCopies("demands", 0, 11);
        DemandListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.irc);
        // Waits only for the first page of ten before filtering.
        idleUntil(() -> rows(list, R.id.title).size() == 10);

        pickXuhui(activity);
        idleUntil(() -> rows(list, R.id.title).size() == 1);

        click(activity.findViewById(R.id.btn_clear));
        // After clearing, the list starts again from a first page of ten and pages on to all 14.
        pageThrough(list, R.id.title, 14);
    }
}
