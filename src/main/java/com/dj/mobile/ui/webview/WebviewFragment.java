package com.dj.mobile.ui.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dj.core.base.BaseFragment;
import com.dj.mobile.R;

/**
 * Shows the web page at the URL under URL_EXT in its arguments.
 */
public class WebviewFragment extends BaseFragment {
    public static final String URL_EXT = WebviewActivity.URL_EXT;

    private WebView webview;

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_webview;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        webview = (WebView) rootView.findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient());
        String url = getArguments() == null ? null : getArguments().getString(URL_EXT);
        if (url != null) {
            webview.loadUrl(url);
        }
    }

    /** Goes back in the page's history; false when there is none. */
    public boolean goBack() {
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return false;
    }
}
