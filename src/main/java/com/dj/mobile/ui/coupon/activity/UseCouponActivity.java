/*
 * Redeems a coupon by its exchange code in two steps. The code comes prefilled from the "result"
 * extra or is typed into the field, and is first checked through the presenter. Only a coupon
 * whose check status is 1 is then sent to be used. returnCheckCoupon and returnUseCoupon are the
 * presenter's callbacks and report each step through toasts and the tips label. An account of type
 * NO_LOGIN is sent to LoginActivity, and the scan button stays visible only for IS_MERCHANT
 * accounts.
 */
package com.dj.mobile.ui.coupon.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dj.core.commonutils.ToastUitl;
import com.dj.core.widget.swipebacklayout.SwipeBackActivity;
import com.dj.mobile.R;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.CouponCheckBean;
import com.dj.mobile.ui.account.activity.LoginActivity;
import com.dj.mobile.ui.coupon.contract.CouponContract;
import com.dj.mobile.ui.coupon.model.Coupon;
import com.dj.mobile.ui.coupon.presenter.CouponUsePresenter;
import com.githang.statusbar.StatusBarCompat;

import jiguang.chat.activity.CommonScanActivity;

public class UseCouponActivity extends SwipeBackActivity<CouponUsePresenter, Coupon> implements CouponContract.UseConponView {

    public static final String CODE = "code";
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    String TAG = "UseCouponActivity";
    /**
     * The code from the "result" extra. It is null when the activity starts without that extra,
     * and then no check is requested.
     */
    private String codeStr;
    @Bind(R.id.tv_tips)
    TextView tips;
    @Bind(R.id.et_code)
    EditText code;
    @Bind(R.id.scan)
    ImageButton scan;

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_use_coupon;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.main_color));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The check is requested before the login test below, so it is sent even when the account
        // type is NO_LOGIN.
        if (getIntent() != null) {
            codeStr = getIntent().getStringExtra("result");
            code.setText(codeStr);
            if (codeStr != null) {
                mPresenter.requireCheckCoupon(codeStr);
            }
        }

        if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
            //未登录
            startActivity(LoginActivity.class);
            // Returning here skips the prompt text below, so tips keeps its layout text.
            return;
        } else if (AppConstant.getAccountType() != AppConstant.IS_MERCHANT) {
            //账号类型不是 4 时隐藏扫描按钮
            scan.setVisibility(View.GONE);
        }

        tips.setText("请输入正确的优惠券码,点击兑换");

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Any error reported by the presenter opens LoginActivity, and msg is not shown.
     */
    @Override
    public void showErrorTip(String msg) {

        //跳转登录页面
        startActivity(LoginActivity.class);


    }


    @OnClick({R.id.scan, R.id.btn_use})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scan:
                Intent intent = new Intent(getContext(), CommonScanActivity.class);
                intent.putExtra("ScanMode", 768);
                getContext().startActivity(intent);
                break;
            case R.id.btn_use:
                // The trimmed input must be non-empty. Input made only of spaces counts as empty
                // and shows the toast instead of sending a request.
                if (!code.getText().toString().trim().equals("")) {
                    mPresenter.requireCheckCoupon(code.getText().toString().trim());
                } else {
                    ToastUitl.show("优惠券码不能为空", 1000);
                }
                break;
        }
    }

    @Override
    public void returnUseCoupon(BaseBean bean) {
        // Only a reply with errcode 200 reaches isSuccess; any other errcode just shows the server
        // message.
        if (bean.getErrcode() != 200) {
            showShortToast(bean.getMessage());
            return;
        }

        if (bean.isSuccess()) {
            ToastUitl.show("优惠券兑换成功", 1000);
        } else {
            ToastUitl.show("优惠券兑换失败,请重试", 1000);
        }
    }

    @Override
    public void returnCheckCoupon(CouponCheckBean bean) {
        if (bean.getErrcode() != 200) {
            showShortToast(bean.getMessage());
            this.tips.setText(bean.getMessage());
            return;
        }
        // coupon_status arrives as a string and is parsed here. Going by the texts, 0 means
        // expired, 1 means usable and 2 means used. Any other value only reaches the log line.
        switch (Integer.parseInt(bean.getCoupon_status())) {
            case 0:
                ToastUitl.show("该优惠券已过期", 1000);
                this.tips.setText("该优惠券已过期");
                break;
            case 1:
                // Redeems the field's current trimmed text. This matches the checked code only if
                // the field was not edited while the check was pending.
                mPresenter.requireUseCoupon(code.getText().toString().trim());
                break;
            case 2:
                this.tips.setText("该优惠券已使用");
                ToastUitl.show("该优惠券已使用", 1000);
                break;
        }
        Log.d(TAG, bean.toString());
    }

    public void useCoupon() {

    }

}
