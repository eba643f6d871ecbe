/*
 * Inflates the bar's layout into itself and routes both the search button and the keyboard's
 * search action to one search() method. search() trims the keyword and either reports an error or
 * starts a search. searching records whether a search was started since the last clear, and
 * onStopSearch follows onClear only in that case. Until setOnICallBack is called, button clicks
 * are ignored.
 */
package com.dj.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dj.mobile.R;

/**
 * The search bar of the list screens: a keyword box with clear, search and filter buttons. Search
 * (button or the keyboard's search key) with an empty keyword reports onError; clearing reports
 * onClear, and onStopSearch when a search was running.
 */
public class SearchLayout extends LinearLayout implements View.OnClickListener {

    public interface ICallBack {
        void onStartSearch(String keyword);

        void onClear();

        void onError(String msg);

        void onStopSearch();

        void onFilter();
    }

    private final EditText etSearch;
    private final TextView tvSearch;
    private final TextView tvFilter;
    private ICallBack callBack;
    /**
     * True from a successful search() until the clear button resets it.
     */
    private boolean searching;

    public SearchLayout(Context context) {
        this(context, null);
    }

    public SearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.layout_search, this, true);
        etSearch = (EditText) findViewById(R.id.et_search);
        tvSearch = (TextView) findViewById(R.id.tv_search);
        tvFilter = (TextView) findViewById(R.id.tv_filter);
        findViewById(R.id.iv_clear).setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tvFilter.setOnClickListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false lets the EditText handle
                // every other action as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (callBack == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_clear:
                // The box is emptied and onClear is called even when no search was ever run.
                etSearch.setText("");
                callBack.onClear();
                // onStopSearch comes only after a search was started, and only once per search,
                // because the flag is reset here.
                if (searching) {
                    searching = false;
                    callBack.onStopSearch();
                }
                break;
            case R.id.tv_search:
                search();
                break;
            case R.id.tv_filter:
                callBack.onFilter();
                break;
        }
    }

    private void search() {
        // The keyword is trimmed, so input of only spaces counts as empty and goes to onError. For
        // example, "  news " searches for "news".
        String keyword = etSearch.getText().toString().trim();
        if (keyword.isEmpty()) {
            callBack.onError(getContext().getString(R.string.search_is_null));
            return;
        }
        // Set again even when a search is already running, so one clear still stops it with a
        // single onStopSearch.
        searching = true;
        callBack.onStartSearch(keyword);
    }

    /** Sets the keyword box's hint and the callback that gets the bar's actions. */
    public void setOnICallBack(String hint, ICallBack callBack) {
        etSearch.setHint(hint);
        this.callBack = callBack;
    }

    /**
     * Colours the typed text and both button labels; the hint keeps its own colour.
     */
    public void setTextColor(int color) {
        etSearch.setTextColor(color);
        tvSearch.setTextColor(color);
        tvFilter.setTextColor(color);
    }
}
