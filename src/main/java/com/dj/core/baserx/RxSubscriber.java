/*
 * Rx subscriber base: onStart may show a cancelable progress dialog and onNext hands each item to
 * _onNext. onCompleted or onError closes the dialog, and onError turns the throwable into a
 * message for _onError.
 */
package com.dj.core.baserx;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Subscriber of the presenters: shows a loading dialog while the request runs when asked, and
 * hands the result or a readable error message to _onNext / _onError.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {
    private final Context mContext;
    private final String msg;
    private final boolean showDialog;
    private ProgressDialog dialog;

    public RxSubscriber(Context context, String msg, boolean showDialog) {
        this.mContext = context;
        this.msg = msg;
        this.showDialog = showDialog;
    }

    public RxSubscriber(Context context, boolean showDialog) {
        this(context, "请稍后...", showDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only an Activity that is not finishing can host the dialog; any other context, or
        // showDialog false, skips it.
        if (showDialog && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            // Arguments: no title, msg as text, indeterminate, cancelable.
            dialog = ProgressDialog.show(mContext, null, msg, true, true);
        }
    }

    @Override
    public void onCompleted() {
        dismiss();
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        e.printStackTrace();
        String message;
        // Order matters: with no network the message is the offline text even for an
        // HttpException. A null context counts as connected, and the fallback getMessage may be
        // null.
        if (!isNetConnected()) {
            message = "网络不可用";
        } else if (e instanceof HttpException) {
            message = "服务器请求出错";
        } else {
            message = e.getMessage();
        }
        _onError(message);
    }

    private boolean isNetConnected() {
        if (mContext == null) {
            return true;
        }
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared so that repeated dismiss calls do nothing.
        dialog = null;
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
