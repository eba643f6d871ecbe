/*
 * Exercises the company profile editor. open() logs in as the company and waits until the stored
 * profile has filled the form. Each test then edits fields, pickers, pictures or the video, saves
 * through Forms.saveAndAwaitRefresh and reads the "company_profiles" row on the test server.
 * videoResult builds the result the video chooser would return, so a chosen video can be delivered
 * without running the chooser.
 */
package com.dj.mobile.ui.me.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;
import com.dj.mobile.bean.VideosBean;
import com.dj.mobile.ui.me.Forms;
import com.dj.mobile.ui.me.company.activity.UpdateCompanyInfoActivity;
import com.dj.mobile.ui.vedio.activity.VideoChooseListActivity;
import com.dj.mobile.ui.vedio.activity.VideoSigPlayActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

public class UpdateCompanyInfoActivityTest extends AppTestBase {

    /** The company's video as the video list returns it (its records carry an m3u8 stream too). */
    private static Intent videoResult() {
        // Row 1 of the videos table is the company's video. Its FD URL is pointed at the test
        // server so the play intent can be compared with selfUrl("vod/2.mp4").
        JsonObject row = server.rows("videos").get(1);
        JsonObject playList = row.getAsJsonObject("play_list");
        playList.getAsJsonObject("mp4").addProperty("FD", server.selfUrl("vod/2.mp4"));
        // m3u8 gets the same object as mp4, so either stream the screen reads gives the same URL.
        playList.add("m3u8", playList.get("mp4"));
        return new Intent().putExtra(VideoChooseListActivity.VIDEO_DATA, new Gson().fromJson(row, VideosBean.DataBean.class));
    }

    /** Logs the company in and opens it as the "my" page's edit button does (no extras), once its record shows. */
    private static UpdateCompanyInfoActivity open() {
        logIn(COMPANY);
        UpdateCompanyInfoActivity screen = Robolectric.buildActivity(UpdateCompanyInfoActivity.class).setup().get();
        TextView contacts = screen.findViewById(R.id.tv_contacts);
        // Editing starts only after the contacts field shows the stored value, so the form holds
        // the server's data first.
        idleUntil(() -> "陈经理".equals(contacts.getText().toString()));
        return screen;
    }

    @Test
    public void editsCompanyInfo() {
        UpdateCompanyInfoActivity screen = open();
        assertEquals("互联网", ((TextView) screen.findViewById(R.id.tv_industry_original)).getText().toString());

        // the four required fields, each refused in turn while empty
        int[] required = {R.id.ed_contact_phone, R.id.tv_contacts, R.id.tv_address, R.id.tv_content};
        // refusals[i] is the toast expected while required[i] is the first empty field. The loop
        // fills each field after its refusal, so the next click stops at the next field in this
        // order.
        int[] refusals = {R.string.phone_no_null, R.string.contacts_no_null, R.string.address_no_null, R.string.content_no_null};
        for (int id : required) Forms.type(screen, id, "");
        for (int i = 0; i < required.length; i++) {
            click(screen.findViewById(R.id.btn_right_action));
            assertEquals(screen.getString(refusals[i]), ShadowToast.getTextOfLatestToast());
            Forms.type(screen, required[i], "内容" + i);
        }
        // None of the refused saves reached the server, because the stored contacts is still the
        // seeded value.
        assertEquals("陈经理", server.rows("company_profiles").get(0).get("contacts").getAsString());

        click(screen.findViewById(R.id.ll_employee));
        // Employee picker index 2 is saved below as "100-499人", and industry index 0 is saved as
        // industry 21.
        Forms.confirmPicker(2);
        click(screen.findViewById(R.id.ll_year));
        Forms.confirmPicker(Calendar.getInstance().get(Calendar.YEAR));
        click(screen.findViewById(R.id.ll_industry));
        Forms.confirmPicker(0);
        // One picture is picked for the logo, two for qualifications and four for banners. The
        // counts below imply the seeded profile has one qualification and no banner.
        click(screen.findViewById(R.id.img_photo));
        Forms.pickPictures(screen, 1);
        Forms.tapAdd(screen, R.id.gridview);
        Forms.pickPictures(screen, 2);
        Forms.tapAdd(screen, R.id.gridview_banner);
        Forms.pickPictures(screen, 4);
        click(screen.findViewById(R.id.videoplayer));
        // The first tap on the player starts the chooser for a result, and receiving videoResult
        // takes the place of picking the company's video.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, videoResult());
        // With a video now attached, a second tap plays it using the URL from videoResult.
        click(screen.findViewById(R.id.videoplayer));
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoSigPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(server.selfUrl("vod/2.mp4"), play.getStringExtra("video_play_rul"));

        Forms.saveAndAwaitRefresh(screen);

        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = server.rows("company_profiles").get(0);
        // Contacts holds "内容1" because the loop filled the second required field (i = 1) with that
        // text.
        assertEquals("内容1", saved.get("contacts").getAsString());
        assertEquals("100-499人", saved.get("employee").getAsString());
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), saved.get("year").getAsInt());
        assertEquals(21, saved.get("industry").getAsInt());
        // video_id 2 is the id of the row that videoResult supplied.
        assertEquals(2, saved.get("video_id").getAsInt());
        assertNotNull(server.uploaded(saved.get("headimg").getAsString()));
        // Qualification index 2 and banner index 3 are the last entries, the new uploads, so each
        // must resolve to a file on the server.
        assertEquals(3, saved.getAsJsonArray("qualification").size());
        assertNotNull(server.uploaded(saved.getAsJsonArray("qualification").get(2).getAsString()));
        assertEquals(4, saved.getAsJsonArray("banner").size());
        assertNotNull(server.uploaded(saved.getAsJsonArray("banner").get(3).getAsString()));
    }

    @Test
    public void theSavedVideoPlaysOnATap() {
        // Seeding video_id 2 on the stored profile makes the screen open with the video already
        // attached, without using the chooser.
        server.table("company_profiles").get(0).addProperty("video_id", 2);
        UpdateCompanyInfoActivity screen = open();

        click(screen.findViewById(R.id.videoplayer));

        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoSigPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(server.selfUrl("vod/2.mp4"), play.getStringExtra("video_play_rul"));
    }

    @Test
    public void savesWithoutAFoundingYear() {
        // Removing year from the stored profile covers loading and saving a profile that has none.
        server.table("company_profiles").get(0).remove("year");
        UpdateCompanyInfoActivity screen = open();
        Forms.type(screen, R.id.tv_contacts, "王经理");

        Forms.saveAndAwaitRefresh(screen);

        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertEquals("王经理", server.rows("company_profiles").get(0).get("contacts").getAsString());
    }

    @Test
    public void savesTheLogoPickedBeforeMorePictures() {
        UpdateCompanyInfoActivity screen = open();
        // a new logo is picked, and the qualifications' add cell tapped before its upload answers
        click(screen.findViewById(R.id.img_photo));
        // The add cell is tapped while the logo upload is still pending. The save must still carry
        // the new logo and one added qualification, so two qualifications in all.
        Forms.startUpload(screen, 1);
        Forms.tapAdd(screen, R.id.gridview);
        Forms.settle();
        Forms.pickPictures(screen, 1);

        Forms.saveAndAwaitRefresh(screen);

        JsonObject saved = server.rows("company_profiles").get(0);
        assertNotNull(server.uploaded(saved.get("headimg").getAsString()));
        assertEquals(2, saved.getAsJsonArray("qualification").size());
    }

    @Test
    public void deletesAQualificationStillUploading() {
        UpdateCompanyInfoActivity screen = open();
        Forms.deleteAPictureStillUploading(screen);
        Forms.saveAndAwaitRefresh(screen);
        // Two qualifications are saved, the count expected once the picture deleted during its
        // upload is left out.
        assertEquals(2, server.rows("company_profiles").get(0).getAsJsonArray("qualification").size());
    }
}
