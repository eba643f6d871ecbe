/*
 * Shows a paged, pull-to-refresh list of OriginMineBean entries. Each row can be opened, edited or
 * deleted, and a toolbar button starts publishing a new entry. Requests go through the presenter,
 * which replies via returnMineOriginalResult and returnManageResult. Refresh, load-more and
 * returning from another screen each set the adapter page bean's refresh flag before requesting,
 * and that flag decides whether the reply replaces or extends the list. mStartPage is shared
 * across all of these paths and tracks the next page to ask for.
 */
package com.dj.mobile.ui.interaction.originality.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.dj.core.commonutils.TimeUtil;
import com.dj.core.commonwidget.LoadingTip;
import com.dj.core.widget.swipebacklayout.SwipeBackActivity;
import com.dj.mobile.R;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.OriginMineBean;
import com.dj.mobile.ui.interaction.originality.contract.OriginalityContract;
import com.dj.mobile.ui.interaction.originality.model.OriginalityModel;
import com.dj.mobile.ui.interaction.originality.presenter.ManagePresenter;
import com.dj.mobile.ui.webview.WebviewActivity;
import com.githang.statusbar.StatusBarCompat;

public class OriginalityMineActivity extends SwipeBackActivity<ManagePresenter, OriginalityModel> implements OriginalityContract.ManageView, OnLoadMoreListener, OnRefreshListener {


    @Bind(R.id.btn_right_action)
    TextView btnRightAction;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.irc)
    IRecyclerView irc;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    /**
     * Next page to request. It starts at 1, goes up on each non-null list reply and is reset to 1
     * whenever the list is reloaded.
     */
    private int mStartPage = 1;
    /**
     * Besides the rows, the adapter holds the page bean whose refresh flag steers
     * returnMineOriginalResult.
     */
    private CommonRecycleViewAdapter<OriginMineBean.ListBean.DataBean> adapter;
    @Override
    public void initPresenter() {
        // Hands the view and model to the presenter, so later request calls can report back to
        // this activity.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_originality_mine;
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.main_color));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("我的创意");
        btnRightAction.setText("发布创意");
        adapter = new CommonRecycleViewAdapter<OriginMineBean.ListBean.DataBean>(mContext, R.layout.item_originality_mine) {
            @Override
            public void convert(ViewHolderHelper helper, final OriginMineBean.ListBean.DataBean originBean) {
                TextView tv_title = helper.getView(R.id.tv_title);
                TextView tv_create_time = helper.getView(R.id.tv_create_time);
                TextView tv_update_time = helper.getView(R.id.tv_update_time);
                TextView tv_status = helper.getView(R.id.tv_status);
                TextView btn_edit = helper.getView(R.id.btn_edit);
                TextView btn_delete = helper.getView(R.id.btn_delete);
                btn_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion is wired to the negative button and cancel to the positive one.
                        // Either way the dialog is dismissed explicitly.
                        new AlertDialog.Builder(OriginalityMineActivity.this.getContext()).setMessage("确定删除？").setTitle("系统提示")
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The bean is passed along with its id so the reply can
                                        // remove exactly this row from the adapter.
                                        mPresenter.requireDelete(originBean.getId(), originBean);
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                });
                btn_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("originid", originBean.getId());
                        // Uses request code 100, the same as publishing, so onActivityResult
                        // reloads the list after an edit as well.
                        startActivityForResult( EditOriginalityActivity.class,bundle,100);
                    }
                });
                tv_title.setText(String.format(getString(R.string.origin_title), originBean.getTitle()));
                // Timestamps arrive as digit strings. A null or non-numeric value throws while the
                // row is being bound.
                tv_update_time.setText(String.format(getString(R.string.origin_update), TimeUtil.formatData("yyyy-MM-dd", Long.parseLong(originBean.getUpdated_at()))));
                tv_create_time.setText(String.format(getString(R.string.origin_create), TimeUtil.formatData("yyyy-MM-dd", Long.parseLong(originBean.getCreated_at()))));
                // The numeric status is turned into display text by AppConstant.
                tv_status.setText(AppConstant.getOriginStatus(originBean.getStatus()));
                helper.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // A tap on the row content opens the entry's detail address in the web
                        // view, with its title.
                        bundle.putString(WebviewActivity.URL_EXT, originBean.getDetail());
                        bundle.putString("titel_ext", originBean.getTitle());
                        startActivity(WebviewActivity.class, bundle);
                    }
                });

            }

        };
        irc.setAdapter(adapter);
        irc.setHasFixedSize(true);
        irc.setNestedScrollingEnabled(false);
        irc.setOnLoadMoreListener(this);
        irc.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setLayoutManager(manager);
        // First load. mStartPage is 1 here and the page bean's refresh flag is still at its
        // default.
        mPresenter.requireMineOriginalDatas(mStartPage);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Clearing the flag makes the reply append. mStartPage already points past the last loaded
        // page: after page 1 arrives it is 2, so this asks for page 2.
        adapter.getPageBean().setRefresh(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        mPresenter.requireMineOriginalDatas(mStartPage);
    }

    @Override
    public void onRefresh() {
        adapter.getPageBean().setRefresh(true);
        // Restarting at page 1 together with the refresh flag makes the reply replace every row.
        mStartPage = 1;
        irc.setRefreshing(true);
        mPresenter.requireMineOriginalDatas(mStartPage);
    }

    @Override
    public void showEmpty() {
       loadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
    }

    @Override
    public void showLoading(String message) {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
    }

    @Override
    public void stopLoading() {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showErrorTip(String msg) {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.error);
        loadedTip.setTips(msg);
        // Stops both the refresh spinner and the load-more footer, so neither stays in a loading
        // state after a failure.
        irc.setRefreshing(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
    }


    @OnClick({R.id.btn_right_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_right_action:
                // Request code 100 ties the result back to the reload in onActivityResult.
                startActivityForResult(PublicOriginalityActivity.class, 100);
                break;
        }
    }

    @Override
    public void returnManageResult(BaseBean bean, OriginMineBean.ListBean.DataBean bean1) {
        // A failed delete leaves the list unchanged and shows nothing.
        if (bean.isSuccess()){
            showShortToast("删除成功！");
            adapter.remove(bean1);
        }
    }

    @Override
    public void returnMineOriginalResult(OriginMineBean bean) {
        if (bean != null) {
            // The page count also rises on an empty reply. For example, an empty page 3 leaves
            // mStartPage at 4, so the next load-more asks for page 4.
            mStartPage++;
            // The empty tip appears when the reply is empty and either replaces the list or the
            // current list is empty. An empty later page leaves existing rows visible.
            if (bean.getList().getData().size() == 0 && (adapter.getPageBean().isRefresh() || adapter.getSize() == 0)) {
                showEmpty();
            }
            // On a refresh, an empty reply clears the list after the empty tip is shown.
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(bean.getList().getData());
            } else {
                // On load-more, an empty page only switches the footer to the end state and leaves
                // the existing rows in place.
                if (bean.getList().getData().size() > 0)
                {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(bean.getList().getData());
                }else
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding to the superclass first keeps any result handling in the base activity
        // working.
        super.onActivityResult(requestCode, resultCode, data);
        // Restarts from page 1 and sets the refresh flag so the reply replaces the list.
        if (requestCode==100&&resultCode==RESULT_OK){
            adapter.getPageBean().setRefresh(true);
            mStartPage=1;
            mPresenter.requireMineOriginalDatas(mStartPage);
        }
    }

    /**
     * Kept empty; pointer capture changes need no handling here.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
