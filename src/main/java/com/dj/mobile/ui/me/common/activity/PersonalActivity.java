/*
 * Shows the act_login layout with phone and password inputs. The sure button checks that both are
 * non-empty, then asks the presenter for personal information, and the result appears as a long
 * toast. Presenter errors appear as short toasts, while the loading callbacks do nothing.
 */
package com.dj.mobile.ui.me.common.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dj.core.widget.swipebacklayout.SwipeBackActivity;
import com.dj.mobile.R;
import com.dj.mobile.bean.PersonalInfosBean;
import com.dj.mobile.ui.me.common.contract.PersonalContract;
import com.dj.mobile.ui.me.common.model.PersonalModel;
import com.dj.mobile.ui.me.common.presenter.PersonalPresenter;
import com.githang.statusbar.StatusBarCompat;

public class PersonalActivity extends SwipeBackActivity<PersonalPresenter, PersonalModel> implements PersonalContract.View {
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.imgCancel)
    ImageView imgCancel;
    @Bind(R.id.password)
    EditText password;
    @Bind(R.id.btnSure)
    Button btnSure;

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Colours the status bar with the app's main colour.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.main_color));
        // Here btnClose is given a listener that finishes the activity.
        findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The inputs start filled with fixed values, so tapping submit without typing passes both
        // empty checks.
        phone.setText("13000000000");
        password.setText("000000");
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_login;
    }

    @OnClick({R.id.btnSure, R.id.btnRegister, R.id.imgCancel, R.id.btnClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSure:
                // Trimming makes input of only spaces count as empty.
                String phoneStr = phone.getText().toString().trim();
                String passwordStr = password.getText().toString().trim();
                if (TextUtils.isEmpty(phoneStr)) {
                    showShortToast(R.string.phone_is_null);
                    return;
                }
                if (TextUtils.isEmpty(passwordStr)) {
                    showShortToast(R.string.password_is_null);
                    return;
                }
                // The checked values are not passed on; this request takes no arguments.
                mPresenter.requirePersonalInformation();

                break;
            // Clicks on register and cancel reach these cases and do nothing.
            case R.id.btnRegister:
                break;
            case R.id.imgCancel:
                break;
        }
    }

    @Override
    public void returnPersonalInformation(PersonalInfosBean bean) {
        // The result is displayed through its toString form.
        showLongToast(bean.toString());
    }
}
