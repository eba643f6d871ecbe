/*
 * Checks the feedback screen, which loads the customer service number from the server when it
 * opens. Feedback with content and pictures is sent with one uploaded key per picture, a picture
 * deleted mid-upload still leads to a send, missing content or pictures are refused locally in
 * that order, and the call button dials the server's number.
 */
package com.dj.mobile.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;
import com.dj.mobile.ui.feedback.activity.FeedBackActivity;
import com.dj.mobile.ui.me.Forms;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class FeedBackActivityTest extends AppTestBase {

    /** Opened from the "my" page's feedback button. */
    private FeedBackActivity open() {
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        TextView phone = screen.findViewById(R.id.service_phone);
        // The service number appears only after the server answers, so this marks the screen as
        // loaded.
        idleUntil(() -> phone.getText().length() > 0);
        return screen;
    }

    @Test
    public void sendsFeedbackWithPictures() {
        logIn(COMMON);
        FeedBackActivity screen = open();
        Forms.type(screen, R.id.ed_content, "视频上传太慢了");
        Forms.tapAdd(screen, R.id.gridview);
        Forms.pickPictures(screen, 2);

        // The right action button sends; the screen finishes once the server accepts.
        click(screen.findViewById(R.id.btn_right_action));
        idleUntil(screen::isFinishing);

        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = server.rows("suggestions").get(0);
        assertEquals("视频上传太慢了", sent.get("content").getAsString());
        assertEquals(2, sent.getAsJsonArray("pic").size());
        // The second picture key names a file the server received, so keys and uploads match.
        assertNotNull(server.uploaded(sent.getAsJsonArray("pic").get(1).getAsString()));
    }

    @Test
    public void deletesAPictureStillUploading() {
        logIn(COMMON);
        FeedBackActivity screen = open();
        Forms.type(screen, R.id.ed_content, "视频上传太慢了");
        Forms.tapAdd(screen, R.id.gridview);
        Forms.pickPictures(screen, 1);
        Forms.deleteAPictureStillUploading(screen);
        click(screen.findViewById(R.id.btn_right_action));
        Forms.settle();
        // it sends only once it holds one key for each picture in the grid
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.rows("suggestions").get(0).getAsJsonArray("pic").size());
    }

    @Test
    public void emptyContentOrNoPictureSendsNothing() {
        logIn(COMMON);
        FeedBackActivity screen = open();
        click(screen.findViewById(R.id.btn_right_action));
        // Content is checked first, so with both missing only its toast shows.
        assertEquals(screen.getString(R.string.feedback_content_no_null), ShadowToast.getTextOfLatestToast());

        Forms.type(screen, R.id.ed_content, "没有图片的反馈");
        click(screen.findViewById(R.id.btn_right_action));
        // With content but no picture the picture toast shows, and neither tap stored a
        // suggestion.
        assertEquals(screen.getString(R.string.upload_img), ShadowToast.getTextOfLatestToast());
        assertTrue(server.rows("suggestions").isEmpty());
    }

    @Test
    public void callsCustomerServiceAtTheServersNumber() {
        // CALL_PHONE is granted up front so the call button can start the call straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        FeedBackActivity screen = open();
        assertEquals("工作日 9:00-18:00", ((TextView) screen.findViewById(R.id.service_worktime)).getText().toString());
        click(screen.findViewById(R.id.call));

        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number is the one the server sent when the screen opened.
        assertEquals("tel:4008001234", call.getDataString());
    }
}
