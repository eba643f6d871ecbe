/*
 * Drives the company certification form against the test server. Fields are filled through Forms,
 * the right action button submits, and the results are read from the server's "auth" rows, the
 * latest toast and ACache. The first test shows that a missing phone stops the submission before
 * any request is made. The second checks that a picture deleted during its upload is left out of
 * the submitted list.
 */
package com.dj.mobile.ui.me.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.dj.core.commonutils.ACache;
import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;
import com.dj.mobile.ui.me.Forms;
import com.dj.mobile.ui.me.common.activity.CompanyCertificationlActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CompanyCertificationlActivityTest extends AppTestBase {

    @Test
    public void certifiesAsCompany() {
        logIn(COMMON);
        CompanyCertificationlActivity screen = Robolectric.buildActivity(CompanyCertificationlActivity.class).setup().get();
        Forms.type(screen, R.id.ed_company_name, "大咖科技有限公司");
        Forms.type(screen, R.id.ed_company_contact, "李四");

        // no phone yet: refused, nothing sent
        click(screen.findViewById(R.id.btn_right_action));
        // The refusal text comes from the company_phone_no_null resource, and the empty auth table
        // shows the check ran before anything was sent.
        assertEquals(screen.getString(R.string.company_phone_no_null), ShadowToast.getTextOfLatestToast());
        assertTrue(server.rows("auth").isEmpty());

        Forms.type(screen, R.id.ed_company_phone, "02088886666");
        Forms.tapAdd(screen, R.id.gridview);
        Forms.pickPictures(screen, 2);
        click(screen.findViewById(R.id.btn_right_action));
        // The test waits for the screen to finish before reading results, because the submission
        // completes asynchronously.
        idleUntil(screen::isFinishing);

        assertEquals("相关认证资料，提交成功，请耐心等待管理员审核...", ShadowToast.getTextOfLatestToast());
        // A successful submission also stores "send" under send_certification in the cache, which
        // is checked alongside the server row.
        assertEquals("send", ACache.get(screen).getAsString("send_certification"));
        JsonObject sent = server.rows("auth").get(0);
        assertEquals("company", sent.get("type").getAsString());
        assertEquals("大咖科技有限公司", sent.get("name").getAsString());
        assertEquals("李四", sent.get("rep").getAsString());
        assertEquals("02088886666", sent.get("phone").getAsString());
        // business holds the keys of the uploaded pictures, and the first key must resolve to a
        // file the server received.
        assertNotNull(server.uploaded(sent.getAsJsonArray("business").get(0).getAsString()));
    }

    @Test
    public void deletesAPictureStillUploading() {
        logIn(COMMON);
        CompanyCertificationlActivity screen = Robolectric.buildActivity(CompanyCertificationlActivity.class).setup().get();
        Forms.tapAdd(screen, R.id.gridview);
        Forms.pickPictures(screen, 1);
        Forms.deleteAPictureStillUploading(screen);
        Forms.type(screen, R.id.ed_company_name, "大咖科技有限公司");
        Forms.type(screen, R.id.ed_company_contact, "李四");
        Forms.type(screen, R.id.ed_company_phone, "02088886666");
        click(screen.findViewById(R.id.btn_right_action));
        idleUntil(screen::isFinishing);
        // The submitted business list holds two keys, the count expected once the picture deleted
        // during its upload is left out.
        assertEquals(2, server.rows("auth").get(0).getAsJsonArray("business").size());
    }
}
