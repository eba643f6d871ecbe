/*
 * Tests the merchant profile editor against the test server. After the merchant logs in, the
 * screen loads the stored record, and a save through Forms.saveAndAwaitRefresh writes the
 * "merchant_infos" row that the assertions read. The terms link comes from the ClauseBean cached
 * under "clause", so editsMerchantInfo puts one in ACache before starting the screen.
 */
package com.dj.mobile.ui.me.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dj.core.commonutils.ACache;
import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;
import com.dj.mobile.bean.ClauseBean;
import com.dj.mobile.ui.me.Forms;
import com.dj.mobile.ui.me.merchant.activity.MerchantActivity;
import com.dj.mobile.ui.webview.WebviewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MerchantActivityTest extends AppTestBase {

    @Test
    public void editsMerchantInfo() {
        logIn(MERCHANT);
        // the terms, as the main screen caches them at start
        ClauseBean clause = new ClauseBean();
        // The URL points at the test server, so the started web page's URL_EXT can be compared
        // with it.
        clause.setMerchant_auth(server.selfUrl("clause/merchant_auth"));
        ACache.get(RuntimeEnvironment.getApplication()).put("clause", clause);
        // the "my" page's edit button starts it, with no extras, for a merchant
        MerchantActivity screen = Robolectric.buildActivity(MerchantActivity.class).setup().get();
        TextView category = screen.findViewById(R.id.tv_industry_original);
        // The category showing "中餐" means the record has loaded, and edits wait for it.
        idleUntil(() -> "中餐".equals(category.getText().toString()));
        assertEquals("测试商家", ((EditText) screen.findViewById(R.id.ed_company_name)).getText().toString());

        click(screen.findViewById(R.id.btn_server));
        Intent terms = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(clause.getMerchant_auth(), terms.getStringExtra(WebviewActivity.URL_EXT));

        // An address of a single space is refused like an empty one, and the stored address stays
        // "上海市徐汇区", so the whitespace-only value was not saved.
        Forms.type(screen, R.id.ed_businesses_address, " ");
        click(screen.findViewById(R.id.btn_right_action));
        assertEquals(screen.getString(R.string.business_address_no_null), ShadowToast.getTextOfLatestToast());
        assertEquals("上海市徐汇区", server.rows("merchant_infos").get(0).get("address").getAsString());

        Forms.type(screen, R.id.ed_businesses_address, "徐汇区漕溪北路8号");
        Forms.type(screen, R.id.ed_company_name, "测试商家二店");
        // Category picker index 1 is saved as merchanttype_id 22.
        Forms.openPicker(category);
        Forms.confirmPicker(1);
        click(screen.findViewById(R.id.img_photo));
        Forms.pickPictures(screen, 1);
        Forms.tapAdd(screen, R.id.gridview);
        Forms.pickPictures(screen, 1);
        Forms.saveAndAwaitRefresh(screen);

        assertEquals("信息更新成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = server.rows("merchant_infos").get(0);
        assertEquals("测试商家二店", saved.get("name").getAsString());
        assertEquals("徐汇区漕溪北路8号", saved.get("address").getAsString());
        assertEquals(22, saved.get("merchanttype_id").getAsInt());
        assertNotNull(server.uploaded(saved.get("logo").getAsString()));
        // The seeded picture shop_3.png stays first, and the new upload follows it.
        assertEquals("shop_3.png", saved.getAsJsonArray("pic").get(0).getAsString());
        assertNotNull(server.uploaded(saved.getAsJsonArray("pic").get(1).getAsString()));
    }

    @Test
    public void deletesAPictureStillUploading() {
        logIn(MERCHANT);
        MerchantActivity screen = Robolectric.buildActivity(MerchantActivity.class).setup().get();
        TextView category = screen.findViewById(R.id.tv_industry_original);
        idleUntil(() -> "中餐".equals(category.getText().toString()));
        Forms.deleteAPictureStillUploading(screen);
        Forms.saveAndAwaitRefresh(screen);
        // Two pictures are saved, the count expected once the picture deleted during its upload is
        // left out.
        assertEquals(2, server.rows("merchant_infos").get(0).getAsJsonArray("pic").size());
    }
}
