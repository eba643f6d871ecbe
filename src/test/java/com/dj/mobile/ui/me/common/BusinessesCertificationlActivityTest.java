/*
 * Fills the merchant certification form as a common user: logo, name, category from a server-fed
 * picker, contact, phone and address. A submit without the terms checkbox is refused with a toast
 * and sends nothing. After agreeing, the test server's `auth` table gets one row with the type,
 * category id, address and keys of stored uploads. A second test deletes a business picture while
 * it is still uploading and checks that only the pictures kept in the grid are sent.
 */
package com.dj.mobile.ui.me.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import com.dj.core.commonutils.ACache;
import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;
import com.dj.mobile.ui.me.Forms;
import com.dj.mobile.ui.me.common.activity.BusinessesCertificationlActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BusinessesCertificationlActivityTest extends AppTestBase {

    @Test
    public void certifiesAsMerchant() {
        BusinessesCertificationlActivity screen = openAndFill();
        Forms.tapAdd(screen, R.id.gridview);
        Forms.pickPictures(screen, 1);

        // the terms are not agreed yet: refused, nothing sent
        click(screen.findViewById(R.id.btn_right_action));
        // The refusal is checked three ways: the toast, the screen staying open and the empty
        // `auth` table.
        assertEquals(screen.getString(R.string.server_no_null), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertTrue(server.rows("auth").isEmpty());

        click(screen.findViewById(R.id.checkbox));
        assertTrue(((CheckBox) screen.findViewById(R.id.checkbox)).isChecked());
        click(screen.findViewById(R.id.btn_right_action));
        // The screen finishes itself only after the submit has been answered, so waiting for that
        // also waits for the request.
        idleUntil(screen::isFinishing);

        assertEquals("相关认证资料，提交成功，请耐心等待管理员审核...", ShadowToast.getTextOfLatestToast());
        assertEquals("send", ACache.get(screen).getAsString("send_certification"));
        JsonObject sent = server.rows("auth").get(0);
        assertEquals("merchant", sent.get("type").getAsString());
        // The category is sent as its id, while the field shows the option's label.
        assertEquals("21", sent.get("merchanttype_id").getAsString());
        assertEquals("天河路1号", sent.get("address").getAsString());
        // `server.uploaded` returning something shows the key names a file the server actually
        // stored, not just any string.
        assertNotNull(server.uploaded(sent.get("logo").getAsString()));
        assertNotNull(server.uploaded(sent.getAsJsonArray("business").get(0).getAsString()));
    }

    /** The form, started by a common user, with its logo, texts and category, but no picture. */
    private static BusinessesCertificationlActivity openAndFill() {
        logIn(COMMON);
        BusinessesCertificationlActivity screen =
                Robolectric.buildActivity(BusinessesCertificationlActivity.class).setup().get();
        // Tapping the logo opens the image selector, which `pickPictures` answers.
        click(screen.findViewById(R.id.img_photo));
        Forms.pickPictures(screen, 1);
        Forms.type(screen, R.id.ed_company_name, "街角咖啡");
        TextView category = screen.findViewById(R.id.tv_industry_original);
        Forms.openPicker(category);
        // Choosing index 0 in the last visible column picks the first option, whose label is
        // checked next.
        Forms.confirmPicker(0);
        assertEquals("KTV", category.getText().toString());
        Forms.type(screen, R.id.ed_company_contact, "王五");
        Forms.type(screen, R.id.ed_company_phone, "13712345678");
        Forms.type(screen, R.id.ed_businesses_address, "天河路1号");
        return screen;
    }

    @Test
    public void deletesAPictureStillUploading() {
        BusinessesCertificationlActivity screen = openAndFill();
        Forms.tapAdd(screen, R.id.gridview);
        Forms.pickPictures(screen, 1);
        // The grid holds one picture at this point. The helper adds two more and deletes the last
        // before its upload answers, so two pictures remain.
        Forms.deleteAPictureStillUploading(screen);
        click(screen.findViewById(R.id.checkbox));
        click(screen.findViewById(R.id.btn_right_action));
        idleUntil(screen::isFinishing);
        // Only the two kept pictures may be sent; a late answer for the deleted one must not add a
        // third key.
        assertEquals(2, server.rows("auth").get(0).getAsJsonArray("business").size());
    }
}
