/*
 * Robolectric tests of the work publishing form that a student opens from my works. They cover
 * filling the form, the four-label limit, choosing a video through the chooser screen, a picture
 * deleted while uploading, and the order in which missing fields are refused. openForm taps the
 * add button, checks request code 100 and builds the form from that intent. tickLabels taps places
 * in the label dialog and applies them with its positive button. A successful publish is checked
 * on the fifth server row under "origins", added after the four present at start.
 */
package com.dj.mobile.ui.interaction.originality;

import static com.dj.mobile.ui.interaction.Screens.row;
import static com.dj.mobile.ui.interaction.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;
import com.dj.mobile.bean.VideosBean;
import com.dj.mobile.ui.me.Forms;
import com.dj.mobile.ui.interaction.originality.activity.OriginalityMineActivity;
import com.dj.mobile.ui.interaction.originality.activity.PublicOriginalityActivity;
import com.dj.mobile.ui.vedio.activity.VideoChooseListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PublicOriginalityActivityTest extends AppTestBase {

    /** The form as my works opens it, once its industries and labels have come. */
    private PublicOriginalityActivity openForm(OriginalityMineActivity mine) {
        click(mine.findViewById(R.id.btn_right_action));
        ShadowActivity.IntentForResult open = shadowOf(mine).getNextStartedActivityForResult();
        assertEquals(100, open.requestCode);
        PublicOriginalityActivity form = Robolectric.buildActivity(PublicOriginalityActivity.class, open.intent).setup().get();
        // Waits until the last dialog has closed, so the industries and labels have loaded.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return form;
    }

    private static void pickIndustry(PublicOriginalityActivity form) {
        click(form.findViewById(R.id.tv_industry_original));
        // the picker opens on 影像 > 视频剪辑
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    /** Taps the labels at those places in the label dialog (ticks or unticks them) and confirms it. */
    static void tickLabels(Activity form, int... places) {
        click(form.findViewById(R.id.btn_chooces_table));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // performItemClick needs a row view, so the adapter builds one for place i, and the click
        // passes i as both position and id.
        for (int i : places) list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Returns the latest toast, which tests compare against the refusal they expect.
     */
    private static String submit(PublicOriginalityActivity form) {
        click(form.findViewById(R.id.btn_right_action));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void studentPublishesAWorkWithFourLabelsAndAVideo() {
        logIn(STUDENT);
        OriginalityMineActivity mine = Robolectric.buildActivity(OriginalityMineActivity.class).setup().get();
        idleUntil(() -> withText(mine.getWindow().getDecorView(), "标题：品牌标志设计") != null);
        PublicOriginalityActivity form = openForm(mine);

        ((EditText) form.findViewById(R.id.ed_original_name)).setText("毕业海报设计");
        ((EditText) form.findViewById(R.id.ed_original_prices)).setText("260");
        pickIndustry(form);
        assertEquals("视频剪辑", ((TextView) form.findViewById(R.id.tv_industry_original)).getText().toString());
        ((EditText) form.findViewById(R.id.ed_original_detail)).setText("海报与展板");

        RecyclerView labels = (RecyclerView) form.findViewById(R.id.gridview_table);
        // Five labels are refused as a whole: ticking places 0 to 4 leaves none shown, while
        // places 0 to 3 keep all 4.
        tickLabels(form, 0, 1, 2, 3, 4);
        assertEquals("最多4个标签", ShadowToast.getTextOfLatestToast());
        assertEquals(0, labels.getAdapter().getItemCount());
        tickLabels(form, 0, 1, 2, 3);
        assertEquals(4, labels.getAdapter().getItemCount());

        // the video comes from the chooser, as it hands back the row the user taps
        click(form.findViewById(R.id.img_vedio));
        ShadowActivity.IntentForResult choose = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(VideoChooseListActivity.class.getName(), choose.intent.getComponent().getClassName());
        // The chooser is built from the form's intent; its row tap sets the result, which is
        // passed back to the form unchanged.
        VideoChooseListActivity chooser = Robolectric.buildActivity(VideoChooseListActivity.class, choose.intent).setup().get();
        idleUntil(() -> withText(chooser.getWindow().getDecorView(), "标题：校园一角") != null);
        click(row(chooser.getWindow().getDecorView(), "标题：校园一角").findViewById(R.id.ll_content));
        shadowOf(form).receiveResult(choose.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // The chosen video's frame becomes visible on the form.
        assertTrue(form.findViewById(R.id.fl_chooce).isShown());

        ((CheckBox) form.findViewById(R.id.checkbox)).setChecked(true);
        click(form.findViewById(R.id.btn_right_action));
        idleUntil(form::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // The fifth row is the new work: industry 22 from the picker, labels 1 to 4 for places 0
        // to 3, video 1, and the student's user_id 1.
        JsonObject work = server.rows("origins").get(4);
        assertEquals("毕业海报设计", work.get("title").getAsString());
        assertEquals(22, work.get("industry_id").getAsInt());
        assertEquals("[1,2,3,4]", work.get("labels").toString());
        assertEquals(1, work.get("vid").getAsInt());
        assertEquals(1, work.get("user_id").getAsInt());

        // My works reloads after an OK result and lists the new title.
        shadowOf(mine).receiveResult(new Intent(mine, PublicOriginalityActivity.class), Activity.RESULT_OK, null);
        RecyclerView list = (RecyclerView) mine.findViewById(R.id.irc);
        idleUntil(() -> rows(list, R.id.tv_title).contains("标题：毕业海报设计"));
    }

    @Test
    public void aVideoWithoutPlayListLeavesTheChosenOneToPlay() {
        logIn(STUDENT);
        PublicOriginalityActivity form = openForm(Robolectric.buildActivity(OriginalityMineActivity.class).setup().get());
        click(form.findViewById(R.id.img_vedio));
        Forms.chooseVideo(form);
        click(form.findViewById(R.id.img_vedio));
        Intent chooser = shadowOf(form).getNextStartedActivityForResult().intent;
        // The second choice brings back an empty video bean.
        shadowOf(form).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra("video_data", new VideosBean.DataBean()));

        click(form.findViewById(R.id.btn_play));
        // Play still uses the first video's address, ending in vod/1.mp4, so a chosen video
        // without a play list does not replace it.
        assertTrue(shadowOf(form).getNextStartedActivity().getStringExtra("video_play_rul").endsWith("vod/1.mp4"));
    }

    @Test
    public void aPictureDeletedWhileUploadingIsNotPublished() {
        logIn(STUDENT);
        PublicOriginalityActivity form = openForm(Robolectric.buildActivity(OriginalityMineActivity.class).setup().get());
        ((EditText) form.findViewById(R.id.ed_original_name)).setText("毕业海报设计");
        ((EditText) form.findViewById(R.id.ed_original_prices)).setText("260");
        pickIndustry(form);
        ((EditText) form.findViewById(R.id.ed_original_detail)).setText("海报与展板");
        ((CheckBox) form.findViewById(R.id.checkbox)).setChecked(true);
        // One picture is added through the grid's add cell before one still uploading is deleted.
        Forms.tapAdd(form, R.id.gridview);
        Forms.pickPictures(form, 1);
        Forms.deleteAPictureStillUploading(form);

        click(form.findViewById(R.id.btn_right_action));
        idleUntil(form::isFinishing);
        // 2 picture keys are stored for the new work.
        assertEquals(2, server.rows("origins").get(4).getAsJsonArray("pic").size());
    }

    @Test
    public void publishNeedsNamePriceIndustryDetailAndTheTerms() {
        logIn(STUDENT);
        OriginalityMineActivity mine = Robolectric.buildActivity(OriginalityMineActivity.class).setup().get();
        PublicOriginalityActivity form = openForm(mine);

        // Each submit shows the refusal for the first missing item, in the order name, price,
        // industry, detail, terms, and the next line fills that item.
        assertEquals(form.getString(R.string.original_name_no_null), submit(form));
        ((EditText) form.findViewById(R.id.ed_original_name)).setText("毕业海报设计");
        assertEquals(form.getString(R.string.original_prices_no_null), submit(form));
        ((EditText) form.findViewById(R.id.ed_original_prices)).setText("260");
        assertEquals(form.getString(R.string.industry_catalog_no_null), submit(form));
        pickIndustry(form);
        assertEquals(form.getString(R.string.original_content_no_null), submit(form));
        ((EditText) form.findViewById(R.id.ed_original_detail)).setText("海报与展板");
        assertEquals(form.getString(R.string.server_no_null), submit(form));

        // None of the refused submits closed the form or added a row, so the server still has its
        // 4 works.
        assertFalse(form.isFinishing());
        assertEquals(4, server.rows("origins").size());
    }
}
