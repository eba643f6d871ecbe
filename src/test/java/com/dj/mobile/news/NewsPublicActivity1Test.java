/*
 * Tests publishing news through NewsPublicActivity1, started from my news list's pop-up, both in
 * text mode with pictures and in video mode with a chosen video. openForm keeps the list under the
 * form in the mine field so tests can read it after publishing. pickPictures uses the Forms
 * helpers to pick pictures and waits until each is uploaded. The checks cover the posted server
 * row, the required-field toasts in their order, a picture deleted mid-upload, and my news
 * reloading to its first page after publishing.
 */
package com.dj.mobile.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dj.mobile.R;
import com.dj.mobile.ui.me.Forms;
import com.dj.mobile.ui.news.activity.NewsMineListActivity;
import com.dj.mobile.ui.news.activity.NewsPublicActivity1;
import com.dj.mobile.ui.news.fragment.NewsMineFragment;
import com.dj.mobile.ui.vedio.activity.VideoFileListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaStore;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;

public class NewsPublicActivity1Test extends NewsTestBase {

    /**
     * Set by openForm; it is the list under the form, read after the form finishes.
     */
    private NewsMineListActivity mine;

    /** Opens the form as the publish pop-up of my news does, with the pop-up's choice. */
    private NewsPublicActivity1 openForm(int choice) {
        mine = Robolectric.buildActivity(NewsMineListActivity.class).setup().get();
        click(mine.findViewById(R.id.btn_right_action));
        // The pop-up is not attached to the activity's views, so it is fetched as the
        // application's latest pop-up window.
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(more.getContentView().findViewById(choice));
        // The pop-up choice decides the form's extras; btn_more_text gives news_type 1.
        Intent form = shadowOf(mine).getNextStartedActivity();
        assertEquals(NewsPublicActivity1.class.getName(), form.getComponent().getClassName());
        return Robolectric.buildActivity(NewsPublicActivity1.class, form).setup().get();
    }

    /** Picks the pictures in the image selector that the grid's add cell opens, as a user would. */
    private void pickPictures(NewsPublicActivity1 form, int count) {
        Forms.tapAdd(form, R.id.gridview);
        Forms.pickPictures(form, count);
        // Waits for count uploaded keys so publishing never starts with uploads still pending.
        idleUntil(() -> Forms.uploadedKeys(form).size() == count);
    }

    @Test
    public void publishesTextWithPictures() throws IOException {
        logIn(COMMON);
        NewsPublicActivity1 form = openForm(R.id.btn_more_text);
        assertEquals(1, form.getIntent().getIntExtra("news_type", 0));
        ((EditText) form.findViewById(R.id.ed_news_title)).setText("周末读书会");
        ((EditText) form.findViewById(R.id.ed_news_content)).setText("周六下午图书馆三楼");
        pickPictures(form, 2);

        click(form.findViewById(R.id.btn_right_action));
        idleUntil(() -> "发布成功！".equals(ShadowToast.getTextOfLatestToast()) && form.isFinishing());
        // The newest news row is the one just posted.
        JsonObject posted = server.rows("news").get(server.rows("news").size() - 1);
        assertEquals("周末读书会", posted.get("title").getAsString());
        assertEquals("周六下午图书馆三楼", posted.get("desc").getAsString());
        assertEquals(COMMON, posted.get("phone").getAsString());
        JsonArray images = posted.getAsJsonArray("image");
        assertEquals(2, images.size());
        for (int i = 0; i < images.size(); i++) {
            // Each image key must name a file the server received.
            assertNotNull(server.uploaded(images.get(i).getAsString()));
        }
        // my news, under the form, lists it
        NewsMineFragment page = page(mine, NewsMineFragment.class);
        idleUntil(() -> listed(page) == 1);
        assertNotNull(rowWith(page, "周末读书会"));
    }

    @Test
    public void aPictureDeletedWhileUploadingIsNotPublished() {
        logIn(COMMON);
        NewsPublicActivity1 form = openForm(R.id.btn_more_text);
        ((EditText) form.findViewById(R.id.ed_news_title)).setText("周末读书会");
        ((EditText) form.findViewById(R.id.ed_news_content)).setText("周六下午图书馆三楼");
        pickPictures(form, 1);
        Forms.deleteAPictureStillUploading(form);

        click(form.findViewById(R.id.btn_right_action));
        idleUntil(form::isFinishing);
        assertEquals(2, server.rows("news").get(server.rows("news").size() - 1).getAsJsonArray("image").size());
    }

    @Test
    public void publishesAVideoWithItsCover() throws IOException {
        logIn(COMMON);
        NewsPublicActivity1 form = openForm(R.id.btn_more_video);
        // btn_video switches the form to video mode.
        click(form.findViewById(R.id.btn_video));
        ((EditText) form.findViewById(R.id.ed_news_title)).setText("社团招新");
        pickPictures(form, 1);
        // Inserts a 600,000-byte mp4 entry into the media store so the video file list has a file
        // to show; the stub bitmap supplies its thumbnail.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, "club.mp4");
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        Uri uri = form.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = form.getContentResolver().openOutputStream(uri)) {
            out.write(new byte[600_000]);
        }
        ShadowMediaStore.setStubBitmapForThumbnails(Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888));
        click(form.findViewById(R.id.img_vedio));
        ShadowActivity.IntentForResult toFiles = shadowOf(form).getNextStartedActivityForResult();
        VideoFileListActivity files = Robolectric.buildActivity(VideoFileListActivity.class, toFiles.intent).setup().get();
        RecyclerView list = files.findViewById(R.id.irc);
        // Measuring and laying out the list at 720 by 4000 creates its child views; without this,
        // getChildAt(0) would have nothing to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        assertNotNull(withText(list.getChildAt(0), "club.mp4"));
        click(list.getChildAt(0));
        // The file list's result is passed to the form by hand with the same request intent, as
        // the form's onActivityResult would receive it.
        shadowOf(form).receiveResult(toFiles.intent, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());

        // the video goes up with the server's credentials, then the news is posted with its id
        click(form.findViewById(R.id.btn_right_action));
        idleUntil(() -> "发布成功！".equals(ShadowToast.getTextOfLatestToast()) && form.isFinishing());
        JsonObject posted = server.rows("news").get(server.rows("news").size() - 1);
        assertEquals("社团招新", posted.get("title").getAsString());
        // Video mode posts type_id 2.
        assertEquals(2, posted.get("type_id").getAsInt());
        JsonObject video = server.rows("videos").get(server.rows("videos").size() - 1);
        // The post refers to the newest videos row, the upload made for this publish.
        assertEquals(video.get("id").getAsInt(), posted.get("video_id").getAsInt());
    }

    @Test
    public void titleAndPicturesAreRequired() throws IOException {
        logIn(COMMON);
        NewsPublicActivity1 form = openForm(R.id.btn_more_text);
        // Counted first so the test can show that no row was posted.
        int before = server.rows("news").size();

        click(form.findViewById(R.id.btn_right_action));
        // The title is checked first, so an empty form gives the title toast before the picture
        // toast.
        assertEquals(form.getString(R.string.news_title_no_null), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.ed_news_title)).setText("周末读书会");
        click(form.findViewById(R.id.btn_right_action));
        assertEquals(form.getString(R.string.news_iamge_no_null), ShadowToast.getTextOfLatestToast());

        // in video mode a chosen video is required before the upload starts
        click(form.findViewById(R.id.btn_video));
        ((EditText) form.findViewById(R.id.ed_news_title)).setText("周末读书会");
        click(form.findViewById(R.id.btn_right_action));
        assertEquals(form.getString(R.string.filename_no_null), ShadowToast.getTextOfLatestToast());
        // None of the failed attempts finished the form or added a news row.
        assertTrue(!form.isFinishing() && server.rows("news").size() == before);
    }

    /** The TextView under view whose text starts with prefix, or null. */
    private static View findText(View view, String prefix) {
        for (TextView text : find(view, TextView.class)) {
            if (text.getText().toString().startsWith(prefix)) return text;
        }
        return null;
    }

    @Test
    public void publishingAfterPagingListsMyNewsOnce() throws IOException {
        logIn(STUDENT);
        // With these rows, my list shows 10 on its first page and 12 after the end load.
        addCopies("news", 2, 11);
        NewsPublicActivity1 form = openForm(R.id.btn_more_text);
        NewsMineFragment page = page(mine, NewsMineFragment.class);
        idleUntil(() -> listed(page) == 10);
        scrollToEnd(page.getView().findViewById(R.id.irc));
        idleUntil(() -> listed(page) == 12);

        ((EditText) form.findViewById(R.id.ed_news_title)).setText("周末读书会");
        ((EditText) form.findViewById(R.id.ed_news_content)).setText("周六下午图书馆三楼");
        pickPictures(form, 1);
        click(form.findViewById(R.id.btn_right_action));
        idleUntil(form::isFinishing);
        // Lets outstanding requests answer before the list is counted.
        Forms.settle();
        // my news starts again from its first page, the new one in it
        assertEquals(10, listed(page));
        assertNotNull(rowWith(page, "周末读书会"));
    }
}
