/*
 * Registration screen: the user enters a phone number, requests an SMS code, then submits phone,
 * password and code. Clicks arrive in onViewClicked, which checks the input and calls the
 * presenter; results come back through returnCode and returnRegister. A successful registration
 * hands the trimmed phone and password to the calling screen as the activity result and closes
 * this one.
 */
package com.dj.mobile.ui.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dj.core.commonutils.ACache;
import com.dj.core.widget.swipebacklayout.SwipeBackActivity;
import com.dj.mobile.R;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.ClauseBean;
import com.dj.mobile.bean.CodeBean;
import com.dj.mobile.ui.account.contract.RegisterContract;
import com.dj.mobile.ui.account.model.RegisterModel;
import com.dj.mobile.ui.account.presenter.RegisterPresenter;
import com.dj.mobile.ui.webview.WebviewActivity;
import com.dj.mobile.utils.CountDownTimerUtil;

public class RegisterActivity extends SwipeBackActivity<RegisterPresenter,RegisterModel> implements RegisterContract.View {


    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.code)
    EditText code;
    @Bind(R.id.btnGetCode)
    TextView btnGetCode;
    @Bind(R.id.password)
    EditText password;

    /**
     * Keys for the extras placed in the result intent, plus the result code that marks a
     * successful registration.
     */
    public static final String REGISTER_USER_PHONE="phone";
    public static final String REGISTER_USER_PWD="pwd";
    public static final String REGISTER_USER="user";
    public static final int REGISTER_SUCCESS=1001;
    @Override
    public int getLayoutId() {
        return R.layout.act_register;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and mModel, which its requireCode and requireRegister
        // calls rely on.
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        // A View holds one click listener, so this finish() listener and the bound onViewClicked
        // listener on btnClose replace each other; whichever is set last handles the tap.
        findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables the code button once the text is exactly 11 characters long; nothing
                // here disables it again if the number is later edited to another length.
                if (s.length()==11){
                    btnGetCode.setEnabled(true);
                    btnGetCode.setClickable(true);
                }
            }
        });
    }

    @Override
    public void returnRegister(BaseBean baseBean) {
        // Any errcode other than 200 counts as failure: the server message is appended to the
        // toast and the screen stays open.
        if (baseBean.getErrcode()!=200){
            showShortToast("注册失败！"+baseBean.getMessage());
            return;
        }
        showShortToast("注册成功！");
        Intent intent=new Intent(this,LoginActivity.class);
        // Phone and password are read from the fields when the response arrives, trimmed, and
        // stored under the "phone" and "pwd" keys.
        intent.putExtra(REGISTER_USER_PHONE,phone.getText().toString().trim());
        intent.putExtra(REGISTER_USER_PWD,password.getText().toString().trim());
        // Result code 1001 tells the calling screen that registration succeeded, so it can read
        // the extras in its result handler.
        setResult(REGISTER_SUCCESS,intent);
        finish();
    }

    @Override
    public void returnCode(CodeBean codeBean) {
        // Only a message of exactly "OK" counts as sent; any other message, including null, is
        // shown in a long toast.
        if ("OK".equals(codeBean.getMessage())){
            showShortToast("发送短信验证码成功，请在一分钟内填写！");
        }else {
            showLongToast(codeBean.getMessage()+"请在一分钟后重新获取...");
        }
    }

    /**
     * Loading and empty states have no UI on this screen; only errors are shown, as a short toast.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public void showEmpty() {

    }

    @OnClick({R.id.imgCancel, R.id.btnGetCode, R.id.btnRegister,R.id.btnClose,R.id.btn_clause})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // imgCancel is wired for clicks but has no action.
            case R.id.imgCancel:
                break;
            case R.id.btnGetCode:
                // Only emptiness is checked here; the 11-character rule in initView decides when
                // the button is enabled.
                String tPhone = phone.getText().toString().trim();
                if (TextUtils.isEmpty(tPhone)) {
                    showShortToast(R.string.phone_is_null);
                    return;
                }
                // Counts down 60000 ms in 1000 ms ticks on btnGetCode, 60 ticks in all; the toast
                // below appears before the server answers, and returnCode reports the actual
                // outcome.
                new CountDownTimerUtil(btnGetCode, 60000, 1000).start();
                mPresenter.requireCode(tPhone,"sms_setpassword");
                showShortToast("验证码已发送");
                break;
            case R.id.btnRegister:
                String mPhone = phone.getText().toString().trim();
                String mPassword = password.getText().toString().trim();
                String mCode = code.getText().toString().trim();
                // Checks run in the order phone, password, code, and the first empty one shows its
                // message and returns; with both password and code empty, only the password
                // message appears.
                if (TextUtils.isEmpty(mPhone)) {
                    showShortToast(R.string.phone_is_null);
                    return;
                }
                if (TextUtils.isEmpty(mPassword)) {
                    showShortToast(R.string.password_is_null);
                    return;
                }
                if (TextUtils.isEmpty(mCode)) {
                    showShortToast(R.string.code_is_null);
                    return;
                }
                mPresenter.requireRegister(mPhone,mPassword,mCode);
                break;
            case R.id.btn_clause:
                // Reads the clause data cached under the key "clause"; if nothing is cached, the
                // tap does nothing.
                ClauseBean clauseBean= (ClauseBean) ACache.get(mContext).getAsObject("clause");
                if (clauseBean!=null){
                    Bundle bundle = new Bundle();
                    // Passes the register clause URL and a title; the title key is spelled
                    // "titel_ext" here and must match what the receiving screen reads.
                    bundle.putString(WebviewActivity.URL_EXT, clauseBean.getRegister());
                    bundle.putString("titel_ext", "条款");
                    startActivity(WebviewActivity.class, bundle);
                }
                break;
        }
    }
}
