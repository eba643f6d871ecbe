/*
 * Base activity of the MVP screens. onCreate sets the layout, binds the views and creates a
 * RxManager. It then builds the presenter and model by reflection from the first and second type
 * arguments, and calls the subclass's initPresenter and initView in that order. Navigation, toast
 * and keyboard helpers wrap platform calls, and EasyPermissions results are forwarded to
 * overridable hooks. onDestroy releases the view bindings, the screen's subscriptions and the
 * presenter.
 */
package com.dj.core.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dj.core.baserx.RxManager;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base screen: sets the layout, binds the views, makes the presenter and model named by the type
 * arguments, then runs initPresenter and initView.
 */
public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity
        implements EasyPermissions.PermissionCallbacks {
    public T mPresenter;
    public E mModel;
    public Context mContext;
    public RxManager mRxManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mContext = this;
        mRxManager = new RxManager();
        // TUtil returns null when the subclass extends this class raw or the type argument can't
        // be instantiated, so both fields may be null.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            // The presenter gets its context before initPresenter runs; passing it the view and
            // model through setVM is left to initPresenter.
            mPresenter.mContext = this;
        }
        initPresenter();
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    public Context getContext() {
        return this;
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showShortToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    public void hideSoftKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Empty hooks; subclasses that implement BaseView override them.
     */
    public void showLoading(String title) {
    }

    public void stopLoading() {
    }

    public void showErrorTip(String msg) {
    }

    public void showEmpty() {
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Forwarded so screens override a plain hook instead of the EasyPermissions interface.
        onPermissionsGrantedCallBack(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        onPermissionsDeniedCallBack(requestCode, perms);
    }

    /** The permissions of a request that the user granted; screens that ask override it. */
    public void onPermissionsGrantedCallBack(int requestCode, List<String> perms) {
    }

    /** The permissions of a request that the user denied. */
    public void onPermissionsDeniedCallBack(int requestCode, List<String> perms) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // clear unsubscribes every subscription and bus listener added through mRxManager; the
        // presenter clears its own manager in its onDestroy.
        mRxManager.clear();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
