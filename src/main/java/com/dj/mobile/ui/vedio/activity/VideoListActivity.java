/*
 * Shows a paged, pull-to-refresh list of videos fetched by page number through the presenter. Each
 * row offers preview, edit and delete actions, and the toolbar has an upload button. initView
 * builds the adapter and asks for page 1. onRefresh and onLoadMore put the adapter's page bean in
 * refresh or append mode before requesting mStartPage, and returnMineVideosListData reads that
 * mode to replace or extend the list. mStartPage is the shared page cursor: it is reset to 1 on
 * refresh or after a successful edit or upload result, and advanced after each good response.
 */
package com.dj.mobile.ui.vedio.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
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
import com.dj.mobile.ui.vedio.contract.VideosContract;
import com.dj.mobile.ui.vedio.model.VideosModel;
import com.dj.mobile.ui.vedio.presenter.VideoChoocesListPresenter;
import com.githang.statusbar.StatusBarCompat;

//我的视频列表
public class VideoListActivity extends SwipeBackActivity<VideoChoocesListPresenter, VideosModel> implements
        VideosContract.ChoocesListView, OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.irc)
    IRecyclerView irc;
    @Bind(R.id.btn_right_action)
    TextView btnRightAction;

    /**
     * Row adapter; its page bean holds the refresh-or-append flag that the response and error
     * handlers read.
     */
    private CommonRecycleViewAdapter<VideosBean.DataBean> adapter;
    /**
     * Next page number to request; it starts at 1 and moves forward only after a non-null response
     * with errcode 200.
     */
    private int mStartPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.act_video_list;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this activity for callbacks and the model it requests through.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.main_color));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("我的视频");
        btnRightAction.setText("发布");

        adapter = new CommonRecycleViewAdapter<VideosBean.DataBean>(getContext(), R.layout.dj_item_video) {
            @Override
            public void convert(ViewHolderHelper helper, final VideosBean.DataBean videoBean) {
                ImageView mIvPhoto = helper.getView(R.id.img_photo);
                TextView mTvTitle = helper.getView(R.id.tv_title);
                TextView mtvCreateTime = helper.getView(R.id.tv_create_time);

                // created_at must parse as a long, or Long.parseLong throws while the row is being
                // bound.
                mtvCreateTime.setText(TimeUtil.formatData("yyyy-MM-dd HH:mm:ss", Long.parseLong(videoBean.getCreated_at())));
                mTvTitle.setText(String.format(getResources().getString(R.string.video_title), videoBean.getTitle()));
                // Cover images are loaded from a fixed host prefix joined with the bean's cover
                // value.
                ImageLoaderUtils.display(VideoListActivity.this.getContext(), mIvPhoto,
                        "https://www.video-host.example/file/" + videoBean.getCover());

                helper.setOnClickListener(R.id.btn_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle b = new Bundle();
                        b.putSerializable("video_bean", videoBean);
                        // Request code 100 is shared with the upload button, so onActivityResult
                        // reloads page 1 after either screen returns RESULT_OK.
                        startActivityForResult(VideoEditActivity.class, b, 100);
                    }
                });

                helper.setOnClickListener(R.id.btn_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(VideoListActivity.this.getContext()).setMessage("确定删除？").setTitle("系统提示")//设置对话框标题

                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                        // Only the presenter request happens here; the row leaves
                                        // the list when returnDeleteVideos reports success.
                                        mPresenter.requireDeleteVideos(videoBean);
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton("取消", new DialogInterface.OnClickListener() {//添加取消按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {//响应事件
                                dialog.dismiss();
                            }

                        }).show();//在按键响应事件中显示此对话框
                    }
                });

                helper.setOnClickListener(R.id.tv_preview, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(VideoListPlayDetailActivity.VIDEO_BEAN, videoBean);
                        startActivity(VideoListPlayDetailActivity.class, bundle);
                    }
                });
            }
        };

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setAdapter(adapter);
        irc.setLayoutManager(mLayoutManager);
        // Both load-more and pull-to-refresh call back into this activity's onLoadMore and
        // onRefresh.
        irc.setOnLoadMoreListener(this);
        irc.setOnRefreshListener(this);

        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(6);
        irc.addItemDecoration(itemDecoration);
        // The first load asks for page 1 directly; mStartPage is already 1, so a good reply moves
        // it to 2, and the first load-more then fetches page 2.
        mPresenter.getMineVideosListDataRequest(1);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Append mode: the reply is added below the existing rows instead of replacing them.
        adapter.getPageBean().setRefresh(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        mPresenter.getMineVideosListDataRequest(mStartPage);
    }

    @Override
    public void onRefresh() {
        // Refresh mode with the cursor reset, so the reply replaces the whole list. For example,
        // with pages 1 to 3 loaded (mStartPage 4), a refresh fetches page 1 and leaves mStartPage
        // at 2.
        adapter.getPageBean().setRefresh(true);
        mStartPage = 1;
        irc.setRefreshing(true);
        mPresenter.getMineVideosListDataRequest(mStartPage);
    }

    @OnClick(R.id.btn_right_action)
    public void onViewClicked() {
        // Opens the upload screen; a RESULT_OK return triggers a reload from page 1 in
        // onActivityResult.
        startActivityForResult(VideoUploadActivity.class, 100);
    }

    @Override
    public void returnMineVideosListData(VideosBean bean) {
        // On a server error the message is shown and the refresh indicator or loading footer is
        // cleared. The page counter and list stay as they were, and a null bean is ignored.
        if (bean != null && bean.getErrcode() != 200) {
            showShortToast(bean.getMessage());
            showErrorTip(bean.getMessage());
            return;
        }
        if (bean != null) {
            // The cursor also advances when an append page comes back empty. If page 3 is empty,
            // mStartPage becomes 4, and a further load-more asks for page 4.
            mStartPage++;
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                // replaceAll drops every existing row, including rows added by earlier load-more
                // pages.
                adapter.replaceAll(bean.getData());
            } else {
                // An empty append page means there is no more data: the footer shows THE_END and
                // no rows are added.
                if (bean.getData().size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(bean.getData());
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }
    }

    @Override
    public void showErrorTip(String msg) {
        // A failed request or a server error clears the refresh indicator or loading footer.
        if (adapter.getPageBean().isRefresh()) {
            irc.setRefreshing(false);
        } else {
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    /**
     * No-op: progress is shown only through the list's refresh indicator and load-more footer.
     */
    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    /**
     * City and general video list results from the shared contract are not used by this screen.
     */
    @Override
    public void returnCityListData(ShowCityBean bean) {

    }

    @Override
    public void returnVideosListData(ShowVideoBean bean) {

    }

    /**
     * 删除成功
     *
     * @param baseBean
     */
    @Override
    public void returnDeleteVideos(VideosBean.DataBean videoBean, BaseBean baseBean) {
        // On failure nothing is shown and the row stays in the list.
        if (baseBean.isSuccess()) {
            showShortToast("删除成功");
            // Removes the bean captured when the tapped row was bound.
            adapter.remove(videoBean);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edit and upload screens are both started with code 100; any other code, or a result
        // other than RESULT_OK, leaves the list as it is.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // Refresh mode, so the reply replaces the list instead of appending to it.
            adapter.getPageBean().setRefresh(true);
            mStartPage = 1;
            mPresenter.getMineVideosListDataRequest(mStartPage);
        }
    }
}
