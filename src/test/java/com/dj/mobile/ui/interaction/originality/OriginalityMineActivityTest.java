/*
 * Robolectric tests of a student's own works screen and the edit form it starts. They check which
 * works are listed, editing and deleting, the industry picker, label ticking and its limit, a
 * cleared video, and a picture deleted while uploading. A further test checks that reloading after
 * paging shows each work once. openEdit settles before and after building the form so that its
 * data and choices have loaded, and submitted saves and returns the server row the form edits.
 * Results between screens are handed back by hand with receiveResult.
 */
package com.dj.mobile.ui.interaction.originality;

import static com.dj.mobile.ui.interaction.Screens.pageThrough;
import static com.dj.mobile.ui.interaction.Screens.pullDown;
import static com.dj.mobile.ui.interaction.Screens.row;
import static com.dj.mobile.ui.interaction.Screens.rows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;
import com.dj.mobile.ui.me.Forms;
import com.dj.mobile.ui.interaction.originality.activity.EditOriginalityActivity;
import com.dj.mobile.ui.interaction.originality.activity.OriginalityMineActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class OriginalityMineActivityTest extends AppTestBase {

    @Test
    public void studentEditsAndDeletesOwnWorks() {
        logIn(STUDENT);
        OriginalityMineActivity mine = Robolectric.buildActivity(OriginalityMineActivity.class).setup().get();
        View screen = mine.getWindow().getDecorView();
        idleUntil(() -> withText(screen, "标题：手绘插画") != null);
        // only my works are listed
        assertNull(withText(screen, "标题：校园摄影作品集"));

        // The edit button starts the form for result, carrying the work's id, 2, in ORIGINID.
        click(row(screen, "标题：手绘插画").findViewById(R.id.btn_edit));
        ShadowActivity.IntentForResult open = shadowOf(mine).getNextStartedActivityForResult();
        assertEquals(2, open.intent.getIntExtra(EditOriginalityActivity.ORIGINID, 0));
        EditOriginalityActivity form = Robolectric.buildActivity(EditOriginalityActivity.class, open.intent).setup().get();
        EditText name = (EditText) form.findViewById(R.id.ed_original_name);
        // Waits for the form to load the work; its price comes in as 120.
        idleUntil(() -> "手绘插画".equals(name.getText().toString()));
        assertEquals("120", ((EditText) form.findViewById(R.id.ed_original_prices)).getText().toString());
        name.setText("彩色手绘插画");
        ((EditText) form.findViewById(R.id.ed_original_prices)).setText("150");
        click(form.findViewById(R.id.btn_right_action));
        idleUntil(form::isFinishing);
        assertEquals("更新成功！", ShadowToast.getTextOfLatestToast());
        // The new title and price are stored, while the labels, pictures and video the form did
        // not touch remain as they were.
        JsonObject work = server.rows("origins").get(1);
        assertEquals("彩色手绘插画", work.get("title").getAsString());
        assertEquals("150", work.get("price").getAsString());
        assertEquals("[2]", work.get("labels").toString());
        assertEquals("[\"origins/2.png\"]", work.get("pic").toString());
        // the work keeps its video
        assertEquals(1, work.get("vid").getAsInt());

        click(row(screen, "标题：品牌标志设计").findViewById(R.id.btn_delete));
        // the dialog's 确定 is its negative button
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        // Waits for the toast and then for the row to leave the list; afterward the server keeps 3
        // works, with id 2 first.
        idleUntil(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        idleUntil(() -> withText(screen, "标题：品牌标志设计") == null);
        assertEquals(3, server.rows("origins").size());
        assertEquals(2, server.rows("origins").get(0).get("id").getAsInt());
    }

    @Test
    public void industryPickerNamesTheIndustries() {
        logIn(STUDENT);
        // my works' edit button starts it with the work's id
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditOriginalityActivity.class)
                .putExtra(EditOriginalityActivity.ORIGINID, 2);
        EditOriginalityActivity form = Robolectric.buildActivity(EditOriginalityActivity.class, intent).setup().get();
        // Settling first lets the industries load, so the picker has names to show.
        Forms.settle();
        click(form.findViewById(R.id.tv_industry_original));
        NumberPicker industries = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).get(0);
        assertArrayEquals(new String[]{"设计", "影像"}, industries.getDisplayedValues());
    }

    /** The edit form of my work 手绘插画 (label 手绘, a video), once its data and choices have come. */
    private static EditOriginalityActivity openEdit() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditOriginalityActivity.class)
                .putExtra(EditOriginalityActivity.ORIGINID, 2);
        // settles once first, so that it counts the form's requests
        Forms.settle();
        EditOriginalityActivity form = Robolectric.buildActivity(EditOriginalityActivity.class, intent).setup().get();
        // Settles again so the work and its choice lists have arrived before the test acts.
        Forms.settle();
        return form;
    }

    /**
     * Saves, waits for the form to close, and returns the server's second row, the work that
     * openEdit loads.
     */
    private static JsonObject submitted(EditOriginalityActivity form) {
        click(form.findViewById(R.id.btn_right_action));
        idleUntil(form::isFinishing);
        return server.rows("origins").get(1);
    }

    @Test
    public void editSendsNeitherATappedAwayLabelNorAClearedVideo() {
        logIn(STUDENT);
        EditOriginalityActivity form = openEdit();
        RecyclerView labels = (RecyclerView) form.findViewById(R.id.gridview_table);
        assertEquals(Collections.singletonList("手绘"), rows(labels, R.id.tv_welfares));
        // Gives the label list a 720x200 size and lays it out, so its row has bounds and can be
        // tapped.
        labels.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        labels.layout(0, 0, 720, 200);
        // Tapping a shown label removes it, and btn_clear then drops the video.
        click(withText(labels, "手绘"));
        assertEquals(0, labels.getAdapter().getItemCount());
        click(form.findViewById(R.id.btn_clear));

        JsonObject work = submitted(form);
        // The save sends an empty label list and video 0.
        assertEquals("[]", work.get("labels").toString());
        assertEquals(0, work.get("vid").getAsInt());
    }

    @Test
    public void editSendsNoKeyOfAPictureDeletedWhileUploading() {
        logIn(STUDENT);
        EditOriginalityActivity form = openEdit();
        Forms.deleteAPictureStillUploading(form);
        // 2 picture keys are stored.
        assertEquals(2, submitted(form).getAsJsonArray("pic").size());
    }

    @Test
    public void editUnticksALoadedLabelAndRefusesAFifth() {
        logIn(STUDENT);
        EditOriginalityActivity form = openEdit();
        RecyclerView labels = (RecyclerView) form.findViewById(R.id.gridview_table);
        // unticks 手绘, ticks 原创
        PublicOriginalityActivityTest.tickLabels(form, 1, 0);
        assertEquals(Collections.singletonList("原创"), rows(labels, R.id.tv_welfares));
        // A fifth label is refused with a toast, and the shown labels stay as they were.
        PublicOriginalityActivityTest.tickLabels(form, 2, 3, 4, 5);
        assertEquals("最多4个标签", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("原创"), rows(labels, R.id.tv_welfares));

        // Only 原创, id 1, is saved.
        assertEquals("[1]", submitted(form).get("labels").toString());
    }

    @Test
    public void reloadAfterAnEditAndAPullListEachWorkOnce() {
        addCopies("origins", 1, 11);
        logIn(STUDENT);
        // settles once first, so that it counts the screen's requests
        Forms.settle();
        OriginalityMineActivity mine = Robolectric.buildActivity(OriginalityMineActivity.class).setup().get();
        RecyclerView list = (RecyclerView) mine.findViewById(R.id.irc);
        // Pages through until all 13 works are listed.
        pageThrough(list, R.id.tv_title, 13);

        // a successful edit sends the list back to its first page
        click(row(mine.getWindow().getDecorView(), "标题：手绘插画").findViewById(R.id.btn_edit));
        Intent edit = shadowOf(mine).getNextStartedActivityForResult().intent;
        // An OK result from the edit form sends the list back to its first page, which holds 10
        // works here.
        shadowOf(mine).receiveResult(edit, Activity.RESULT_OK, null);
        Forms.settle();
        assertEquals(10, rows(list, R.id.tv_title).size());
        // Pulling down and then scrolling to the end loads the rest, listing each of the 13 works
        // once.
        pullDown(list);
        Forms.settle();
        scrollToEnd(list);
        Forms.settle();
        assertEquals(13, rows(list, R.id.tv_title).size());
    }
}
