package com.dj.mobile.ui.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;
import com.dj.mobile.ui.search.activity.LocalSearchActivity;
import com.dj.mobile.ui.webview.WebviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocalSearchActivityTest extends AppTestBase {

    private LocalSearchActivity open() {
        // the home tab opens it with no extras
        LocalSearchActivity activity = Robolectric.buildActivity(LocalSearchActivity.class).setup().get();
        RecyclerView hot = activity.findViewById(R.id.irc_host);
        idleUntil(() -> hot.getChildCount() == 6);
        assertEquals("设计", ((TextView) hot.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        return activity;
    }

    @Test
    public void aKeywordFillsOneTabPerGroupAndARowOpensItsPage() {
        LocalSearchActivity activity = open();
        ((EditText) activity.findViewById(R.id.ed_search)).setText("设计");
        click(activity.findViewById(R.id.btn_search));
        idleUntil(() -> activity.findViewById(R.id.tabs) != null
                && ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount() > 0);

        TabLayout tabs = activity.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        // a work and a video, a job, a demand and a student (by career) hold the word; no company
        assertEquals(Arrays.asList("作品", "职位", "需求", "学生"), titles);
        assertEquals("取消", ((TextView) activity.findViewById(R.id.btn_search)).getText().toString());

        ViewPager pager = activity.findViewById(R.id.view_pager);
        idleUntil(() -> pager.findViewById(R.id.irc) != null
                && ((RecyclerView) pager.findViewById(R.id.irc)).findViewById(R.id.ll_content) != null);
        RecyclerView designs = pager.findViewById(R.id.irc);
        assertEquals("品牌标志设计", ((TextView) designs.findViewById(R.id.tv_title)).getText().toString());
        click(designs.findViewById(R.id.ll_content));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(server.selfUrl("origin/1"), started.getStringExtra(WebviewActivity.URL_EXT));
        assertEquals("品牌标志设计", started.getStringExtra("titel_ext"));
    }

    @Test
    public void anEmptyKeywordIsRefused() {
        LocalSearchActivity activity = open();
        click(activity.findViewById(R.id.btn_search));

        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(null, activity.findViewById(R.id.tabs));
    }
}
