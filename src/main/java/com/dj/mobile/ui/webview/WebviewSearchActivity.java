/*
 * Hosts a WebviewFragment in fl_body, passes it the intent's URL, and sends back presses to the
 * fragment's page history before closing.
 */
package com.dj.mobile.ui.webview;

import android.os.Bundle;
import android.view.View;

import com.dj.core.widget.swipebacklayout.SwipeBackActivity;
import com.dj.mobile.R;

/**
 * The company's résumé search: the search page at the URL under WebviewActivity.URL_EXT, shown
 * in a WebviewFragment. Back goes back in the page's history, then closes.
 */
public class WebviewSearchActivity extends SwipeBackActivity {
    private WebviewFragment fragment;

    @Override
    public int getLayoutId() {
        return R.layout.act_webview_search;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        // After a recreation the fragment manager already holds the fragment, so it is reused
        // rather than adding a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_body) instanceof WebviewFragment) {
            fragment = (WebviewFragment) getSupportFragmentManager().findFragmentById(R.id.fl_body);
        } else {
            fragment = new WebviewFragment();
            Bundle bundle = new Bundle();
            bundle.putString(WebviewFragment.URL_EXT, getIntent().getStringExtra(WebviewActivity.URL_EXT));
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_body, fragment).commit();
        }
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // goBack returns false when no history is left, and the activity then closes; the back
        // button takes this same path.
        if (!fragment.goBack()) {
            finish();
        }
    }
}
