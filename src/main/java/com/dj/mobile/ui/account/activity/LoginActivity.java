/*
 * Login screen. onViewClicked checks both trimmed inputs and hands them to the presenter, and the
 * rest of the login runs through the presenter's callbacks, each starting the next step.
 * Registration runs as a request for a result, and on success it fills in the new phone and
 * password without logging in. Errors show a toast and leave the screen open for another try.
 */
package com.dj.mobile.ui.account.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dj.core.commonutils.ACache;
import com.dj.core.widget.swipebacklayout.SwipeBackActivity;
import com.dj.mobile.R;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.PersonalInfosBean;
import com.dj.mobile.bean.TokenBean;
import com.dj.mobile.ui.account.contract.LoginContract;
import com.dj.mobile.ui.account.model.LoginModel;
import com.dj.mobile.ui.account.presenter.LoginPresenter;

/**
 * Login with phone and password. The token is cached under USER_TOKEN, then the profile is
 * fetched (the presenter caches it under USER_INFO), and the screen closes with LOGIN_SUCCESS.
 */
public class LoginActivity extends SwipeBackActivity<LoginPresenter, LoginModel> implements LoginContract.View {
    /**
     * The fields are package-private so LoginActivity$$ViewBinder can set and clear them.
     */
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.imgCancel)
    ImageView imgCancel;
    @Bind(R.id.password)
    EditText password;
    @Bind(R.id.btnSure)
    Button btnSure;

    /**
     * Result code of a successful login, which the callers wait for.
     */
    public static final int LOGIN_SUCCESS = 1001;
    /**
     * Request code for the registration screen, checked in onActivityResult.
     */
    private static final int REGISTER = 1;

    @Override
    public int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model, which its requests and callbacks use.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
    }

    /**
     * The ids listed here are the same five that the binder routes to this method.
     */
    @OnClick({R.id.btnSure, R.id.btnRegister, R.id.btnForget, R.id.imgCancel, R.id.btnClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSure:
                // Both inputs are trimmed, so a phone of only spaces counts as empty, and a
                // password is sent without spaces at its ends.
                String phoneStr = phone.getText().toString().trim();
                String passwordStr = password.getText().toString().trim();
                // The phone is checked first, so with both inputs empty only the phone toast
                // shows.
                if (TextUtils.isEmpty(phoneStr)) {
                    showShortToast(R.string.phone_is_null);
                    return;
                }
                if (TextUtils.isEmpty(passwordStr)) {
                    showShortToast(R.string.password_is_null);
                    return;
                }
                // This only starts the request, and the screen stays open until
                // returnPersonalInformation.
                mPresenter.requireLoginToken(phoneStr, passwordStr);
                break;
            case R.id.btnRegister:
                // Started for a result so onActivityResult can fill in the new account.
                startActivityForResult(RegisterActivity.class, REGISTER);
                break;
            case R.id.btnForget:
                // A plain start, so this screen hears nothing back from the find-password screen.
                startActivity(FindPwdActivity.class);
                break;
            case R.id.imgCancel:
                // Clears only the phone, and the password stays.
                phone.setText("");
                break;
            case R.id.btnClose:
                finish();
                break;
        }
    }

    /**
     * A new account comes back filled in, ready to log in.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a registration that comes back without REGISTER_SUCCESS or
        // data, leaves both fields as they were.
        if (requestCode == REGISTER && resultCode == RegisterActivity.REGISTER_SUCCESS && data != null) {
            phone.setText(data.getStringExtra(RegisterActivity.REGISTER_USER_PHONE));
            password.setText(data.getStringExtra(RegisterActivity.REGISTER_USER_PWD));
        }
    }

    @Override
    public void returnLoginToken(TokenBean tokenBean) {
        // Stored before requirePersonalInformation is sent.
        ACache.get(this).put(AppConstant.USER_TOKEN, tokenBean);
        mPresenter.requirePersonalInformation();
    }

    @Override
    public void returnPersonalInformation(PersonalInfosBean personalInfosBean) {
        // The profile is not read here, and only its arrival ends the login.
        setResult(LOGIN_SUCCESS);
        finish();
    }

    @Override
    public void showErrorTip(String msg) {
        // The screen stays open, so the user can try again.
        showShortToast(msg);
    }
}
