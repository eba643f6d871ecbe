/*
 * Lists the user's coupons in a paged, pull-to-refresh list and links each row to its code image
 * and to the redeem screen. initView builds the row adapter, sets up the IRecyclerView and asks
 * the presenter for page 1 of the "all" list. The presenter answers through returnMyCouponList,
 * showEmpty or showErrorTip. onRefresh and onLoadMore set the adapter page bean's refresh flag
 * before they request. The callbacks then read that flag to decide whether to replace the list or
 * append to it. mStartPage is the next page to request and only advances on a response with
 * errcode 200.
 */
package com.dj.mobile.ui.coupon.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.dj.core.commonutils.ImageLoaderUtils;
import com.dj.core.imagePager.BigImagePagerActivity;
import com.dj.core.widget.swipebacklayout.SwipeBackActivity;
import com.dj.mobile.R;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.CouponBean;
import com.dj.mobile.ui.coupon.contract.CouponContract;
import com.dj.mobile.ui.coupon.model.Coupon;
import com.dj.mobile.ui.coupon.presenter.MyCouponListPresenter;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends SwipeBackActivity<MyCouponListPresenter, Coupon> implements CouponContract.MyConponListView, OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.irc_coupon)
    IRecyclerView irc;
    /**
     * Next page number to request. It starts at 1, goes back to 1 on refresh, and grows by one for
     * each response with errcode 200.
     */
    private int mStartPage = 1;
    private CommonRecycleViewAdapter<CouponBean.DataBean> couponAdapter;
    @Bind(R.id.btn_more)
    TextView btn_more;
    @Bind(R.id.more_coupon)
    TextView more_coupon;
    @Bind(R.id.bus_coupon)
    TextView bus_coupon;

    @Override
    public int getLayoutId() {
        return R.layout.act_my_coupon;
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter, so that results come back through the
        // CouponContract callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.main_color));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The account type decides which link is shown. Any type other than IS_MERCHANT gets
        // more_coupon, which opens CouponActivity, and a merchant gets bus_coupon, which opens
        // CouponMineListActivity.
        if (AppConstant.getAccountType() != AppConstant.IS_MERCHANT) {
            more_coupon.setVisibility(View.VISIBLE);
        } else {
            bus_coupon.setVisibility(View.VISIBLE);
        }
        // Fills one row from a CouponBean.DataBean: code image, amount, expiry date, exchange
        // code, merchant name, a status stamp, and a description that depends on the coupon type.
        couponAdapter = new CommonRecycleViewAdapter<CouponBean.DataBean>(getContext(), R.layout.item_my_coupon) {

            @Override
            public void convert(ViewHolderHelper helper, CouponBean.DataBean couponBean) {
                // The two click listeners below read this row's item through coupon.
                CouponBean.DataBean coupon = couponBean;
                final ImageView code = helper.getView(R.id.iv_code);
                ImageLoaderUtils.display(MyCouponActivity.this.getContext(), code, couponBean.getCode_img());
                TextView tv_money = helper.getView(R.id.tv_money);
                tv_money.setText(couponBean.getCoupons().getCoupon_money() + "");
                TextView data = helper.getView(R.id.tv_date);
                data.setText("有效期至：" + couponBean.getCoupons().getValid_endtime());
                TextView tv_num = helper.getView(R.id.tv_num);
                tv_num.setText("兑换码：" + couponBean.getExchange_code());
                TextView name = helper.getView(R.id.tv_name);
                name.setText(couponBean.getCoupons().getMerchant().getName());
                TextView tv_dec = helper.getView(R.id.tv_dec);
                LinearLayout ll_code = helper.getView(R.id.ll_code);
                ImageView is_use = helper.getView(R.id.use_status);
                // 列表项会被复用，每种状态都要重新设置可见性
                if (couponBean.getStatus() == 2) {
                    // Status 2 shows the used stamp and status 0 shows the expired stamp. Any
                    // other status hides the stamp and shows the code block.
                    is_use.setVisibility(View.VISIBLE);
                    is_use.setImageDrawable(getResources().getDrawable(R.drawable.img_coupon_used));
                    // INVISIBLE rather than GONE keeps the code block's space, so stamped rows
                    // keep the same height as active rows.
                    ll_code.setVisibility(View.INVISIBLE);
                } else if (couponBean.getStatus() == 0) {
                    is_use.setVisibility(View.VISIBLE);
                    is_use.setImageDrawable(getResources().getDrawable(R.drawable.img_coupon_overdue));
                    ll_code.setVisibility(View.INVISIBLE);
                } else {
                    is_use.setVisibility(View.GONE);
                    ll_code.setVisibility(View.VISIBLE);
                }
                // Types 1 and 2 both print the spend threshold and the amount but with different
                // wording. Type 3 prints the amount alone. For example, type 1 with spend 100 and
                // money 10 gives "消费满100元减10元". Any other type sets no text here.
                switch (couponBean.getCoupons().getCoupon_type()) {
                    case 1:
                        tv_dec.setText("消费满" + couponBean.getCoupons().getSpend_money() + "元减" + couponBean.getCoupons().getCoupon_money() + "元");
                        break;
                    case 2:
                        tv_dec.setText("消费满" + couponBean.getCoupons().getSpend_money() + "元送" + couponBean.getCoupons().getCoupon_money() + "元");
                        break;
                    case 3:
                        tv_dec.setText("抵扣券" + couponBean.getCoupons().getCoupon_money() + "元");
                        break;
                }
                // Tapping the code image opens a full-screen pager that holds only this one image
                // and starts at index 0.
                helper.setOnClickListener(R.id.iv_code, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        List<String> imgurl = new ArrayList<String>();
                        imgurl.add(coupon.getCode_img());
                        BigImagePagerActivity.startImagePagerActivity((Activity) mContext, imgurl, 0);
                    }
                });
                // Tapping the row body opens UseCouponActivity with the exchange code under
                // "result". UseCouponActivity reads that key to prefill and check the code.
                helper.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("result", coupon.getExchange_code());
                        startActivity(UseCouponActivity.class, bundle);
                    }
                });

            }
        };
        irc = (IRecyclerView) findViewById(R.id.irc_coupon);
        irc.setAdapter(couponAdapter);
        irc.setHasFixedSize(true);
        irc.setNestedScrollingEnabled(false);
        irc.setRefreshEnabled(true);
        irc.setLoadMoreEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setLayoutManager(linearLayoutManager);
        // Asks for the first page of the "all" list; the answer arrives in returnMyCouponList.
        mPresenter.requireMyCouponList(mStartPage, "all");

    }

    @Override
    public void showLoading(String msg) {
        if (couponAdapter.getPageBean().isRefresh()) {
            if (couponAdapter.getSize() <= 0) {
            }
        }
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showEmpty() {
        // An empty result only stops the refresh spinner and leaves the list and the footer as
        // they are.
        irc.setRefreshing(false);

    }

    @Override
    public void showErrorTip(String msg) {
        // On a refresh, the spinner stops. On load-more, the footer switches to its error state.
        if (couponAdapter.getPageBean().isRefresh()) {
            irc.setRefreshing(false);
        } else {
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.ERROR);
        }
    }

    @Override
    public void onRefresh() {
        // The flag must be set before the request, because returnMyCouponList and showErrorTip
        // read it to choose between replace and append, and between the spinner and the footer.
        couponAdapter.getPageBean().setRefresh(true);
        mStartPage = 1;
        irc.setRefreshing(true);
        mPresenter.requireMyCouponList(mStartPage, "all");
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Asks for mStartPage as it stands; it already points past the last loaded page, because
        // each successful response moved it forward.
        couponAdapter.getPageBean().setRefresh(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        mPresenter.requireMyCouponList(mStartPage, "all");

    }

    @OnClick({R.id.btn_more, R.id.more_coupon, R.id.bus_coupon})
    public void onViewClicked(View view) {
        // btn_more and more_coupon both open CouponActivity, while bus_coupon opens
        // CouponMineListActivity.
        switch (view.getId()) {
            case R.id.btn_more:
                startActivity(CouponActivity.class);
                break;
            case R.id.more_coupon:
                startActivity(CouponActivity.class);
                break;
            case R.id.bus_coupon:
                startActivity(CouponMineListActivity.class);
                break;
        }

    }

    @Override
    public void returnMyCouponList(CouponBean couponBean) {
        Log.d("MyCoupon", couponBean.toString());
        // A non-200 errcode shows the server message and returns before mStartPage changes, so the
        // next request asks for the same page again.
        if (couponBean.getErrcode() != 200) {
            showShortToast(couponBean.getMessage());
            return;
        }


        if (couponBean != null) {
            // Example: after the first load mStartPage is 2, the next load-more asks for page 2
            // and moves it to 3, and a refresh resets it to 1 and this line makes it 2 again.
            mStartPage++;
            if (couponAdapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                couponAdapter.replaceAll(couponBean.getData());
            } else {
                // A non-empty page is appended and the footer is hidden. An empty page sets the
                // footer to THE_END, and mStartPage has still advanced above.
                if (couponBean.getData().size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    couponAdapter.addAll(couponBean.getData());
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
            // btn_more appears only when the list is empty after this response, whether it came
            // from a refresh or a load-more.
            if (couponAdapter.getSize() <= 0) {
                btn_more.setVisibility(View.VISIBLE);

            } else {
                btn_more.setVisibility(View.GONE);
            }
        }


    }

}
