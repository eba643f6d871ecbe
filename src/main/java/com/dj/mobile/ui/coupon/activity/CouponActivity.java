/*
 * Shows a paged list of merchants and their coupons, narrowed by a search box and two drop-down
 * menus. initView builds the list adapter and the drop-down lists, then asks the presenter for
 * page 1 of coupons and for the filter options, which come back through returnCouponList and
 * returnBusinessList. Every new query resets mStartPage to 1, marks the page bean as a refresh and
 * records the request in mLastRequest, which onLoadMore copies to fetch further pages.
 * showLoading, showErrorTip and returnCouponList read the refresh flag to decide whether to
 * replace the rows, append to them or change the load-more footer.
 */
package com.dj.mobile.ui.coupon.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.dj.core.commonutils.ACache;
import com.dj.core.commonutils.ImageLoaderUtils;
import com.dj.core.commonwidget.DropDownMenu;
import com.dj.core.commonwidget.LoadingTip;
import com.dj.core.widget.swipebacklayout.SwipeBackActivity;
import com.dj.mobile.R;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.CouponMerchantBean;
import com.dj.mobile.bean.MerchantBean;
import com.dj.mobile.bean.MerchantListBean;
import com.dj.mobile.bean.MerchantRequest;
import com.dj.mobile.bean.RequestCoupon;
import com.dj.mobile.ui.coupon.adapter.ListDropDownAdapter;
import com.dj.mobile.ui.coupon.contract.CouponContract;
import com.dj.mobile.ui.coupon.model.Coupon;
import com.dj.mobile.ui.coupon.presenter.CouponListPresenter;
import com.dj.mobile.ui.webview.WebviewActivity;
import com.dj.mobile.widget.IRecyclerLoadingTipViem;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the view for CouponListPresenter and as the pull-to-refresh and load-more listener of
 * the recycler view created in initView1.
 */
public class CouponActivity extends SwipeBackActivity<CouponListPresenter,Coupon> implements CouponContract.ConponListView,OnLoadMoreListener,OnRefreshListener  {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ed_search)
    EditText ed_search;
    @Bind(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;

    /**
     * Filled with the type list first and the sort list second, the same order as headers, and
     * handed together with it to setDropDownMenu.
     */
    private List<View> popupViews = new ArrayList<>();
    private CommonRecycleViewAdapter<CouponMerchantBean.DataBean> adapter;

    private ListDropDownAdapter<MerchantBean.MerchanttypeBean> ageAdapter;
    private ListDropDownAdapter<MerchantBean.SorttypeBean> sexAdapter;
    private IRecyclerView irc;
    private LoadingTip loadedTip;
    private String headers[] = {"类型", "智能排序"};
    private String citys[] = {"不限", "武汉", "北京", "上海", "成都", "广州", "深圳", "重庆", "天津", "西安", "南京", "杭州"};
    private String ages[] = {"不限", "18岁以下", "18-22岁", "23-26岁", "27-35岁", "35岁以上"};
    private String sexs[] = {"不限", "男", "女"};
    private String constellations[] = {"不限", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
    /**
     * Next page number to request on load more. It starts at 1, each successful returnCouponList
     * adds one, and every new query resets it to 1. So after the first page arrives it is 2, and
     * onLoadMore asks for page 2.
     */
    private int mStartPage = 1;
    private int constellationPosition;
    /**
     * Index of the chosen merchant-type row. Because it defaults to 0, the first row is drawn as
     * selected until another row is tapped.
     */
    private int ageCheckPosition;
    private int sexCheckPosition;
    /**
     * The query that started the current list. onLoadMore copies its merchanttype, sorttype and
     * keyword, so later pages match the first.
     */
    private RequestCoupon mLastRequest;

    /**
     * Filled by returnBusinessList and indexed by drop-down row position, so each list must hold
     * the same entries in the same order as its adapter's rows.
     */
    private List<MerchantBean.MerchanttypeBean> merchanttypeList = new ArrayList<>();
    private List<MerchantBean.SorttypeBean> sorttypeList = new ArrayList<>();

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.main_color));
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar that was just installed, so these calls act on
        // it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Each row shows one merchant: its name, the received-coupon count, address, distance,
        // coupons grouped by type, and logo. Tapping the row opens the merchant's detail page in
        // WebviewActivity.
        adapter = new CommonRecycleViewAdapter<CouponMerchantBean.DataBean>(getContext(), R.layout.item_coupon_all) {
            @Override
            public void convert(ViewHolderHelper helper, CouponMerchantBean.DataBean jobsBean) {

                ImageView imgPhoto;
                TextView tvName;
                TextView tvHost;
                TextView tvAddress;
                TextView tvDistance;
                LinearLayout llFull;
                LinearLayout llFull1;
                LinearLayout llFull2;
                TextView tvFullsubtraction;
                ImageView btnGet1;
                TextView tvFulldelivery;
                ImageView btnGet2;
                TextView tvGiftDec;
                ImageView btnGet3;
                imgPhoto = helper.getView(R.id.img_photo);
                tvName = helper.getView(R.id.tv_name);
                tvHost = helper.getView(R.id.tv_host);
                tvAddress = helper.getView(R.id.tv_address);
                tvDistance = helper.getView(R.id.tv_distance);
                llFull = helper.getView(R.id.ll_full);
                llFull1 = helper.getView(R.id.ll_full1);
                llFull2 = helper.getView(R.id.ll_full2);
                tvFullsubtraction = helper.getView(R.id.tv_fullsubtraction);
                btnGet1 = helper.getView(R.id.btn_get_1);
                tvFulldelivery = helper.getView(R.id.tv_fulldelivery);
                btnGet2 = helper.getView(R.id.btn_get_2);
                tvGiftDec = helper.getView(R.id.tv_gift_dec);
                btnGet3 = helper.getView(R.id.btn_get_3);
                tvName.setText(jobsBean.getName());
                // The count is formatted with the hot string as the pattern, so that string needs
                // exactly one matching format specifier.
                tvHost.setText(String.format(CouponActivity.this.getString(R.string.hot), jobsBean.getCoupon_receive_sum()));
                tvAddress.setText(jobsBean.getAddress());

                tvDistance.setText(jobsBean.getDistance());
                StringBuffer buffer = new StringBuffer();
                StringBuffer buffer1 = new StringBuffer();
                StringBuffer buffer2 = new StringBuffer();
                // Coupons are grouped by type into three rows: 1 is spend-and-reduce, 2 is
                // spend-and-gift, 3 is a gift only. Each entry ends with a comma, so type 1 with
                // spend 100 and money 20 gives "满100减20,". Each row starts hidden and is shown
                // only when it has an entry.
                llFull.setVisibility(View.GONE);
                llFull1.setVisibility(View.GONE);
                llFull2.setVisibility(View.GONE);
                for (CouponMerchantBean.DataBean.CouponBean bean : jobsBean.getCoupon()) {
                    if (bean.getCoupon_type() == 1) {
                        llFull.setVisibility(View.VISIBLE);
                        buffer.append("满");
                        buffer.append(bean.getSpend_money());
                        buffer.append("减");
                        buffer.append(bean.getCoupon_money());
                        buffer.append(",");
                    } else if (bean.getCoupon_type() == 2) {
                        llFull1.setVisibility(View.VISIBLE);
                        buffer1.append("满");
                        buffer1.append(bean.getSpend_money());
                        buffer1.append("送");
                        buffer1.append(bean.getGift_dec());
                        buffer1.append(",");
                    } else if (bean.getCoupon_type() == 3) {
                        llFull2.setVisibility(View.VISIBLE);
                        buffer2.append(bean.getGift_dec());
                        buffer2.append(",");
                    }
                }
                // All three texts are set even when empty, so a recycled row never keeps the
                // previous merchant's coupon text.
                tvFullsubtraction.setText(buffer.toString());
                tvFulldelivery.setText(buffer1.toString());
                tvGiftDec.setText(buffer2.toString());


                // The merchant's logo field is appended to a fixed base path to build the image
                // address.
                ImageLoaderUtils.display(CouponActivity.this.getContext(), imgPhoto, "https://files.example/file/" + jobsBean.getLogo());
                helper.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // The merchant's detail field is passed as the page address to open, and
                        // its name is passed under the key "titel_ext".
                        bundle.putString(WebviewActivity.URL_EXT,jobsBean.getDetail());
                        bundle.putString("titel_ext",jobsBean.getName());
                        CouponActivity.this.startActivity(WebviewActivity.class,bundle);
                    }
                });
            }
        };


        // Must run before the requests below, because it creates the recycler view, the loading
        // tip and the drop-down adapters that the presenter callbacks write to.
        initView1();

        // The opening query carries only the cached location and page 1. Latitude and longitude
        // are read from ACache on every request, so a newer cached location is used by the next
        // one.
        RequestCoupon coupon = new RequestCoupon();
        coupon.latitude = ACache.get(getContext()).getAsString("location_latitude");
        coupon.longitude = ACache.get(getContext()).getAsString("location_longitude");
        coupon.page = 1;
        // Set here so the first onLoadMore has a query to copy filters from; otherwise
        // mLastRequest would still be null.
        mLastRequest = coupon;
        mPresenter.requireCouponList(coupon);

        MerchantRequest request = new MerchantRequest();
        // The reply fills both drop-down lists in returnBusinessList.
        request.type = "is_condition";
        mPresenter.requireBusinessList(request);
        ed_search.setHintTextColor(getResources().getColor(R.color.jmui_reset_password_title_color));
        ed_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                RequestCoupon coupon = new RequestCoupon();
                coupon.latitude = ACache.get(getContext()).getAsString("location_latitude");
                coupon.longitude = ACache.get(getContext()).getAsString("location_longitude");
                coupon.page = 1;
                coupon.keyword = editable.toString();
                // Marking a refresh makes returnCouponList replace the rows instead of appending
                // to them.
                adapter.getPageBean().setRefresh(true);
                mStartPage = 1;
                mLastRequest = coupon;
                mPresenter.requireCouponList(coupon);
            }
        });
    }

    private void initView1() {

        //init dropdown type
        final ListView ageListView = new ListView(this);
        ageListView.setDividerHeight(0);

        // Lists the merchant types. Its rows come from the list that returnBusinessList passes to
        // add.
        ageAdapter = new ListDropDownAdapter<MerchantBean.MerchanttypeBean>(this) {

            @Override
            public void convert(int position, MerchantBean.MerchanttypeBean item, ListDropDownAdapter.ViewHolder holder) {
                holder.mText.setText(item.getName());
                // A check position of -1 skips the styling and leaves the row's existing colours
                // in place.
                if (ageCheckPosition != -1) {
                    if (ageCheckPosition == position) {
                        holder.mText.setTextColor(CouponActivity.this.getContext().getResources().getColor(R.color.drop_down_selected));
                        holder.mText.setBackgroundResource(R.color.check_bg);
                    } else {
                        holder.mText.setTextColor(CouponActivity.this.getContext().getResources().getColor(R.color.drop_down_unselected));
                        holder.mText.setBackgroundResource(R.color.white);
                    }
                }
            }


        };

        ageListView.setAdapter(ageAdapter);

        //init dropdown sort

        final ListView sexListView = new ListView(this);
        sexListView.setDividerHeight(0);
        sexAdapter = new ListDropDownAdapter<MerchantBean.SorttypeBean>(this) {
            @Override
            public void convert(int position, MerchantBean.SorttypeBean item, ListDropDownAdapter.ViewHolder holder) {
                holder.mText.setText(item.getName());
                if (sexCheckPosition != -1) {
                    if (sexCheckPosition == position) {
                        holder.mText.setTextColor(CouponActivity.this.getContext().getResources().getColor(R.color.drop_down_selected));
                        holder.mText.setBackgroundResource(R.color.check_bg);
                    } else {
                        holder.mText.setTextColor(CouponActivity.this.getContext().getResources().getColor(R.color.drop_down_unselected));
                        holder.mText.setBackgroundResource(R.color.white);
                    }
                }
            }

        };

        sexListView.setAdapter(sexAdapter);


        popupViews.add(ageListView);
        popupViews.add(sexListView);

        // Picking a type starts a new page 1 query carrying only that merchanttype id and the
        // location. The keyword and the chosen sort are not carried over.
        ageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.getPageBean().setRefresh(true);
                mStartPage = 1;
                ageCheckPosition = position;
                ageAdapter.setCheckItem(position);
                // position indexes merchanttypeList directly, which relies on it matching the rows
                // ageAdapter draws.
                mDropDownMenu.setTabText(merchanttypeList.get(position).getName());
                mDropDownMenu.closeMenu();
                RequestCoupon coupon = new RequestCoupon();
                coupon.page = 1;
                coupon.latitude = ACache.get(getContext()).getAsString("location_latitude");
                coupon.longitude = ACache.get(getContext()).getAsString("location_longitude");
                coupon.merchanttype = merchanttypeList.get(position).getId();
                mLastRequest = coupon;
                mPresenter.requireCouponList(coupon);
            }


        });

        // Works like the type list, except the request carries the chosen sort entry's type field
        // rather than an id.
        sexListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.getPageBean().setRefresh(true);
                mStartPage = 1;
                sexCheckPosition = position;
                sexAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(sorttypeList.get(position).getName());
                mDropDownMenu.closeMenu();
                RequestCoupon coupon = new RequestCoupon();
                coupon.page = 1;
                coupon.latitude = ACache.get(getContext()).getAsString("location_latitude");
                coupon.longitude = ACache.get(getContext()).getAsString("location_longitude");
                coupon.sorttype = sorttypeList.get(position).getType();
                mLastRequest = coupon;
                mPresenter.requireCouponList(coupon);
            }
        });


        // This view wraps the recycler view and the loading tip. It is handed to setDropDownMenu
        // along with the tab titles and the two popup lists.
        IRecyclerLoadingTipViem viem = new IRecyclerLoadingTipViem(this);
        viem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        irc = viem.getIRecyclerView();
        loadedTip = viem.getLoadingTip();
        irc.setOnLoadMoreListener(this);
        irc.setOnRefreshListener(this);
        irc.setRefreshEnabled(true);
        irc.setLoadMoreEnabled(true);
        irc.setAdapter(adapter);
        irc.setLayoutManager(manager);

        //init dropdownview
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, viem);
        mDropDownMenu.setOnItemMenuClickListener(new DropDownMenu.OnItemMenuClickListener() {
            @Override
            public void OnItemMenuClick(TextView tv, int position) {
            }
        });
    }




    @OnClick(R.id.my_coupon)
    public void onViewClicked() {
        startActivity(MyCouponActivity.class);
    }

    /**
     * Fetches page mStartPage using the type, sort and keyword of mLastRequest. The refresh flag
     * is cleared so the reply is appended, and the footer shows loading until returnCouponList or
     * showErrorTip changes it. mLastRequest is not replaced here.
     */
    @Override
    public void onLoadMore(View view) {
        adapter.getPageBean().setRefresh(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        RequestCoupon coupon = new RequestCoupon();
        coupon.page = mStartPage;
        coupon.merchanttype = mLastRequest.merchanttype;
        coupon.sorttype = mLastRequest.sorttype;
        coupon.keyword = mLastRequest.keyword;
        coupon.latitude = ACache.get(getContext()).getAsString("location_latitude");
        coupon.longitude = ACache.get(getContext()).getAsString("location_longitude");
        mPresenter.requireCouponList(coupon);

    }

    /**
     * A pull refresh replaces mLastRequest with a query holding only the location and page 1.
     * Type, sort and keyword are therefore not sent for this page or for pages loaded after it.
     */
    @Override
    public void onRefresh() {
        adapter.getPageBean().setRefresh(true);
        mStartPage = 1;
        irc.setRefreshing(true);
        //发起网络请求
        RequestCoupon coupon = new RequestCoupon();
        mLastRequest = coupon;
        coupon.page = 1;
        coupon.latitude = ACache.get(getContext()).getAsString("location_latitude");
        coupon.longitude = ACache.get(getContext()).getAsString("location_longitude");
        mPresenter.requireCouponList(coupon);
    }



    @Override
    public void returnMerchant(MerchantListBean bean) {

    }


    @Override
    public void returnGetCoupon(BaseBean bean) {

    }

    /**
     * Shows the full loading state only for a refresh while the list is empty. Otherwise the
     * refresh spinner or the load-more footer shows progress.
     */
    @Override
    public void showLoading(String title) {

        if (adapter.getPageBean().isRefresh()) {
            if (adapter.getSize() <= 0) {
                loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
            }
        }
    }

    @Override
    public void stopLoading() {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    /**
     * Also stops the pull-refresh spinner, because returnCouponList calls this when a reply is
     * empty and no rows are shown.
     */
    @Override
    public void showEmpty() {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
        irc.setRefreshing(false);
    }

    /**
     * A failed refresh puts the message in the loading tip only when the list is empty, so
     * existing rows stay visible. A failed load more sets the footer to ERROR instead.
     */
    @Override
    public void showErrorTip(String msg) {

        if (adapter.getPageBean().isRefresh()) {
            if (adapter.getSize() <= 0) {
                loadedTip.setLoadingTip(LoadingTip.LoadStatus.error);
                loadedTip.setTips(msg);
            }
            irc.setRefreshing(false);
        } else {
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.ERROR);
        }

    }

    /**
     * On errcode 200 the page counter moves on, even for an empty page. A refresh then replaces
     * all rows, while a load more appends them or shows THE_END when the page is empty. Example: a
     * refresh returning 10 rows moves mStartPage from 1 to 2 and shows those 10. A later empty
     * page keeps them, shows the end footer and moves the counter to 3. Any other errcode shows
     * the server message as a toast and leaves paging as it was.
     */
    @Override
    public void returnCouponList(CouponMerchantBean result) {
        if (result.getErrcode() == 200) {
            if (result != null) {
                mStartPage++;
                // An empty reply with no rows shows the empty state. The branch below still runs,
                // so a refresh also replaces the rows with the empty list.
                if (result.getData().size() == 0 && adapter.getSize() == 0) {
                    showEmpty();
                }

                if (adapter.getPageBean().isRefresh()) {
                    irc.setRefreshing(false);
                    adapter.replaceAll(result.getData());
                } else {
                    if (result.getData().size() > 0) {
                        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                        adapter.addAll(result.getData());
                    } else {
                        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                    }
                }
            }

        } else {
            showShortToast(result.getMessage());
        }
    }

    /**
     * Back first closes an open drop-down menu, and leaves the screen only when no menu is
     * showing.
     */
    @Override
    public void onBackPressed() {
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * An empty option list leaves the current list and adapter untouched. A non-empty one becomes
     * the list used for click lookups and is added to the adapter that draws the rows.
     */
    @Override
    public void returnBusinessList(MerchantBean result) {

        if (result.getMerchanttype().size() > 0) {
            merchanttypeList = result.getMerchanttype();
            ageAdapter.add(result.getMerchanttype());
        }
        if (result.getSorttype().size() > 0) {
            sorttypeList = result.getSorttype();
            sexAdapter.add(result.getSorttype());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }
}
