/*
 * Robolectric tests walk a company user through the demand screens: the manage list, the publish
 * form it starts for result, and the edit form. Each test checks both the screens and the rows the
 * test server holds under "demands" afterward. The static helpers drive widgets the way a user
 * would: they confirm a picker at its shown choice, feed a PNG back through the image selector's
 * result, attach a video, and read texts from the rows the RecyclerView has laid out. Each test
 * logs in first and waits with idleUntil for the background requests before it asserts.
 */
package com.dj.mobile.ui.interaction.demand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;
import com.dj.mobile.ui.me.Forms;
import com.dj.mobile.ui.interaction.demand.activity.EditDemandActivity;
import com.dj.mobile.ui.interaction.demand.activity.ManageDemandActivity;
import com.dj.mobile.ui.interaction.demand.activity.PublicDemandActivity;
import com.dj.mobile.ui.webview.WebviewActivity;
import com.google.gson.JsonObject;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** My demands, as reached from my page: publish one, and view, edit and delete those I published. */
public class MyDemandsTest extends AppTestBase {

    /** Confirms the option picker that the click opened, at its shown choice. */
    static void confirmPicker(View field) {
        // The click must come right before the lookup, because getLatestDialog returns whichever
        // dialog was shown last; if the picker failed to open, an earlier dialog would be
        // confirmed instead.
        click(field);
        confirm(ShadowDialog.getLatestDialog());
    }

    /** Taps the picker's "确定". */
    static void confirm(Dialog picker) {
        // Scans every TextView in the dialog's window and taps each one whose text is exactly
        // "确定"; if none matches, nothing is tapped and no error is raised here.
        for (TextView t : find(picker.getWindow().getDecorView(), TextView.class)) {
            if ("确定".equals(t.getText().toString())) click(t);
        }
    }


    /** The texts of the views of that id in the rows shown, top to bottom. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Only children the RecyclerView currently holds are read, so rows that are not bound are
        // missing. A row without a view of that id is skipped rather than added as null.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    /** Taps the grid's add cell and hands back one picture file, as the image selector returns it. */
    static void addPicture(Activity form) throws IOException {
        GridView grid = form.findViewById(R.id.gridview);
        // The add cell is taken to be the grid's last child, after any pictures already shown.
        View add = grid.getChildAt(grid.getChildCount() - 1);
        click(add);
        // The same intent is needed below to deliver the result back to the form.
        Intent started = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(ImgSelActivity.class.getName(), started.getComponent().getClassName());
        // A real 8x8 PNG is written to the form's cache directory so that the returned path points
        // at a readable file to upload.
        File picture = new File(form.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        // Taking the count before the result lets the wait below end only once one more key has
        // come back; for example, 0 keys before means it waits for 1.
        int before = Forms.uploadedKeys(form).size();
        shadowOf(form).receiveResult(started, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(ImgSelActivity.INTENT_RESULT, paths));
        idleUntil(() -> Forms.uploadedKeys(form).size() == before + 1);
    }

    /** Taps "选择视频", picks the first of my videos in the chooser and hands its result to the form. */
    static void attachVideo(Activity form) {
        click(form.findViewById(R.id.btn_chooces_vedio));
        Forms.chooseVideo(form);
    }

    /**
     * Returns the view of that id in the first held row that has one, or null when no row has it;
     * the tests use it to reach the top row.
     */
    static View firstWith(RecyclerView list, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null) return v;
        }
        return null;
    }

    /**
     * Returns the first server demand whose title matches exactly, or null when none does; the
     * delete test relies on that null to prove removal.
     */
    static JsonObject demand(String title) {
        for (JsonObject d : server.rows("demands")) {
            if (d.get("title").getAsString().equals(title)) return d;
        }
        return null;
    }

    /** The steps that fill the publish form's required fields and tick its terms, in screen order. */
    private static Runnable[] fills(PublicDemandActivity form) {
        // Step i fills the field whose refusal is the i-th one the publish test expects, so this
        // order must match the form's checks. The picker steps confirm the shown choices, which
        // read 教育培训 and 徐汇区 afterward. The last step ticks the terms box.
        return new Runnable[]{
                () -> ((EditText) form.findViewById(R.id.ed_demand_name)).setText("校园活动摄影"),
                () -> ((EditText) form.findViewById(R.id.ed_contacts)).setText("毕业典礼全程跟拍"),
                () -> ((EditText) form.findViewById(R.id.ed_demand_price)).setText("1200"),
                () -> ((EditText) form.findViewById(R.id.ed_demand_time)).setText("3"),
                () -> confirmPicker(form.findViewById(R.id.tv_industry_catalog)),
                () -> confirmPicker(form.findViewById(R.id.tv_area_tree)),
                () -> ((EditText) form.findViewById(R.id.ed_demand_detail)).setText("需要两名摄影师，交付精修照片一百张。"),
                () -> click(form.findViewById(R.id.checkbox))};
    }

    @Test
    public void publishRefusesEachMissingFieldAndTheUntickedTermsThenPostsTheDemand() throws IOException {
        logIn(COMPANY);
        ManageDemandActivity manage = Robolectric.buildActivity(ManageDemandActivity.class).setup().get();
        click(manage.findViewById(R.id.btn_right_action));
        // The form is built from the very intent the manage screen started, so it gets the same
        // extras.
        Intent started = shadowOf(manage).getNextStartedActivityForResult().intent;
        assertEquals(PublicDemandActivity.class.getName(), started.getComponent().getClassName());
        PublicDemandActivity form = Robolectric.buildActivity(PublicDemandActivity.class, started).setup().get();
        // Waits until no dialog is left showing, so the form has finished loading before its
        // fields are touched.
        idleUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        View submit = form.findViewById(R.id.btn_right_action);
        int[] refusals = {R.string.demand_name_no_null, R.string.demand_describer_no_null, R.string.demand_price_no_null,
                R.string.demand_time_no_null, R.string.industry_catalog_no_null, R.string.area_rree_no_null,
                R.string.demand_detail_no_null, R.string.server_no_null};
        Runnable[] fills = fills(form);
        // Each round submits, expects the toast for the first field still missing, checks the form
        // is still open, then fills that field. For example, round 0 meets an empty name and gets
        // demand_name_no_null; after round 7 the terms are ticked.
        for (int i = 0; i < refusals.length; i++) {
            click(submit);
            assertEquals(form.getString(refusals[i]), ShadowToast.getTextOfLatestToast());
            assertFalse(form.isFinishing());
            fills[i].run();
        }
        assertEquals("教育培训", ((TextView) form.findViewById(R.id.tv_industry_catalog)).getText().toString());
        assertEquals("徐汇区", ((TextView) form.findViewById(R.id.tv_area_tree)).getText().toString());
        assertTrue(((CheckBox) form.findViewById(R.id.checkbox)).isChecked());

        addPicture(form);
        attachVideo(form);
        // The video counts as attached once its delete button becomes visible.
        idleUntil(() -> form.findViewById(R.id.btn_delete_vedio).getVisibility() == View.VISIBLE);
        click(submit);
        idleUntil(form::isFinishing);
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        JsonObject posted = demand("校园活动摄影");
        // The stored row carries the company's user_id 2, industry 2, area 310104, video 2 and one
        // image key that the server holds as an upload.
        assertEquals(2, posted.get("user_id").getAsInt());
        assertEquals(2, posted.get("industry_id").getAsInt());
        assertEquals("310104", posted.get("area_id").getAsString());
        assertEquals(2, posted.get("vid").getAsInt());
        assertEquals(1, posted.getAsJsonArray("image").size());
        assertTrue(server.uploaded(posted.getAsJsonArray("image").get(0).getAsString()) != null);

        // back on my demands, the list reloads with it
        shadowOf(manage).receiveResult(started, Activity.RESULT_OK, null);
        // After the OK result the list reloads, and the wait ends only when the new title is in
        // the top row.
        RecyclerView list = manage.findViewById(R.id.irc);
        idleUntil(() -> firstWith(list, R.id.tv_demand_title) != null
                && ((TextView) firstWith(list, R.id.tv_demand_title)).getText().toString().equals("校园活动摄影"));
    }

    @Test
    public void publishDeletesAPictureStillUploading() throws IOException {
        logIn(COMPANY);
        // my demands' add button starts it with no extras
        PublicDemandActivity form = Robolectric.buildActivity(PublicDemandActivity.class).setup().get();
        idleUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        for (Runnable fill : fills(form)) fill.run();
        addPicture(form);
        Forms.deleteAPictureStillUploading(form);
        click(form.findViewById(R.id.btn_right_action));
        idleUntil(form::isFinishing);
        // The stored demand ends up with 2 image keys once the picture deleted while uploading is
        // left out.
        assertEquals(2, demand("校园活动摄影").getAsJsonArray("image").size());
    }

    private static List<String> titles(ManageDemandActivity manage) {
        return texts(manage.findViewById(R.id.irc), R.id.tv_demand_title);
    }

    @Test
    public void myDemandsOpenTheirPageEditWithAPictureAndDelete() throws IOException {
        logIn(COMPANY);
        // Every server demand gets video 2 before the screen loads, so the check after saving
        // shows that the edit keeps the video.
        server.table("demands").forEach(demand -> demand.addProperty("vid", 2));
        ManageDemandActivity manage = Robolectric.buildActivity(ManageDemandActivity.class).setup().get();
        idleUntil(() -> titles(manage).size() == 2);
        assertEquals(Arrays.asList("官网页面设计", "企业宣传片拍摄"), titles(manage));
        RecyclerView list = manage.findViewById(R.id.irc);
        assertEquals("状态：已审核", ((TextView) firstWith(list, R.id.tv_demand_status)).getText().toString());

        // The top row is demand 2, and tapping its content opens that demand's page on the test
        // server.
        click(firstWith(list, R.id.ll_content));
        Intent page = shadowOf(manage).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:" + server.port() + "/demand/2", page.getStringExtra(WebviewActivity.URL_EXT));

        click(firstWith(list, R.id.btn_edit));
        Intent started = shadowOf(manage).getNextStartedActivityForResult().intent;
        assertEquals(EditDemandActivity.class.getName(), started.getComponent().getClassName());
        // The wait below ends when the demand's name has arrived from the server.
        EditDemandActivity form = Robolectric.buildActivity(EditDemandActivity.class, started).setup().get();
        EditText name = form.findViewById(R.id.ed_demand_name);
        idleUntil(() -> name.getText().toString().equals("官网页面设计"));
        assertEquals("设计", ((TextView) form.findViewById(R.id.tv_industry_catalog)).getText().toString());
        assertEquals("徐汇区", ((TextView) form.findViewById(R.id.tv_area_tree)).getText().toString());
        assertEquals("20", ((EditText) form.findViewById(R.id.ed_demand_time)).getText().toString());
        assertEquals(View.GONE, form.findViewById(R.id.ll_service).getVisibility());

        name.setText("官网改版设计");
        addPicture(form);
        click(form.findViewById(R.id.btn_right_action));
        idleUntil(form::isFinishing);
        assertEquals("更新成功！", ShadowToast.getTextOfLatestToast());
        JsonObject edited = demand("官网改版设计");
        // Saving updates the same row, id 2, rather than adding a new one.
        assertEquals(2, edited.get("id").getAsInt());
        assertEquals(1, edited.getAsJsonArray("image").size());
        assertTrue(server.uploaded(edited.getAsJsonArray("image").get(0).getAsString()) != null);
        assertEquals(2, edited.get("vid").getAsInt());
        // back on my demands, the list reloads with the new title
        shadowOf(manage).receiveResult(started, shadowOf(form).getResultCode(), null);
        idleUntil(() -> titles(manage).contains("官网改版设计"));

        click(firstWith(list, R.id.btn_del));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirming action of this dialog is its negative button.
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        idleUntil(() -> titles(manage).size() == 1);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("企业宣传片拍摄"), titles(manage));
        // The deleted demand is gone from the server as well as from the list.
        assertEquals(null, demand("官网改版设计"));
        assertEquals(2, server.rows("demands").size());
    }

    @Test
    public void editDeletesAPictureStillUploading() throws IOException {
        logIn(COMPANY);
        // my demands' edit button starts it with the demand's id
        EditDemandActivity form = Robolectric.buildActivity(EditDemandActivity.class,
                new Intent().putExtra(EditDemandActivity.DEMANDID, 2)).setup().get();
        idleUntil(() -> ((EditText) form.findViewById(R.id.ed_demand_name)).getText().toString().equals("官网页面设计"));
        addPicture(form);
        Forms.deleteAPictureStillUploading(form);
        click(form.findViewById(R.id.btn_right_action));
        idleUntil(form::isFinishing);
        // As when publishing, 2 image keys are stored.
        assertEquals(2, demand("官网页面设计").getAsJsonArray("image").size());
    }
}
