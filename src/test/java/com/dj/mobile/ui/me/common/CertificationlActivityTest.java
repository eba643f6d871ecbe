/*
 * Submits the student certification form as a common user. The form takes a name, a school from a
 * server-fed picker, and three picture slots: ID card front, ID card back and student card.
 * Submitting before the student card is uploaded is refused with its own toast and sends nothing.
 * Once all slots are filled, the `auth` row carries the fields and upload keys, and the server
 * marks the user's certification as under review. The second test checks that each upload lands in
 * the slot that was tapped for it, even across a screen recreation and an upload still pending
 * when the next slot is tapped.
 */
package com.dj.mobile.ui.me.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dj.core.commonutils.ACache;
import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;
import com.dj.mobile.ui.me.Forms;
import com.dj.mobile.ui.me.common.activity.CertificationlActivity;
import com.dj.mobile.widget.ImageUploadLayout1;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class CertificationlActivityTest extends AppTestBase {
    private static final String SENT = "相关认证资料，提交成功，请耐心等待管理员审核...";

    /** Taps a picture slot and picks one picture; the uploaded one shows in it. */
    private static void upload(CertificationlActivity screen, int slot) {
        ImageUploadLayout1 layout = screen.findViewById(slot);
        click(layout);
        Forms.pickPictures(screen, 1);
        // The slot's inner layout becomes visible only once the uploaded picture is shown in it.
        assertEquals(View.VISIBLE, layout.getLinearLayout().getVisibility());
    }

    @Test
    public void certifiesAsStudent() {
        logIn(COMMON);
        // the "my" page's student certification entry starts it with no extras
        CertificationlActivity screen = Robolectric.buildActivity(CertificationlActivity.class).setup().get();
        Forms.type(screen, R.id.ed_name, "张三");
        TextView school = screen.findViewById(R.id.btn_chooces_school);
        Forms.openPicker(school);
        Forms.confirmPicker(0);
        assertEquals("复旦大学", school.getText().toString());
        upload(screen, R.id.img_facade_id_card);
        upload(screen, R.id.img_back_id_card);

        // the student card is still missing: refused, nothing sent
        click(screen.findViewById(R.id.btn_right_action));
        assertEquals(screen.getString(R.string.facade_student_card_no_null), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertTrue(server.rows("auth").isEmpty());

        upload(screen, R.id.img_facade_student_card);
        click(screen.findViewById(R.id.btn_right_action));
        idleUntil(screen::isFinishing);

        assertEquals(SENT, ShadowToast.getTextOfLatestToast());
        assertEquals("send", ACache.get(screen).getAsString("send_certification"));
        JsonObject sent = server.rows("auth").get(0);
        assertEquals("student", sent.get("type").getAsString());
        assertEquals("张三", sent.get("realname").getAsString());
        // The school is sent as its id; the field shows the school's name.
        assertEquals("3", sent.get("school_id").getAsString());
        assertNotNull(server.uploaded(sent.get("studentcard").getAsString()));
        // The submit also changes the user's record on the server, not only the `auth` table.
        assertEquals("审核中", server.user(COMMON).getAsJsonObject("auth").get("status").getAsString());
    }

    @Test
    public void eachPictureIsSentForItsSlot() {
        logIn(COMMON);
        ActivityController<CertificationlActivity> controller =
                Robolectric.buildActivity(CertificationlActivity.class).setup();
        // the screen is recreated (e.g. the phone turned) while the picker is open
        click(controller.get().findViewById(R.id.img_facade_id_card));
        // The screen is recreated while the image selector is open. The selector's result then
        // reaches the new instance, which must still file it under the ID card front slot.
        CertificationlActivity screen = controller.recreate().get();
        Forms.pickPictures(screen, 1);
        // the next slot is tapped before the last picture's upload has answered
        click(screen.findViewById(R.id.img_back_id_card));
        // `startUpload` returns before this upload is answered, so the next slot is tapped while
        // it is pending. The `settle` that follows lets the late answer arrive.
        Forms.startUpload(screen, 1);
        click(screen.findViewById(R.id.img_facade_student_card));
        Forms.settle();
        Forms.pickPictures(screen, 1);
        Forms.type(screen, R.id.ed_name, "张三");
        Forms.openPicker(screen.findViewById(R.id.btn_chooces_school));
        Forms.confirmPicker(0);
        click(screen.findViewById(R.id.btn_right_action));
        idleUntil(screen::isFinishing);

        JsonObject sent = server.rows("auth").get(0);
        assertNotNull(server.uploaded(sent.get("idcard1").getAsString()));
        assertNotNull(server.uploaded(sent.get("idcard2").getAsString()));
        // Different keys for the back of the ID card and the student card show that the late
        // answer did not overwrite the slot tapped after it.
        assertNotEquals(sent.get("idcard2"), sent.get("studentcard"));
    }
}
