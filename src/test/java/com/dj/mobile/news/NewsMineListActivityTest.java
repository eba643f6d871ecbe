/*
 * Opens the logged-in student's own news list and checks that it shows the one seeded row and
 * opens it in the webview at the server's /wenews/3. It then deletes the row through the confirm
 * dialog, after which no server news row has id 3.
 */
package com.dj.mobile.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.dj.mobile.R;
import com.dj.mobile.ui.news.activity.NewsMineListActivity;
import com.dj.mobile.ui.news.fragment.NewsMineFragment;
import com.dj.mobile.ui.webview.WebviewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class NewsMineListActivityTest extends NewsTestBase {

    @Test
    public void listsMyNewsOpensOneAndDeletesIt() {
        logIn(STUDENT);
        // as my page's btn_news_get opens it
        NewsMineListActivity activity = Robolectric.buildActivity(NewsMineListActivity.class).setup().get();
        NewsMineFragment mine = page(activity, NewsMineFragment.class);
        // Only one seeded news row belongs to the STUDENT account.
        idleUntil(() -> listed(mine) == 1);
        assertEquals("我的微讯", activity.<android.widget.TextView>findViewById(R.id.title).getText().toString());
        assertEquals("求组队参加创业大赛", text(rows(mine).get(0), R.id.tv_content));

        click(rows(mine).get(0));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1:" + server.port() + "/wenews/3",
                started.getExtras().getString(WebviewActivity.URL_EXT));

        click(rows(mine).get(0).findViewById(R.id.tv_status));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The delete is wired to the dialog's negative button slot, so that button is clicked.
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));     // "确定"
        // The list empties only after the server answers the delete and the list reloads, so the
        // wait needs both conditions.
        idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && listed(mine) == 0);
        for (JsonObject n : server.rows("news")) {
            assertFalse(n.get("id").getAsInt() == 3);
        }
    }
}
