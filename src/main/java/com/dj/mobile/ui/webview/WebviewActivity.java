/*
 * Shows a web page from the intent with JavaScript on, and exposes this activity to the page as
 * the object "app" so an order page can open the checkout. Back, from the button or from the
 * system, steps back through the page history before closing.
 */
package com.dj.mobile.ui.webview;

import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dj.core.widget.swipebacklayout.SwipeBackActivity;
import com.dj.mobile.R;
import com.dj.mobile.api.Api;
import com.dj.mobile.api.HostType;
import com.dj.mobile.bean.OrdersBean;
import com.dj.mobile.ui.pay.activity.PayActivity;
import com.google.gson.Gson;

/**
 * Shows the web page at the URL under URL_EXT, with the title under "titel_ext". Back goes back in
 * the page's history, then closes.
 */
public class WebviewActivity extends SwipeBackActivity {
    public static final String URL_EXT = "url_ext";
    /**
     * The key is spelled "titel_ext", and callers must put the title under exactly this spelling.
     */
    public static final String TITLE_EXT = "titel_ext";

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.webview)
    WebView webview;

    @Override
    public int getLayoutId() {
        return R.layout.act_webview;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        tvTitle.setText(getIntent().getStringExtra(TITLE_EXT));
        webview.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to a browser.
        webview.setWebViewClient(new WebViewClient());
        // Each public @JavascriptInterface method of this activity, here only pay, becomes
        // callable from page scripts as a method of app.
        webview.addJavascriptInterface(this, "app");
        String url = getIntent().getStringExtra(URL_EXT);
        // Without a URL extra the web view stays blank.
        if (url != null) {
            webview.loadUrl(url);
        }
    }

    /**
     * Called by an order page: app.pay('{"order":{...}}', payType) opens the checkout, when the page
     * shown is one of the app's server.
     */
    @JavascriptInterface
    public void pay(final String order, final int payType) {
        // Bridge calls arrive on a background thread, so reading the web view's URL and starting
        // the activity are done on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String page = webview.getUrl();
                // The check uses the page shown when the runnable runs, whose URL must start with
                // the host Api returns for HostType.XIANG_XIANG_XIAO; otherwise the call does
                // nothing.
                if (page != null && page.startsWith(Api.getHost(HostType.XIANG_XIANG_XIAO))) {
                    // The order JSON is turned into an OrdersBean and passed to PayActivity
                    // together with the pay type as given.
                    startActivity(new Intent(WebviewActivity.this, PayActivity.class)
                            .putExtra(PayActivity.ORDER_BEAN, new Gson().fromJson(order, OrdersBean.class))
                            .putExtra(PayActivity.PAY_TYPE, payType));
                }
            }
        });
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }
}
