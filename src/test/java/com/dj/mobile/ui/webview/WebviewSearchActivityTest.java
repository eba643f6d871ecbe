/*
 * Opens the search web screen as the company user, with a URL and no title, and checks that the
 * WebView loads that URL. It then checks that the screen's own back button steps back through the
 * page history before closing the screen.
 */
package com.dj.mobile.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WebviewSearchActivityTest extends AppTestBase {

    @Test
    public void showsTheCompanyResumeSearchPageAndGoesBackThroughIt() {
        logIn(COMPANY);
        // my page's résumé search passes the page's URL and no title
        String url = server.selfUrl("enterprise/resume");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewSearchActivity.class)
                .putExtra(WebviewActivity.URL_EXT, url);
        WebviewSearchActivity activity = Robolectric.buildActivity(WebviewSearchActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.webview);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        // After a search entry and then the page itself are pushed, the first back tap steps back
        // in the WebView and the screen stays open. The second tap finds no earlier page and
        // finishes the screen.
        shadowOf(webView).pushEntryToHistory(url + "?q=UI");
        shadowOf(webView).pushEntryToHistory(url);
        click(activity.findViewById(R.id.btn_back));
        assertFalse(activity.isFinishing());
        click(activity.findViewById(R.id.btn_back));
        assertTrue(activity.isFinishing());
    }
}
