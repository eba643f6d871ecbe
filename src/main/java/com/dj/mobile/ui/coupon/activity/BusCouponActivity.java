/*
 * Shows a list of merchants and their coupons under a toolbar with an up arrow. initView uses the
 * already-bound toolbar, builds an adapter that fills one row per CouponMerchantBean.DataBean, and
 * attaches it with a vertical layout. Tapping a row opens WebviewActivity for that merchant, and
 * the new-coupon button opens UseCouponActivity.
 */
package com.dj.mobile.ui.coupon.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.dj.core.commonutils.ImageLoaderUtils;
import com.dj.core.widget.swipebacklayout.SwipeBackActivity;
import com.dj.mobile.R;
import com.dj.mobile.bean.CouponMerchantBean;
import com.dj.mobile.ui.webview.WebviewActivity;
import com.githang.statusbar.StatusBarCompat;

public class BusCouponActivity extends SwipeBackActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.irc_coupon)
    IRecyclerView irc;

    /**
     * Built once in initView, with one row per DataBean in its item list.
     */
    private CommonRecycleViewAdapter<CouponMerchantBean.DataBean> couponAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_bus_coupon;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.main_color));
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was just installed; the up
        // arrow is shown and the default title text is hidden.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // convert runs each time a row is bound and sets every view from the bean, so a recycled
        // row keeps nothing from its previous merchant.
        couponAdapter = new CommonRecycleViewAdapter<CouponMerchantBean.DataBean>(getContext(), R.layout.item_coupon_all) {
            @Override
            public void convert(ViewHolderHelper helper, final CouponMerchantBean.DataBean jobsBean) {
                ImageView imgPhoto = helper.getView(R.id.img_photo);
                TextView tvName = helper.getView(R.id.tv_name);
                TextView tvHost = helper.getView(R.id.tv_host);
                TextView tvAddress = helper.getView(R.id.tv_address);
                TextView tvDistance = helper.getView(R.id.tv_distance);

                LinearLayout llFull = helper.getView(R.id.ll_full);
                LinearLayout llFull1 = helper.getView(R.id.ll_full1);
                LinearLayout llFull2 = helper.getView(R.id.ll_full2);
                TextView tvFullSubtraction = helper.getView(R.id.tv_fullsubtraction);
                ImageView btnGet1 = helper.getView(R.id.btn_get_1);

                TextView tvFullDelivery = helper.getView(R.id.tv_fulldelivery);
                ImageView btnGet2 = helper.getView(R.id.btn_get_2);
                TextView tvGiftDec = helper.getView(R.id.tv_gift_dec);
                ImageView btnGet3 = helper.getView(R.id.btn_get_3);

                tvName.setText(jobsBean.getName());
                // The hot string resource is a format pattern that takes the merchant's hot value.
                tvHost.setText(String.format(getString(R.string.hot), jobsBean.getHot()));
                tvAddress.setText(jobsBean.getAddress());
                tvDistance.setText(jobsBean.getDistance());

                StringBuffer couponBuffer1 = new StringBuffer();
                StringBuffer couponBuffer2 = new StringBuffer();
                StringBuffer couponBuffer3 = new StringBuffer();
                // Each section starts hidden and is shown only when a coupon of its type exists;
                // without this reset a recycled row could keep a section from an earlier merchant.
                llFull.setVisibility(View.GONE);
                llFull1.setVisibility(View.GONE);
                llFull2.setVisibility(View.GONE);
                // Coupons are grouped by coupon_type, and each entry ends in a comma that is not
                // trimmed. For example, type 1 coupons 100/20 and 200/50 give 满100减20,满200减50,
                // while type 2 gives 满{send_num}送{gift_dec}, and type 3 keeps only gift_dec. Other
                // types are skipped.
                for (CouponMerchantBean.DataBean.CouponBean couponBean : jobsBean.getCoupon()) {
                    if (couponBean.getCoupon_type() == 1) {
                        llFull.setVisibility(View.VISIBLE);
                        couponBuffer1.append("满");
                        couponBuffer1.append(couponBean.getSend_num());
                        couponBuffer1.append("减");
                        couponBuffer1.append(couponBean.getCoupon_money());
                        couponBuffer1.append(",");
                    } else if (couponBean.getCoupon_type() == 2) {
                        llFull1.setVisibility(View.VISIBLE);
                        couponBuffer2.append("满");
                        couponBuffer2.append(couponBean.getSend_num());
                        couponBuffer2.append("送");
                        couponBuffer2.append(couponBean.getGift_dec());
                        couponBuffer2.append(",");
                    } else if (couponBean.getCoupon_type() == 3) {
                        llFull2.setVisibility(View.VISIBLE);
                        couponBuffer3.append(couponBean.getGift_dec());
                        couponBuffer3.append(",");
                    }
                }
                // Text is set even for hidden sections, so an empty buffer clears text left over
                // from a recycled row.
                tvFullSubtraction.setText(couponBuffer1.toString());
                tvFullDelivery.setText(couponBuffer2.toString());
                tvGiftDec.setText(couponBuffer3.toString());

                // The merchant's logo value is appended to a fixed file URL and loaded into the
                // row image.
                String url = "https://www.app-host.example/file/" + jobsBean.getLogo();
                ImageLoaderUtils.display(BusCouponActivity.this.getContext(), imgPhoto, url);

                // The listener captures this row's final jobsBean and passes its detail as the
                // page URL and its name under the key titel_ext.
                helper.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString(WebviewActivity.URL_EXT, jobsBean.getDetail());
                        bundle.putString("titel_ext", jobsBean.getName());
                        startActivity(WebviewActivity.class, bundle);
                    }
                });
            }
        };
        // Looks up the list again by the id the binder used, then sets the adapter, a fixed-size
        // hint and a vertical layout.
        irc = (IRecyclerView) findViewById(R.id.irc_coupon);
        irc.setAdapter(couponAdapter);
        irc.setHasFixedSize(true);
        irc.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setLayoutManager(manager);
    }

    /**
     * Both handled ids open UseCouponActivity without extras, and any other id does nothing.
     */
    @OnClick(R.id.btn_new_coupon)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_new_coupon:
                startActivity(UseCouponActivity.class);
                break;
            case R.id.btn_new:
                startActivity(UseCouponActivity.class);
                break;
            default:
                break;
        }
    }
}
