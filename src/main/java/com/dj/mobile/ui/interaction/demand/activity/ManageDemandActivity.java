/*
 * Shows the signed-in user's own demands as a paged list with pull-to-refresh and load-more, and
 * lets each row be edited, deleted or opened as a web detail page. The presenter fetches pages and
 * deletions and calls back into showLoading, showErrorTip, returnMineResult and returnDelResult.
 * Those callbacks depend on two pieces of state: mStartPage, the next page to ask for, and the
 * adapter page bean's refresh flag, which decides whether a result replaces the list or is
 * appended to it. The edit and publish screens are opened for a result, and a successful return
 * reloads the list from page 1.
 */
package com.dj.mobile.ui.interaction.demand.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.dj.mobile.bean.DemandMineBean;
import com.dj.mobile.ui.interaction.demand.contract.DemandContract;
import com.dj.mobile.ui.interaction.demand.model.DemandModel;
import com.dj.mobile.ui.interaction.demand.presenter.ManagePresenter;
import com.dj.mobile.ui.webview.WebviewActivity;
import com.githang.statusbar.StatusBarCompat;

/**
 * Function:我的需求
 */
public class ManageDemandActivity extends SwipeBackActivity<ManagePresenter, DemandModel> implements DemandContract.ManageView, OnRefreshListener, OnLoadMoreListener {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.btn_right_action)
    TextView btnRightAction;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.irc)
    IRecyclerView irc;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    private static final int REQUEST_CODE = 120;
    /**
     * Next page number to request. It is reset to 1 on refresh or after returning from edit or
     * publish, and it goes up by one after each non-null result. For example, once page 1 arrives
     * it becomes 2, so the next load-more asks for page 2.
     */
    private int mStartPage = 1;
    private CommonRecycleViewAdapter<DemandMineBean.ListBean.DataBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_demand_manage;
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and to the model, so its results reach the callbacks
        // below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // 更新状态栏颜色
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.main_color));
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was installed as the action bar
        // on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("我的需求");
        btnRightAction.setText("发布需求");
        // Binds one row for each DataBean; the click handlers capture that row's bean, so each tap
        // acts on its own demand.
        adapter = new CommonRecycleViewAdapter<DemandMineBean.ListBean.DataBean>(mContext, R.layout.item_manage_demand) {

            @Override
            public void convert(ViewHolderHelper helper, final DemandMineBean.ListBean.DataBean dataBean) {
                final TextView tv_demand_title = helper.getView(R.id.tv_demand_title);
                final TextView tv_demand_status = helper.getView(R.id.tv_demand_status);
                final TextView tv_public_time = helper.getView(R.id.tv_public_time);
                final TextView btn_edit = helper.getView(R.id.btn_edit);
                final TextView btn_del = helper.getView(R.id.btn_del);
                final TextView tv_price = helper.getView(R.id.tv_price);

                helper.setOnClickListener(R.id.btn_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("demandid", dataBean.getId());
                        // Request code 100 matches the check in onActivityResult, so a successful
                        // edit reloads the list.
                        startActivityForResult(EditDemandActivity.class, bundle, 100);

                    }
                });

                helper.setOnClickListener(R.id.btn_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion runs only after confirmation. The bean is passed along with its
                        // id so returnDelResult can remove exactly that row.
                        new AlertDialog.Builder(getContext()).setMessage("确定删除？").setTitle("系统提示").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.requireDelete(dataBean.getId(), dataBean);
                                dialog.dismiss();
                            }
                        }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                });
                helper.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                tv_demand_title.setText(dataBean.getTitle());
                tv_demand_status.setText(String.format(getString(R.string.demand_status), AppConstant.getDemandStatus(dataBean.getStatus())));
                // updated_at must be a numeric string. A null or non-numeric value makes
                // Long.parseLong throw while the row is being bound.
                tv_public_time.setText(String.format(getString(R.string.public_time), TimeUtil.formatData("yyyy-MM-dd HH:mm:ss", Long.parseLong(dataBean.getUpdated_at()))));
                tv_price.setText(String.format(getString(R.string.price), dataBean.getPrice()));

                // This listener replaces the one set on ll_content above, so tapping a row opens
                // its detail URL with its title in WebviewActivity.
                helper.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString(WebviewActivity.URL_EXT, dataBean.getDetail());
                        bundle.putString("titel_ext", dataBean.getTitle());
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
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        irc.setLayoutManager(linearLayoutManager);
        // First request for page 1; unlike the other request paths, it does not set the refresh
        // flag here.
        mPresenter.requireMineDatas(mStartPage);
    }

    @OnClick(R.id.btn_right_action)
    public void onViewClicked() {
        // Uses the same request code 100 as edit, so publishing a demand also triggers a reload.
        startActivityForResult(PublicDemandActivity.class, 100);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Append mode; mStartPage is not reset, so the request continues with the next page.
        adapter.getPageBean().setRefresh(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        mPresenter.requireMineDatas(mStartPage);
    }

    @Override
    public void onRefresh() {
        // Replace mode; the flag is set before the request so returnMineResult will overwrite
        // rather than append.
        adapter.getPageBean().setRefresh(true);
        mStartPage = 1;
        irc.setRefreshing(true);
        mPresenter.requireMineDatas(mStartPage);
    }

    @Override
    public void showLoading(String title) {
        // The full-screen loading tip is shown only for a refresh while no rows are listed;
        // otherwise the list's own spinner or footer shows progress.
        if (adapter.getPageBean().isRefresh() && adapter.getSize() <= 0) {
            loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        }
    }

    @Override
    public void stopLoading() {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showEmpty() {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.empty, "您还没有发布需求", "快速发布需求，让高校优质人才为您服务");
        irc.setRefreshing(false);
    }

    @Override
    public void showErrorTip(String msg) {
        // A failed refresh with no rows shows the error tip with the message, while a failed
        // refresh with rows keeps them and only stops the spinner. A failed load-more shows the
        // error footer; mStartPage is unchanged, so a retry asks for the same page.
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

    @Override
    public void returnMineResult(DemandMineBean resultBeen) {
        if (resultBeen != null && resultBeen.getList().getData().size() <= 0) {
            showShortToast(R.string.data_null);
        }
        if (resultBeen != null) {
            // The page counter goes up even when the page is empty. For example, if load-more gets
            // an empty page 3, mStartPage becomes 4 and the footer switches to THE_END below.
            mStartPage++;
            // The empty state appears only when the new page is empty and either it replaces the
            // list or no rows are already shown.
            if (resultBeen != null && (resultBeen.getList().getData().size() == 0 && (adapter.getSize() == 0 || adapter.getPageBean().isRefresh()))) {
                showEmpty();
            }
            // On refresh the new page replaces every row, so an empty result clears the list.
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(resultBeen.getList().getData());
            } else {
                // In append mode, a non-empty page is added and the footer hidden, and an empty
                // page marks the end of the data.
                if (resultBeen.getList().getData().size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(resultBeen.getList().getData());
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }
    }


    @Override
    public void returnDelResult(BaseBean baseBean, DemandMineBean.ListBean.DataBean item) {
        // The row is removed only when the server reports success; on failure it stays and nothing
        // is shown here.
        if (baseBean.isSuccess()) {
            showShortToast("删除成功！");
            adapter.remove(item);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the edit and publish screens use request code 100; the reload restarts at page 1 in
        // replace mode.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            mStartPage = 1;
            adapter.getPageBean().setRefresh(true);
            mPresenter.requireMineDatas(mStartPage);
        }
    }
}
