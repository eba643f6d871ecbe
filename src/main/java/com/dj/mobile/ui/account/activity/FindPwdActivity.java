/*
 * Lets a user reset a password with an SMS code. Clicks arrive through onViewClicked, which checks
 * the input and hands requests to the presenter wired up in initPresenter. Replies come back
 * through returnCode, returnFindPwd and showErrorTip.
 */
package com.dj.mobile.ui.account.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dj.core.widget.swipebacklayout.SwipeBackActivity;
import com.dj.mobile.R;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.CodeBean;
import com.dj.mobile.ui.account.contract.FindPwdContract;
import com.dj.mobile.ui.account.model.FindPwdModel;
import com.dj.mobile.ui.account.presenter.FindPwdPresenter;
import com.dj.mobile.utils.CountDownTimerUtil;

/**
 * Password reset: phone, SMS code and the new password. Closes once the server has set it.
 */
public class FindPwdActivity extends SwipeBackActivity<FindPwdPresenter, FindPwdModel> implements FindPwdContract.View {
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.code)
    EditText code;
    @Bind(R.id.btnGetCode)
    TextView btnGetCode;
    @Bind(R.id.password)
    EditText password;

    @Override
    public int getLayoutId() {
        return R.layout.act_find_pwd;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model, so that its replies reach the callbacks
        // below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
    }

    @OnClick({R.id.btnGetCode, R.id.btnSure, R.id.btnClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnGetCode:
                // Only the phone is needed to request a code; trim makes an entry of blanks count
                // as empty.
                String tPhone = phone.getText().toString().trim();
                if (TextUtils.isEmpty(tPhone)) {
                    showShortToast(R.string.phone_is_null);
                    return;
                }
                // The countdown starts before the request is sent, and nothing here stops it, so
                // it runs whatever the reply. The 60000 matches the one-minute wait that the
                // toasts mention.
                new CountDownTimerUtil(btnGetCode, 60000, 1000).start();
                mPresenter.requireCode(tPhone, "sms_setpassword");
                break;
            case R.id.btnSure:
                // The phone is read again here, so any edit made after the code was requested is
                // what gets submitted.
                String mPhone = phone.getText().toString().trim();
                String mPassword = password.getText().toString().trim();
                String mCode = code.getText().toString().trim();
                // Checked in this order: phone, password, code. The first empty one shows its
                // message, and nothing is sent.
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
                mPresenter.requireFindPwd(mPhone, mPassword, mCode);
                break;
            case R.id.btnClose:
                finish();
                break;
        }
    }

    @Override
    public void returnCode(CodeBean codeBean) {
        // Only an exact OK message counts as sent. Any other message is shown ahead of a note to
        // retry after one minute.
        if ("OK".equals(codeBean.getMessage())) {
            showShortToast("发送短信验证码成功，请在一分钟内填写！");
        } else {
            showLongToast(codeBean.getMessage() + "请在一分钟后重新获取...");
        }
    }

    @Override
    public void returnFindPwd(BaseBean baseBean) {
        // Does not read baseBean; it toasts success and closes the screen.
        showShortToast("密码重置成功！");
        finish();
    }

    @Override
    public void showErrorTip(String msg) {
        // The screen stays open, so the user can correct the input and try again.
        showShortToast(msg);
    }
}
