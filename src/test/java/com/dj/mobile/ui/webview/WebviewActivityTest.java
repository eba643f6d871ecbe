/*
 * Opens the web page screen with a URL and a title in its intent, checks that the WebView loads
 * that URL and the title bar shows the title, and then checks that back presses walk the page
 * history before closing the screen.
 */
package com.dj.mobile.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WebviewActivityTest extends AppTestBase {

    @Test
    public void showsThePageWithItsTitleAndGoesBackThroughHistory() {
        // The page comes from the local test server, so the URL carries its port.
        String url = "http://127.0.0.1:" + server.port() + "/home/1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra(WebviewActivity.URL_EXT, url)
                .putExtra("titel_ext", "条款");
        WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.webview);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals("条款", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // Two pushed entries let the WebView go back once. The first back press steps back in the
        // page and keeps the screen open; the second finds no earlier page and finishes it.
        shadowOf(webView).pushEntryToHistory(url + "/next");
        shadowOf(webView).pushEntryToHistory(url);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
