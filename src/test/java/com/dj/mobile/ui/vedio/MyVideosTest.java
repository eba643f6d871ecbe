/*
 * Tests the video screens together: listing, uploading, publishing, paging, previewing, editing,
 * deleting and choosing videos. Helpers do Android's part between screens. videoOnDevice puts a
 * file in the shadow media store, open builds the activity a screen started for a result,
 * returnResult hands back the finished screen's result code and intent, and rows lays a list out
 * tall enough to read all of it. pickVideo chains these to choose a device file, and imageKeyOf
 * reads the upload screen's private imageKey by reflection.
 */
package com.dj.mobile.ui.vedio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;
import com.dj.mobile.ui.interaction.Screens;
import com.dj.mobile.bean.VideosBean;
import com.dj.mobile.ui.account.activity.LoginActivity;
import com.dj.mobile.ui.me.Forms;
import com.dj.mobile.ui.vedio.activity.VideoChooseListActivity;
import com.dj.mobile.ui.vedio.activity.VideoEditActivity;
import com.dj.mobile.ui.vedio.activity.VideoFileListActivity;
import com.dj.mobile.ui.vedio.activity.VideoListActivity;
import com.dj.mobile.ui.vedio.activity.VideoListPlayDetailActivity;
import com.dj.mobile.ui.vedio.activity.VideoUploadActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaStore;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyVideosTest extends AppTestBase {

    /** Puts a video file on the device, where the media store lists it (with a thumbnail or not). */
    private static void videoOnDevice(String name, boolean withThumb) throws IOException {
        // The video is inserted through the content resolver so the file list finds it where the
        // media store reports videos.
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // The file is filled with 1,300,000 zero bytes, so it has a non-zero size.
            out.write(new byte[1_300_000]);
        }
        // A null stub leaves the video without a thumbnail, the case that
        // aVideoWithoutCoverIsNotPublished covers.
        ShadowMediaStore.setStubBitmapForThumbnails(withThumb ? Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888) : null);
    }

    /** The rows of a list as the screen shows them, laid out on a tall page. */
    private static List<View> rows(Activity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.irc);
        // Measuring at 720 by 20000 pixels lets the RecyclerView bind far more rows than a phone
        // screen would, so the whole loaded list is read and not just a screenful.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only children with a tv_title count as rows, which leaves out any header or footer
            // view.
            if (list.getChildAt(i).findViewById(R.id.tv_title) != null) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static List<String> titles(Activity activity) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(activity)) titles.add(((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        return titles;
    }

    /** Runs the screen the activity started for a result, as Android would. */
    private static <T extends Activity> T open(ShadowActivity.IntentForResult started, Class<T> screen) {
        // Fails if the started screen is not the expected class, then builds it from the same
        // intent so it receives the extras Android would pass.
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started.intent).setup().get();
    }

    /** Hands the finished screen's result back to the one that started it. */
    private static void returnResult(Activity from, ShadowActivity.IntentForResult started, Activity to) {
        // The starter receives exactly the result code and intent that the finished screen set.
        shadowOf(to).receiveResult(started.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idleUntil(() -> true);
    }

    /** Picks the device's video of that name through the file list, as the user would. */
    private static void pickVideo(VideoUploadActivity upload, String name) {
        click(upload.findViewById(R.id.btn_chooces_vedio));
        ShadowActivity.IntentForResult toFiles = shadowOf(upload).getNextStartedActivityForResult();
        VideoFileListActivity files = open(toFiles, VideoFileListActivity.class);
        // The first row must be the named file, and each test that calls this puts a single video
        // on the device.
        View row = rows(files).get(0);
        assertEquals(name, ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        click(row);
        // Clicking a file finishes the file list with its result, which is then handed to the
        // upload screen.
        assertTrue(files.isFinishing());
        returnResult(files, toFiles, upload);
    }

    /** The cover key the upload screen would publish (what it keeps of the last picture sent up). */
    private static String imageKeyOf(VideoUploadActivity upload) {
        try {
            // imageKey holds the key of the last picture the upload screen sent up, so a change in
            // it shows that a newly picked cover has finished uploading.
            Field f = VideoUploadActivity.class.getDeclaredField("imageKey");
            f.setAccessible(true);
            return (String) f.get(upload);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The receivers that watch the network for an upload. */
    private static long networkWatchers() {
        // Counts the registered receivers whose filter includes CONNECTIVITY_ACTION.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.getIntentFilter().hasAction(ConnectivityManager.CONNECTIVITY_ACTION)).count();
    }

    @Test
    public void theUploadScreenStopsWatchingTheNetworkWhenClosed() throws Exception {
        videoOnDevice("clip.mp4", true);
        logIn(STUDENT);
        ActivityController<VideoUploadActivity> upload = Robolectric.buildActivity(VideoUploadActivity.class).setup();
        pickVideo(upload.get(), "clip.mp4");
        idleUntil(() -> "视频上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, networkWatchers());
        // Taking the screen through pause, stop and destroy must leave no such receiver
        // registered.
        upload.pause().stop().destroy();
        assertEquals(0, networkWatchers());
    }

    @Test
    public void uploadsAVideoThatIsPublishedAndShowsInMyVideos() throws Exception {
        videoOnDevice("clip.mp4", true);
        logIn(STUDENT);
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        // The student starts with a single video titled "校园一角", and each row shows its title after
        // "标题：".
        idleUntil(() -> titles(list).equals(Arrays.asList("标题：校园一角")));

        click(list.findViewById(R.id.btn_right_action));
        ShadowActivity.IntentForResult toUpload = shadowOf(list).getNextStartedActivityForResult();
        VideoUploadActivity upload = open(toUpload, VideoUploadActivity.class);

        // the video: picked from the device's files, then sent up with its progress shown
        pickVideo(upload, "clip.mp4");
        idleUntil(() -> "视频上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The seed holds two videos, so the upload creates the third row, which stays unpublished
        // until the form is sent.
        JsonObject record = server.rows("videos").get(2);
        assertFalse(record.get("published").getAsBoolean());
        // The first cover is the device thumbnail uploaded with the video, and its key is kept to
        // tell the later cover apart.
        String thumbKey = record.get("cover").getAsString();
        assertNotNull(server.uploaded(thumbKey));

        // a cover of its own, a title, shown in the feed
        click(upload.findViewById(R.id.img_head));
        ShadowActivity.IntentForResult toPictures = shadowOf(upload).getNextStartedActivityForResult();
        File picture = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "cover.png");
        // The app's empty-picture drawable is copied to external storage as an image file and
        // returned in the picker's "result" list.
        Files.copy(Paths.get("src/main/res/drawable-xhdpi/ic_empty_picture.png"), picture.toPath());
        shadowOf(upload).receiveResult(toPictures.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", new ArrayList<>(Arrays.asList(picture.getPath()))));
        // The test waits until imageKey differs from the thumbnail's key, which means the picked
        // cover has been uploaded.
        idleUntil(() -> !thumbKey.equals(imageKeyOf(upload)));
        ((EditText) upload.findViewById(R.id.ed_vedio_title)).setText("我的第一个视频");
        ((Switch) upload.findViewById(R.id.switch_show)).setChecked(true);
        click(upload.findViewById(R.id.btn_right_action));
        idleUntil(upload::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        record = server.rows("videos").get(2);
        assertEquals("我的第一个视频", record.get("title").getAsString());
        assertTrue(record.get("published").getAsBoolean());
        // The checked switch is saved as ishow 1, and the video belongs to user 1, the logged-in
        // student.
        assertEquals(1, record.get("ishow").getAsInt());
        assertEquals(1, record.get("user_id").getAsInt());
        assertNotEquals(thumbKey, record.get("cover").getAsString());
        assertNotNull(server.uploaded(record.get("cover").getAsString()));

        // Handing the result back makes the list reload with the new video first.
        returnResult(upload, toUpload, list);
        idleUntil(() -> titles(list).equals(Arrays.asList("标题：我的第一个视频", "标题：校园一角")));
    }

    @Test
    public void pagesPreviewsEditsAndDeletesMyVideos() {
        // eleven more videos of the student's: two pages
        for (int i = 1; i <= 11; i++) {
            // Each pass adds video 0 with id 100 + i and title "视频" + i, which gives ids 101 to
            // 111 and titles 视频1 to 视频11.
            JsonObject v = server.rows("videos").get(0);
            v.addProperty("id", 100 + i);
            v.addProperty("title", "视频" + i);
            server.table("videos").add(v);
        }
        logIn(STUDENT);
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        // The first page holds ten rows, led by 视频11.
        idleUntil(() -> titles(list).size() == 10);
        assertEquals("标题：视频11", titles(list).get(0));

        // Row 1 is 视频10, whose preview opens the play detail screen with that title.
        click(rows(list).get(1).findViewById(R.id.tv_preview));
        Intent toPlay = shadowOf(list).getNextStartedActivity();
        VideoListPlayDetailActivity play = Robolectric.buildActivity(VideoListPlayDetailActivity.class, toPlay).setup().get();
        assertEquals("视频10", ((TextView) play.findViewById(R.id.title)).getText().toString());

        // scrolling to the end asks for the next page
        RecyclerView irc = (RecyclerView) list.findViewById(R.id.irc);
        // A phone-sized 720 by 1280 layout gives the list a real end, and scrolling far past it
        // asks for page two.
        irc.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        irc.layout(0, 0, 720, 1280);
        irc.scrollBy(0, 100000);
        // Page two adds the last two videos, 视频1 and the seed 校园一角, for twelve rows in all.
        idleUntil(() -> titles(list).size() == 12);
        assertEquals("标题：校园一角", titles(list).get(11));

        click(rows(list).get(1).findViewById(R.id.btn_edit));
        ShadowActivity.IntentForResult toEdit = shadowOf(list).getNextStartedActivityForResult();
        VideoEditActivity edit = open(toEdit, VideoEditActivity.class);
        EditText title = (EditText) edit.findViewById(R.id.ed_vedio_title);
        assertEquals("视频10", title.getText().toString());
        title.setText("视频十");
        click(edit.findViewById(R.id.btn_right_action));
        idleUntil(edit::isFinishing);
        // Server row 11 is 视频10, the tenth copy after the two seeds, so the edit reached the right
        // record.
        assertEquals("视频十", server.rows("videos").get(11).get("title").getAsString());
        returnResult(edit, toEdit, list);
        // the list reloads from page 1 in place of both pages
        idleUntil(() -> titles(list).size() == 10 && titles(list).get(1).equals("标题：视频十"));

        // Row 0 is 视频11, and in this dialog the negative button confirms the delete.
        click(rows(list).get(0).findViewById(R.id.btn_delete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Nine rows of the reloaded page remain, and the server goes from thirteen rows (two seeds
        // plus eleven copies) to twelve.
        assertEquals(9, titles(list).size());
        assertFalse(titles(list).contains("标题：视频11"));
        assertEquals(12, server.rows("videos").size());
    }

    @Test
    public void aCoverPickedJustBeforeSavingIsTheOneSaved() throws Exception {
        logIn(STUDENT);
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        // Without added copies the student has one video, whose edit button opens the edit screen.
        idleUntil(() -> titles(list).size() == 1);
        click(rows(list).get(0).findViewById(R.id.btn_edit));
        VideoEditActivity edit = open(shadowOf(list).getNextStartedActivityForResult(), VideoEditActivity.class);
        // Pending work runs before the old cover is recorded.
        Forms.settle();
        String oldCover = server.rows("videos").get(0).get("cover").getAsString();

        click(edit.findViewById(R.id.img_head));
        ShadowActivity.IntentForResult toPictures = shadowOf(edit).getNextStartedActivityForResult();
        File picture = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "new_cover.png");
        Files.copy(Paths.get("src/main/res/drawable-xhdpi/ic_empty_picture.png"), picture.toPath());
        shadowOf(edit).receiveResult(toPictures.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", new ArrayList<>(Arrays.asList(picture.getPath()))));
        // saved at once, while the cover is still going up: not with the old cover
        edit.findViewById(R.id.btn_right_action).performClick();
        Forms.settle();
        // performClick is used in place of the click helper so the save is tried at once, and with
        // the cover still uploading the screen stays open.
        assertFalse(edit.isFinishing());

        // A second save, once the upload has finished, goes through with the new cover.
        click(edit.findViewById(R.id.btn_right_action));
        idleUntil(edit::isFinishing);
        String cover = server.rows("videos").get(0).get("cover").getAsString();
        assertNotEquals(oldCover, cover);
        assertNotNull(server.uploaded(cover));
    }

    @Test
    public void aPullReloadsTheVideosToChooseFromAndTheNextPageFollowsIt() {
        // Eleven copies of video 0 give the student twelve videos, two pages of ten.
        addCopies("videos", 0, 11);
        logIn(STUDENT);
        VideoChooseListActivity choose = Robolectric.buildActivity(VideoChooseListActivity.class).setup().get();
        idleUntil(() -> titles(choose).size() == 10);
        RecyclerView irc = (RecyclerView) choose.findViewById(R.id.irc);
        irc.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        irc.layout(0, 0, 720, 1280);
        // The pull shows a refresh header, found by its text, and the reload must hide it again
        // before paging.
        Screens.pullDown(irc);
        TextView header = withText(irc, "正在刷新...");
        assertNotNull(header);
        idleUntil(() -> header.getVisibility() != View.VISIBLE);

        // After the reload, scrolling to the end must fetch page two, giving twelve rows with the
        // seed last.
        irc.scrollBy(0, 100000);
        idleUntil(() -> titles(choose).size() > 10);
        assertEquals(12, titles(choose).size());
        assertEquals("标题：校园一角", titles(choose).get(11));
    }

    @Test
    public void attachesOneOfMyVideosToAForm() {
        logIn(COMPANY);
        VideoChooseListActivity choose = Robolectric.buildActivity(VideoChooseListActivity.class).setup().get();
        idleUntil(() -> titles(choose).equals(Arrays.asList("标题：公司介绍")));
        // Clicking a row finishes the chooser with RESULT_OK and the video as a
        // VideosBean.DataBean under VIDEO_DATA.
        click(rows(choose).get(0));

        assertTrue(choose.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        VideosBean.DataBean video = (VideosBean.DataBean) shadowOf(choose).getResultIntent()
                .getSerializableExtra(VideoChooseListActivity.VIDEO_DATA);
        assertEquals(2, video.getId());
        // The company's video is id 2, with its mp4 URL on the test server.
        assertEquals(server.selfUrl("vod/2.mp4"), video.getPlay_list().getMp4().getFD());
    }

    @Test
    public void choosingAVideoWithoutLoginOpensLogin() {
        VideoChooseListActivity choose = Robolectric.buildActivity(VideoChooseListActivity.class).setup().get();
        // With nobody logged in, the chooser starts the login screen.
        idleUntil(() -> shadowOf(choose).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(choose).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyTitleIsRefused() {
        logIn(STUDENT);
        VideoUploadActivity upload = Robolectric.buildActivity(VideoUploadActivity.class).setup().get();
        ((EditText) upload.findViewById(R.id.ed_vedio_title)).setText("  ");
        // A title of only spaces is refused with video_title_no_null, and the screen stays open.
        click(upload.findViewById(R.id.btn_right_action));
        assertEquals(upload.getString(R.string.video_title_no_null), ShadowToast.getTextOfLatestToast());
        assertFalse(upload.isFinishing());
    }

    @Test
    public void aVideoWithoutCoverIsNotPublished() throws Exception {
        videoOnDevice("nocover.mp4", false);
        logIn(STUDENT);
        VideoUploadActivity upload = Robolectric.buildActivity(VideoUploadActivity.class).setup().get();
        pickVideo(upload, "nocover.mp4");
        ((EditText) upload.findViewById(R.id.ed_vedio_title)).setText("没有封面");
        click(upload.findViewById(R.id.btn_right_action));

        assertEquals(upload.getString(R.string.video_no_null), ShadowToast.getTextOfLatestToast());
        assertFalse(upload.isFinishing());
        // The table still holds only the two seeded videos.
        assertEquals(2, server.rows("videos").size());
    }
}
