/*
 * Shows the user's coupons in a paged, pull-to-refresh list and talks to CouponMineListPresenter
 * through the ConponMineListView callbacks. initView builds the adapter and a single RequestCoupon
 * whose type comes from the fragment arguments, then fires the first request. onRefresh and
 * onLoadMore reuse that request with a new page number. Before each request the adapter's page
 * bean records whether it is a refresh. returnCouponList and showErrorTip read that flag to choose
 * between replacing rows, appending them, or updating the load-more footer.
 */
package com.dj.mobile.ui.coupon.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.dj.core.base.BaseFragment;
import com.dj.core.commonwidget.LoadingTip;
import com.dj.mobile.R;
import com.dj.mobile.bean.CouponMineMerchantBean;
import com.dj.mobile.bean.RequestCoupon;
import com.dj.mobile.ui.coupon.contract.CouponContract;
import com.dj.mobile.ui.coupon.model.Coupon;
import com.dj.mobile.ui.coupon.presenter.CouponMineListPresenter;

public class CouponFragment extends BaseFragment<CouponMineListPresenter, Coupon> implements CouponContract.ConponMineListView, OnRefreshListener, OnLoadMoreListener {

    /**
     * The bound fields stay non-private so CouponFragment$$ViewBinder can assign them.
     */
    @Bind(R.id.irc)
    IRecyclerView irc;
    @Bind(R.id.irc_star)
    RecyclerView ircStar;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    private CommonRecycleViewAdapter<CouponMineMerchantBean.DataBean> couponAdapter;
    /**
     * Next page to ask for. returnCouponList advances it on every non-null response: it is 1
     * before the first load, 2 after it, and 3 after one successful load-more.
     */
    private int mStartPage = 1;
    private String mVideoType;
    private RequestCoupon couponRequest;

    @Override
    protected int getLayoutResource() {
        return R.layout.framents_news;
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter before any request is made.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // Without arguments, mVideoType stays null and the request goes out with a null type.
        if (getArguments() != null) {
            mVideoType = getArguments().getString("VIDEO_TYPE");
        }
        couponAdapter = new CommonRecycleViewAdapter<CouponMineMerchantBean.DataBean>(getContext(), R.layout.item_coupon_mine) {
            @Override
            public void convert(ViewHolderHelper holderHelper, CouponMineMerchantBean.DataBean bean) {
                TextView tv_name = (TextView) holderHelper.getView(R.id.tv_name);
                TextView tv_time = (TextView) holderHelper.getView(R.id.tv_time);
                TextView tv_nums = (TextView) holderHelper.getView(R.id.tv_nums);
                TextView tv_used = (TextView) holderHelper.getView(R.id.tv_used);
                tv_name.setText(bean.getGift_dec());
                tv_time.setText("有效期至："+bean.getValid_endtime());
                tv_nums.setText(""+bean.getSend_num());
                tv_used.setText(""+bean.getReceive_num());
            }
        };

        irc.setAdapter(couponAdapter);
        irc.setHasFixedSize(true);
        irc.setRefreshEnabled(true);
        irc.setLoadMoreEnabled(true);
        irc.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setLayoutManager(manager);
        // The adapter was created just above, so it is always empty here and the request is always
        // built. onRefresh and onLoadMore rely on couponRequest being non-null.
        if (couponAdapter.getSize() <= 0) {
            couponRequest = new RequestCoupon();
            couponRequest.type = mVideoType;
            mPresenter.requireMineCouponList(couponRequest);
        }
    }

    @Override
    public void onRefresh() {
        // Setting the refresh flag first makes the response replace the rows instead of appending
        // them.
        couponAdapter.getPageBean().setRefresh(true);
        mStartPage = 1;
        irc.setRefreshing(true);
        couponRequest.page = mStartPage;
        mPresenter.requireMineCouponList(couponRequest);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        couponAdapter.getPageBean().setRefresh(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Sends the current mStartPage, which the last response has already advanced.
        couponRequest.page = mStartPage;
        mPresenter.requireMineCouponList(couponRequest);
    }

    @Override
    public void showLoading(String title) {
        // The full-area loading tip appears only for a refresh of an empty list, so existing rows
        // stay visible during later loads.
        if (couponAdapter.getPageBean().isRefresh() && couponAdapter.getSize() <= 0) {
            loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        }
    }


    @Override
    public void showEmpty() {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.error);
    }

    @Override
    public void stopLoading() {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showErrorTip(String msg) {
        // A failed refresh shows the message in place of the list only when no rows exist. A
        // failed load-more just switches the footer to its error state.
        if (couponAdapter.getPageBean().isRefresh()) {
            if (couponAdapter.getSize() <= 0) {
                loadedTip.setLoadingTip(LoadingTip.LoadStatus.error);
                loadedTip.setTips(msg);
            }
            irc.setRefreshing(false);
        } else {
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.ERROR);
        }
    }

    @Override
    public void returnCouponList(CouponMineMerchantBean bean) {
        if (bean != null) {
            mStartPage++;
            // getData must be non-null here. An empty page on an empty list shows the empty tip,
            // and processing continues below.
            if (bean.getData().size() == 0 && couponAdapter.getSize() == 0) {
                showEmpty();
            }
            if (couponAdapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                couponAdapter.replaceAll(bean.getData());
            } else {
                // On load-more, a non-empty page is appended and the footer hidden. An empty page
                // sets the footer to THE_END.
                if (bean.getData().size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    couponAdapter.addAll(bean.getData());
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }
    }

}
