package com.dj.core.base;

import android.content.Context;

import com.dj.core.baserx.RxManager;

/**
 * Base presenter: holds its view and model, and the subscriptions and bus listeners it starts,
 * which are dropped with it.
 */
public abstract class BasePresenter<T, E> {
    public Context mContext;
    public E mModel;
    public T mView;
    public RxManager mRxManage = new RxManager();

    public void setVM(T v, E m) {
        this.mView = v;
        this.mModel = m;
        this.onStart();
    }

    public void onStart() {
    }

    public void onDestroy() {
        mRxManage.clear();
    }
}
