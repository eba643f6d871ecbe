/*
 * Shows the contacts screen: a swipe-back activity with a tinted status bar and a toolbar action
 * bar. It hosts the chat library's ContactsFragment in its layout container.
 */
package com.dj.mobile.ui.main.fragment;

import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.dj.core.widget.swipebacklayout.SwipeBackActivity;
import com.dj.mobile.R;
import com.githang.statusbar.StatusBarCompat;

import jiguang.chat.activity.fragment.ContactsFragment;

/**
 * Function: 通讯录
 */
public class ContactActivity extends SwipeBackActivity{
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.main_color));
        // The toolbar is installed first so that the following getSupportActionBar calls configure
        // it: back arrow on, title hidden.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportFragmentManager().beginTransaction().add(R.id.fl, new ContactsFragment()).commit();
    }

    /**
     * Left empty because this screen creates no presenter of its own.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact;
    }
}
