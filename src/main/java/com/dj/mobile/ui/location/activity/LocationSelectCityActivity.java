/*
 * Shows a city picker: a top bar, three header grids for the located, recently visited and hot
 * cities, then a list of all cities sorted by the index bar's helper, with a side index bar and
 * suspended section titles. initView builds the headers and adapters. If a city list is cached
 * under "citys", it fills everything from that cache and asks the presenter again two seconds
 * later; otherwise it asks the presenter at once. returnCitys caches the answer and either fills
 * the lists for the first time or refills them. The three header beans and the body rows are
 * combined in mSourceDatas, which the index bar and the title decoration read, so the three must
 * be rebuilt together. Picking a city posts it on "refresh_location", stores its code under
 * "city_code" and closes the page.
 */
package com.dj.mobile.ui.location.activity;

import android.Manifest;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.irecyclerview.universaladapter.recyclerview.DividerItemDecoration;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dj.core.commonutils.ACache;
import com.dj.core.widget.swipebacklayout.SwipeBackActivity;
import com.dj.mobile.R;
import com.dj.mobile.bean.BaiDuCityBean;
import com.dj.mobile.ui.location.adapter.MeituanAdapter;
import com.dj.mobile.ui.location.model.BaiduCity;
import com.dj.mobile.ui.location.model.CityContract;
import com.dj.mobile.ui.location.model.CityPresenter;
import com.dj.mobile.ui.location.model.MeiTuanBean;
import com.dj.mobile.ui.location.model.MeituanHeaderBean;
import com.dj.mobile.ui.location.model.MeituanTopHeaderBean;
import com.dj.mobile.ui.location.utils.CommonAdapter;
import com.dj.mobile.ui.location.utils.HeaderRecyclerAndFooterWrapperAdapter;
import com.dj.mobile.ui.location.utils.OnItemClickListener;
import com.dj.mobile.ui.location.utils.ViewHolder;
import com.githang.statusbar.StatusBarCompat;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class LocationSelectCityActivity extends SwipeBackActivity<CityPresenter, BaiduCity> implements CityContract.CityView {

    /**
     * Body rows of the full city list; it stays null until the first task posted by initDatas
     * creates it, and returnCitys later clears and refills that same list.
     */
    private List<MeiTuanBean> mBodyDatas;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.indexBar)
    IndexBar indexBar;
    @Bind(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    @Bind(R.id.btn_right_action)
    TextView btnRightAction;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Filled with findViewById in initView from the same ids that the bound rv, indexBar and
     * tvSideBarHint fields use.
     */
    private RecyclerView mRv;
    private IndexBar mIndexBar;
    private TextView mTvSideBarHint;
    private LinearLayoutManager mManager;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    private MeituanAdapter mAdapter;
    private SuspensionDecoration mDecoration;
    /**
     * Three header beans in a fixed order: index 0 is the located city, 1 the recently visited
     * cities and 2 the hot cities. Each one sits at adapter position index + 1, because the top
     * bar comes first.
     */
    private List<MeituanHeaderBean> mHeaderDatas;
    private Context mContext;
    /**
     * What the index bar and the suspension decoration index: the three header beans first, then
     * the sorted body rows, so mSourceDatas index k matches adapter position k + 1.
     */
    private List<BaseIndexPinyinBean> mSourceDatas;
    /**
     * Holds the city most recently tapped or reverse-geocoded; onViewClicked posts it as is, so it
     * is null if nothing has set it yet.
     */
    private String location;
    private static final String TAG = "zxt";
    /**
     * Set when initView finds a cached city list, so that returnCitys refills the lists already
     * built instead of calling initDatas a second time.
     */
    private boolean hasHistoyCity = false;

    OnGetGeoCoderResultListener GeoListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            // A forward geocode result is not used; failure and success both return without any
            // effect.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                PoiInfo info = new PoiInfo();
                info.address = result.getAddress();
                info.location = result.getLocation();
                info.name = "[当前位置]";
                // location gets the geocoded city, but the header below shows the string cached
                // under "city".
                location = result.getAddressDetail().city;
                //刷新定位城市
                MeituanHeaderBean header = mHeaderDatas.get(0);
                header.getCityList().clear();
                MeiTuanBean cityBean = new MeiTuanBean();
                cityBean.setCity(ACache.get(getContext()).getAsString("city"));
                header.getCityList().add(cityBean);
                // Adapter position 1 is the located-city header, because position 0 holds the top
                // bar.
                mHeaderAdapter.notifyItemRangeChanged(1, 1);
            }
        }
    };

    @Override
    public void initPresenter() {
        // Gives the presenter this activity as its view and mModel as its model.
        mPresenter.setVM(this, mModel);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system result to EasyPermissions, with this activity as the object that
        // receives the outcome.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions,
                grantResults, LocationSelectCityActivity.this);
    }

    @Override
    public void onPermissionsDeniedCallBack(int requestCode, List perms) {
        super.onPermissionsDeniedCallBack(requestCode, perms);
        // 200 is the request code used by the location permission request in initView.
        if (requestCode == 200) {
            if (perms.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                Toast.makeText(getApplicationContext(), "没有定位权限无法使用定位功能", Toast.LENGTH_SHORT).show();

            }
        }
    }

    @Override
    public void onPermissionsGrantedCallBack(int requestCode,List perms) {
        super.onPermissionsGrantedCallBack(requestCode, perms);
        if (requestCode == 200) {
            if (perms.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {

            }
        }
    }

    @Override
    public void initView() {
        //读取缓存中的历史城市数据
        BaiDuCityBean bean = (BaiDuCityBean) ACache.get(getContext()).getAsObject("citys");
        //如果有的话，就加载历史数据
        if (bean != null) {
            hasHistoyCity = true;
            // initDatas runs here before the adapters, decoration and index bar below exist. It
            // only posts its work, so those tasks run on the main thread after initView returns,
            // when the fields are set.
            initDatas(bean);
            // Asks the presenter again two seconds after the cached list is shown; because
            // hasHistoyCity is true, returnCitys then refills the existing lists.
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.requireCityList();
                }
            }, 2000);
        } else {
            //加载网络数据
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.requireCityList();
                }
            }, 0);
        }

        // Requests fine location with code 200; a denial is reported in
        // onPermissionsDeniedCallBack.
        EasyPermissions.requestPermissions(LocationSelectCityActivity.this,
                "系统申请所需权限", 200, Manifest.permission.ACCESS_FINE_LOCATION);
        StatusBarCompat.setStatusBarColor(LocationSelectCityActivity.this, getResources().getColor(R.color.main_color));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("位置选择");
        mContext = this;

        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRv = (RecyclerView) findViewById(R.id.rv);
        //初始化数据
        mRv.setLayoutManager(mManager = new LinearLayoutManager(this));
        mSourceDatas = new ArrayList<>();
        mHeaderDatas = new ArrayList<>();
        List<MeiTuanBean> cityList = new ArrayList<>();
        MeiTuanBean cityBean = new MeiTuanBean();
        // This placeholder entry stays in the located-city header until initDatas or a reverse
        // geocode replaces it with the cached "city" value.
        cityBean.setCity("定位中");
        cityList.add(cityBean);
        mHeaderDatas.add(new MeituanHeaderBean(cityList, "定位城市", "定"));

        ArrayList<MeiTuanBean> lateCitys = new ArrayList<>();
        mHeaderDatas.add(new MeituanHeaderBean(lateCitys, "最近访问城市", "最"));

        ArrayList<MeiTuanBean> hotCitys = new ArrayList<>();
        mHeaderDatas.add(new MeituanHeaderBean(hotCitys, "热门城市", "热"));

        // The headers go in first so that their index entries come before every body row.
        mSourceDatas.addAll(mHeaderDatas);
        // mBodyDatas is still null at this point; initDatas later hands the adapter its list
        // through setDatas.
        mAdapter = new MeituanAdapter(this, R.layout.meituan_item_select_city, mBodyDatas);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                location = ((MeiTuanBean) item).getCity();
                mRxManager.post("refresh_location", location);

                ArrayList<MeiTuanBean> latelyCitys = (ArrayList<MeiTuanBean>) ACache.get(getContext()).getAsObject("latelyCitys");
                if (latelyCitys == null) {
                    latelyCitys = new ArrayList<>();
                }
                // The tapped city is appended with no check for an earlier copy, so choosing the
                // same city twice stores it twice, and the list is not trimmed here.
                latelyCitys.add(((MeiTuanBean) item));
                ACache.get(getContext()).put("latelyCitys", latelyCitys);
                ACache.get(getContext()).put("city_code",((MeiTuanBean) item).getCityCode());
                finish();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                return false;
            }
        });
        // Wraps the body adapter so that the four header views come before the city rows.
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object model) {
                // The top bar shows one line of text; each of the other three headers holds a
                // nested three-column grid of its bean's cities.
                switch (layoutId) {
                    case R.layout.meituan_item_header_top:
                        holder.setText(R.id.tvCurrent, ((MeituanTopHeaderBean) model).getTxt());
                        break;
                    case R.layout.meituan_item_header:
                        final MeituanHeaderBean headerBean = (MeituanHeaderBean) model;
                        RecyclerView rv = holder.getView(R.id.rvCity);
                        // getCityList() is read each time the header binds, so a list later
                        // swapped in with setCityList only appears after that header position is
                        // notified.
                        rv.setAdapter(new CommonAdapter<MeiTuanBean>(mContext, R.layout.meituan_item_header_item, headerBean.getCityList()) {
                            @Override
                            public void convert(com.dj.mobile.ui.location.utils.ViewHolder holder, final MeiTuanBean cityName) {
                                holder.setText(R.id.tvName, cityName.getCity());
                                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Unlike a tap on a body row, a tap on a header city posts
                                        // and stores its code but does not add it to
                                        // "latelyCitys".
                                        location = cityName.getCity();
                                        mRxManager.post("refresh_location", location);
                                        ACache.get(getContext()).put("city_code",cityName.getCityCode());
                                        finish();
                                    }
                                });
                            }


                        });
                        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
                        break;
                    default:
                        break;
                }

            }
        };
        // When the caller passed no "currentCity" extra, the top bar falls back to a fixed default
        // text.
        String currentCity = getIntent().getStringExtra("currentCity");
        if (currentCity == null) {
            mHeaderAdapter.setHeaderView(0, R.layout.meituan_item_header_top, new MeituanTopHeaderBean("当前：中山"));
        } else {
            mHeaderAdapter.setHeaderView(0, R.layout.meituan_item_header_top, new MeituanTopHeaderBean("当前:" + currentCity));
        }
        // Header positions 1 to 3 take the beans in mHeaderDatas order, which the notify ranges
        // used later depend on.
        mHeaderAdapter.setHeaderView(1, R.layout.meituan_item_header, mHeaderDatas.get(0));
        mHeaderAdapter.setHeaderView(2, R.layout.meituan_item_header, mHeaderDatas.get(1));
        mHeaderAdapter.setHeaderView(3, R.layout.meituan_item_header, mHeaderDatas.get(2));

        mRv.setAdapter(mHeaderAdapter);
        // Both header counts work out as 4 header views minus 3 header beans, which is 1. Only the
        // top bar has no entry in mSourceDatas, so the decoration skips one adapter position
        // before matching rows to mSourceDatas.
        mRv.addItemDecoration(mDecoration = new SuspensionDecoration(this, mSourceDatas)
                .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics()))
                .setColorTitleBg(0xffefefef)
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()))
                .setColorTitleFont(mContext.getResources().getColor(android.R.color.black))
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderDatas.size()));
        mRv.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        mTvSideBarHint = (TextView) findViewById(R.id.tvSideBarHint);//HintTextView
        mIndexBar = (IndexBar) findViewById(R.id.indexBar);//IndexBar

        // The same offset of 1 lets a touched index letter be mapped to the right adapter position
        // through mManager.
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager)//设置RecyclerView的LayoutManager
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderDatas.size());

    }

    /**
     * Builds the body list and the three headers from a city bean in two tasks posted to the main
     * thread. Both tasks run after the current call returns, so this works even when called from
     * initView before the adapters exist.
     */
    private void initDatas(BaiDuCityBean bean) {
        final ArrayList<BaiDuCityBean.City> basic = bean.getBasic();
        final ArrayList<BaiDuCityBean.City> hot = bean.getHot();
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                mBodyDatas = new ArrayList<>();
                // Each basic city becomes a body row that carries its name, with its id as the
                // city code.
                for (int i = 0; i < basic.size(); i++) {
                    MeiTuanBean meiTuanBean = new MeiTuanBean();
                    meiTuanBean.setCity(basic.get(i).getName());
                    meiTuanBean.setCityCode(basic.get(i).getId());
                    mBodyDatas.add(meiTuanBean);
                }
                //先排序
                mIndexBar.getDataHelper().sortSourceDatas(mBodyDatas);

                mAdapter.setDatas(mBodyDatas);
                mHeaderAdapter.notifyDataSetChanged();

                // Appended after the three header beans added in initView, so for example body row
                // 0 is mSourceDatas index 3 and adapter position 4.
                mSourceDatas.addAll(mBodyDatas);
                mIndexBar.setmSourceDatas(mSourceDatas)//设置数据
                        .invalidate();
                mDecoration.setmDatas(mSourceDatas);
            }
        }, 0);
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {


                MeituanHeaderBean meituanHeaderBean = mHeaderDatas.get(0);
                List<MeiTuanBean> cityList = meituanHeaderBean.getCityList();
                cityList.clear();
                MeiTuanBean cityBean = new MeiTuanBean();
                // getAsString gives null when no "city" is cached, and that null is stored as the
                // row's city as is.
                cityBean.setCity(ACache.get(getContext()).getAsString("city"));
                cityList.add(cityBean);

                // Recent cities are copied into new beans that keep only the name and code; with
                // no cache the header gets an empty list.
                ArrayList<MeiTuanBean> latelyCitys = (ArrayList<MeiTuanBean>) ACache.get(getContext()).getAsObject("latelyCitys");
                MeituanHeaderBean header = mHeaderDatas.get(1);
                List<MeiTuanBean> cityList1 = new ArrayList<>();
                if (latelyCitys != null) {
                    for (int i = 0; i < latelyCitys.size(); i++) {
                        MeiTuanBean bean1 = new MeiTuanBean();
                        bean1.setCity(latelyCitys.get(i).getCity());
                        bean1.setCityCode(latelyCitys.get(i).getCityCode());
                        cityList1.add(bean1);
                    }
                }

                // The bean gets a new list, and the header shows it once the notify below rebinds
                // it and builds a new grid adapter from getCityList().
                header.setCityList(cityList1);

                MeituanHeaderBean header2 = mHeaderDatas.get(2);
                List<MeiTuanBean> cityList2 = new ArrayList<>();
                for (int j = 0; j < hot.size(); j++) {
                    MeiTuanBean bean1 = new MeiTuanBean();
                    bean1.setCity(hot.get(j).getName());
                    bean1.setCityCode(hot.get(j).getId());
                    cityList2.add(bean1);

                }
                header2.setCityList(cityList2);
                // Positions 1, 2 and 3 are the three headers, so all of them rebind with their new
                // lists.
                mHeaderAdapter.notifyItemRangeChanged(1, 3);
            }
        }, 0);


    }

    /**
     * Adds two fixed city names five times each, which is ten rows, then sorts again and rebuilds
     * mSourceDatas so the index stays in line with the adapter.
     */
    public void updateDatas(View view) {
        for (int i = 0; i < 5; i++) {
            mBodyDatas.add(new MeiTuanBean("东京"));
            mBodyDatas.add(new MeiTuanBean("大阪"));
        }
        //先排序
        mIndexBar.getDataHelper().sortSourceDatas(mBodyDatas);
        // mSourceDatas is cleared before it is refilled, so the header beans are not added a
        // second time.
        mSourceDatas.clear();
        mSourceDatas.addAll(mHeaderDatas);
        mSourceDatas.addAll(mBodyDatas);
        mHeaderAdapter.notifyDataSetChanged();
        mIndexBar.invalidate();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_meituan;
    }

    //发送当前选择的位置并关闭页面
    @OnClick(R.id.btn_right_action)
    public void onViewClicked() {
        // Posts whatever location holds at this moment, even if no city has been picked, then
        // closes the page.
        mRxManager.post("refresh_location", location);
        finish();
    }

    @Override
    public void returnCitys(BaiDuCityBean value) {
        Log.d(TAG, value.toString());
        // Cached so that the next visit's initView can show this list before the network answers.
        ACache.get(getContext()).put("citys", value);
        final ArrayList<BaiDuCityBean.City> basic = value.getBasic();
        final ArrayList<BaiDuCityBean.City> hot = value.getHot();
        // When a cached list is already on screen, the lists are refilled in place; otherwise
        // initDatas builds them for the first time.
        if (hasHistoyCity) {//如果有历史城市数据就更新
            //先重置之前的数据
            mBodyDatas.clear();
            for (int i = 0; i < basic.size(); i++) {
                MeiTuanBean meiTuanBean = new MeiTuanBean();
                meiTuanBean.setCity(basic.get(i).getName());
                meiTuanBean.setCityCode(basic.get(i).getId());
                mBodyDatas.add(meiTuanBean);

            }
            mIndexBar.getDataHelper().sortSourceDatas(mBodyDatas);
            mAdapter.notifyDataSetChanged();
            mSourceDatas.clear();
            // mSourceDatas is rebuilt from scratch so the old body rows don't stay behind the new
            // ones.
            mSourceDatas.addAll(mHeaderDatas);
            mSourceDatas.addAll(mBodyDatas);
            mIndexBar.setmSourceDatas(mSourceDatas)
                    .invalidate();
            // Only the hot-city header is replaced here; the located and recent headers keep what
            // initDatas set.
            MeituanHeaderBean header2 = mHeaderDatas.get(2);
            List<MeiTuanBean> cityList2 = new ArrayList<>();
            for (int j = 0; j < hot.size(); j++) {
                MeiTuanBean bean1 = new MeiTuanBean();
                bean1.setCity(hot.get(j).getName());
                bean1.setCityCode(hot.get(j).getId());
                cityList2.add(bean1);

            }
            header2.setCityList(cityList2);
            // Adapter position 3 is the hot-city header: mHeaderDatas index 2 plus one for the top
            // bar.
            mHeaderAdapter.notifyItemRangeChanged(3, 1);

        } else {
            initDatas(value);
        }
    }
}
