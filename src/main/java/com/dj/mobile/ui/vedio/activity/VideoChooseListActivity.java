/*
 * Lets the user pick one of their own videos from a paged list and return it to the caller as an
 * activity result. initView builds the list adapter and wires refresh and load-more to the
 * presenter, then requests page 1. returnMineVideosListData either replaces or appends rows,
 * depending on the refresh flag set by onRefresh or onLoadMore. Tapping a row ends the screen with
 * the chosen item, and any presenter error sends the user to the login screen.
 */
package com.dj.mobile.ui.vedio.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.SpacesItemDecoration;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.dj.core.commonutils.ImageLoaderUtils;
import com.dj.core.commonutils.TimeUtil;
import com.dj.core.widget.swipebacklayout.SwipeBackActivity;
import com.dj.mobile.R;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.ShowCityBean;
import com.dj.mobile.bean.ShowVideoBean;
import com.dj.mobile.bean.VideosBean;
import com.dj.mobile.ui.account.activity.LoginActivity;
import com.dj.mobile.ui.vedio.contract.VideosContract;
import com.dj.mobile.ui.vedio.model.VideosModel;
import com.dj.mobile.ui.vedio.presenter.VideoChoocesListPresenter;
import com.githang.statusbar.StatusBarCompat;

public class VideoChooseListActivity extends SwipeBackActivity<VideoChoocesListPresenter, VideosModel>
        implements VideosContract.ChoocesListView, OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.irc)
    IRecyclerView irc;
    /**
     * Intent extra key under which the chosen VideosBean.DataBean is returned in the result.
     */
    public static final String VIDEO_DATA = "video_data";

    private CommonRecycleViewAdapter<VideosBean.DataBean> adapter;
    /**
     * Next page to request. It starts at 1, rises by one on every accepted response and is reset
     * to 1 by onRefresh. For example, the initial request loads page 1, the response moves this to
     * 2, and the first load-more then asks for page 2.
     */
    private int mStartPage = 1;


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_video_list;
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.main_color));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("选择视频（单选）");

        adapter = new CommonRecycleViewAdapter<VideosBean.DataBean>(getContext(), R.layout.item_video_choose) {

            @Override
            public void convert(ViewHolderHelper helper, final VideosBean.DataBean jobsBean) {
                ImageView imgPhoto = helper.getView(R.id.img_photo);
                TextView tvTitle = helper.getView(R.id.tv_title);
                TextView tvCreateTime = helper.getView(R.id.tv_create_time);
                final CheckBox checkbox = helper.getView(R.id.checkbox);

                // updated_at must hold a decimal number; otherwise Long.parseLong throws
                // NumberFormatException while the row is bound.
                String createTime = TimeUtil.formatData("yyyy-MM-dd HH:mm:ss", Long.parseLong(jobsBean.getUpdated_at()));
                tvCreateTime.setText(createTime);
                tvTitle.setText(String.format(getResources().getString(R.string.video_title), jobsBean.getTitle()));
                //加载图片
                ImageLoaderUtils.display(getContext(), imgPhoto, "https://files.example/file/" + jobsBean.getCover());

                //监听点击事件
                helper.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Selecting a row ticks its box, puts the item in the result intent and
                        // finishes at once, so at most one video is ever returned.
                        checkbox.setChecked(true);
                        Intent intent =new Intent();
                        intent.putExtra(VIDEO_DATA,jobsBean);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                });

            }
        };

        LinearLayoutManager mgr = new LinearLayoutManager(getContext());
        mgr.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setAdapter(adapter);
        irc.setLayoutManager(mgr);
        irc.setOnLoadMoreListener(this);
        irc.setOnRefreshListener(this);
        SpacesItemDecoration decoration = new SpacesItemDecoration(6);
        irc.addItemDecoration(decoration);

        // Page 1 is passed directly; mStartPage is also 1 here and only advances when the response
        // arrives.
        mPresenter.getMineVideosListDataRequest(1);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Clearing the refresh flag makes the next response append rows instead of replacing them.
        adapter.getPageBean().setRefresh(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        mPresenter.getMineVideosListDataRequest(mStartPage);
    }

    @Override
    public void onRefresh() {
        // Refresh mode plus a page reset to 1 means the next response replaces the whole list.
        adapter.getPageBean().setRefresh(true);
        mStartPage = 1;
        irc.setRefreshing(true);
        mPresenter.getMineVideosListDataRequest(mStartPage);
    }

    /**
     * Empty because this screen requests only the mine-videos list; the interface still requires
     * these callbacks.
     */
    @Override
    public void returnCityListData(ShowCityBean cityBean) {

    }

    @Override
    public void returnVideosListData(ShowVideoBean showVideoBean) {

    }

    @Override
    public void returnDeleteVideos(VideosBean.DataBean mineDynamicBean, BaseBean baseBean) {

    }

    @Override
    public void returnMineVideosListData(VideosBean bean) {
        // A non-null response whose errcode is not 200 shows its message and stops both
        // indicators. A null response falls through the else branch and changes nothing.
        if (bean != null && bean.getErrcode() != 200){
            showShortToast(bean.getMessage());
            irc.setRefreshing(false);
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }else {
            if (bean != null) {
                // The page advances on every accepted response, even an empty one.
                mStartPage++;
                if (adapter.getPageBean().isRefresh()) {
                    irc.setRefreshing(false);
                    adapter.replaceAll(bean.getData());
                } else {
                    // An empty page in append mode shows the end footer instead of adding rows.
                    if (bean.getData().size() > 0) {
                        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                        adapter.addAll(bean.getData());
                    } else {
                        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                    }
                }
            }
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Every error tip from the presenter clears the refresh indicator and loading footer and opens
     * the login screen, and the message itself is not shown.
     */
    @Override
    public void showErrorTip(String msg) {
        irc.setRefreshing(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        startActivity(LoginActivity.class);
    }



    /**
     * Runs through the ViewBinder's debounced click listener and opens the upload screen.
     */
    @OnClick(R.id.btn_right_action)
    public void onViewClicked() {
       startActivity(VideoUploadActivity.class);
    }


}
