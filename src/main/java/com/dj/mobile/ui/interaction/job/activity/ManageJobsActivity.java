/*
 * Screen that lists the user's own posted jobs in pages and lets them open, edit, delete or
 * publish a job, or switch it on or off. initView builds the row adapter and asks the presenter
 * for page 1. The presenter answers through returnMineResult, returnManageResult and
 * returnEditStatus, which update the adapter. The refresh flag in the adapter's page bean is set
 * by onRefresh, onLoadMore and onActivityResult. It decides whether a result replaces all rows or
 * is appended, and whether errors go to the full-screen tip, a toast or the list footer.
 */
package com.dj.mobile.ui.interaction.job.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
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
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.JobsMineBean;
import com.dj.mobile.ui.interaction.job.contract.JobsContract;
import com.dj.mobile.ui.interaction.job.model.JobsModel;
import com.dj.mobile.ui.interaction.job.presenter.ManagePresenter;
import com.dj.mobile.ui.webview.WebviewActivity;
import com.githang.statusbar.StatusBarCompat;

/**
 * description: 管理职位
 */

public class ManageJobsActivity extends SwipeBackActivity<ManagePresenter, JobsModel> implements
        JobsContract.ManageView, OnLoadMoreListener, OnRefreshListener
{


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.btn_right_action)
    TextView btnRightAction;
    @Bind(R.id.title)
    TextView title;
    /**
     * Next page number to fetch. It is reset to 1 on refresh or after an edit or publish screen
     * returns, and is advanced only by a non-empty result.
     */
    private int mStartPage = 1;
    @Bind(R.id.irc)
    IRecyclerView irc;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    private CommonRecycleViewAdapter<JobsMineBean.DataBean> adapter;
    private static final int REQUEST_CODE = 120;

    @Override
    public void initPresenter()
    {
        // initView already calls mPresenter, so it relies on this wiring of view and model being
        // in place.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView()
    {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.main_color));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("管理职位");
        btnRightAction.setText("发布职位");
        // convert sets every listener again on each call, so a recycled row view always acts on
        // the bean it is now showing.
        adapter = new CommonRecycleViewAdapter<JobsMineBean.DataBean>(mContext, R.layout.item_manage_job)
        {
            @Override
            public void convert(ViewHolderHelper helper, final JobsMineBean.DataBean dataBean)
            {
                TextView tvOriginalName = helper.getView(R.id.tv_original_name);
                TextView tvUpdateTime = helper.getView(R.id.tv_update_time);
                TextView tvClose = helper.getView(R.id.tv_close);
                Switch switchStatus = helper.getView(R.id.switch_status);
                TextView tvOpen = helper.getView(R.id.tv_open);
                TextView btnDetail = helper.getView(R.id.btn_detail);
                TextView btnDelete = helper.getView(R.id.btn_delete);
                // The listener is attached before setChecked below, so a recycled switch loses its
                // old listener first. The guards make that setChecked call send nothing, because
                // it only matches the bean's current status. For example, with status 2, turning
                // the switch on requests status 1; with status 1, turning it off requests 2.
                switchStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
                {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                    {
                        if (dataBean.getStatus() == 2)
                        {
                            if (isChecked)
                            {
                                mPresenter.requireEditJobStatus(dataBean.getId(), 1, dataBean);
                            }

                        } else
                        {
                            if (!isChecked)
                            {
                                mPresenter.requireEditJobStatus(dataBean.getId(), 2, dataBean);
                            }

                        }

                    }
                });
                // Only statuses 1 and 2 set the switch; any other value leaves whatever state the
                // recycled view already had.
                if (dataBean.getStatus() == 1)
                {
                    switchStatus.setChecked(true);
                }
                else if (dataBean.getStatus() == 2)
                {
                    switchStatus.setChecked(false);

                }
                tvOriginalName.setText(String.format(getString(R.string.jobs_name),dataBean.getName()));
                // updated_at must be a numeric string; Long.parseLong throws NumberFormatException
                // on anything else, including null.
                tvUpdateTime.setText(String.format(getString(R.string.update_time), TimeUtil.formatData("yyyy-MM-dd HH:mm:ss", Long.parseLong(dataBean.getUpdated_at()))));
                helper.setOnClickListener(R.id.ll_content, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Bundle bundle = new Bundle();
                        // Opens the job's detail page in the web view, with the job name passed
                        // under the key titel_ext.
                        bundle.putString(WebviewActivity.URL_EXT, dataBean.getDetail());
                        bundle.putString("titel_ext", dataBean.getName());
                        startActivity(WebviewActivity.class, bundle);
                    }
                });
                helper.setOnClickListener(R.id.btn_edit, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Bundle bundle = new Bundle();
                        bundle.putInt("job_id", dataBean.getId());
                        // Request code 100 is also used for publishing, so onActivityResult
                        // reloads page 1 after either screen finishes with RESULT_OK.
                        startActivityForResult(EditJobActivity.class, bundle, 100);
                    }
                });
                btnDelete.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Deletion asks for confirmation first. Only the 确定 button calls the
                        // presenter, passing the row bean so returnManageResult can remove that
                        // exact row.
                        new AlertDialog.Builder(getContext()).setMessage("确定删除？").setTitle("系统提示").setNegativeButton("确定", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                mPresenter.requireDelete(dataBean.getId(), dataBean);
                                dialog.dismiss();
                            }
                        }).setPositiveButton("取消", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                });


            }
        };
        irc.setAdapter(adapter);
        irc.setHasFixedSize(true);
        irc.setNestedScrollingEnabled(false);
        // The activity handles both pull-to-refresh and load-more itself through onRefresh and
        // onLoadMore.
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setLayoutManager(manager);
        // First load of page 1; the rows arrive in returnMineResult.
        mPresenter.requireMineDatas(mStartPage);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.act_original_manage;
    }

    @Override
    public void showLoading(String message)
    {
        // The full-screen loading tip is used only for a refresh of an empty list; otherwise the
        // pull-to-refresh spinner or footer shows progress.
        if (adapter.getPageBean().isRefresh() && adapter.getSize() <= 0)
            loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
    }

    @Override
    public void stopLoading()
    {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showEmpty()
    {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
        // Also stops the pull-to-refresh spinner for the empty case.
        irc.setRefreshing(false);
    }

    @Override
    public void showErrorTip(String message)
    {
        // A refresh error shows the full-screen error only when there are no rows, and is toasted
        // over the rows otherwise (a failed delete or status change lands here too). A load-more
        // error is shown in the footer.
        if (adapter.getPageBean().isRefresh())
        {
            if (adapter.getSize() <= 0)
            {
                loadedTip.setLoadingTip(LoadingTip.LoadStatus.error);
                loadedTip.setTips(message);
            }
            else
                showShortToast(message);
            irc.setRefreshing(false);
        }
        else
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.ERROR);
    }


    @Override
    public void returnManageResult(JobsMineBean.DataBean dataBean, BaseBean baseBean)
    {
        // On failure nothing changes and the row stays. On success the row is removed locally by
        // its bean rather than by reloading the list.
        if (baseBean.isSuccess())
        {
            showShortToast("删除成功！");
            adapter.remove(dataBean);

        }

    }

    @Override
    public void returnEditStatus(JobsMineBean.DataBean dataBean, BaseBean baseBean)
    {
        if (baseBean.isSuccess())
        {
            showShortToast("修改状态成功！");
            JobsMineBean.DataBean beean = new JobsMineBean.DataBean();
            // The server accepted the change, so the local bean's status is toggled to match
            // without reloading: 1 becomes 2 and 2 becomes 1, and any other value stays. The same
            // bean is then passed to replace as both old and new value.
            if (dataBean.getStatus() == 1)
            {
                dataBean.setStatus(2);
            }
            else if (dataBean.getStatus() == 2)
            {
                dataBean.setStatus(1);
            }
            adapter.replace(dataBean, dataBean);
        }


    }

    @Override
    public void returnMineResult(JobsMineBean jobsMineBean)
    {
        // An empty page shows a toast, ends the refresh or load-more, and returns. The page
        // counter does not advance.
        if (jobsMineBean.getData().size() <= 0)
        {
            showShortToast(R.string.data_null);
            // On a refresh, the empty list replaces all rows and the empty tip is shown. On
            // load-more, the footer is set to show the end.
            if (adapter.getPageBean().isRefresh())
            {
                adapter.replaceAll(jobsMineBean.getData());
                showEmpty();
            }
            else
                irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            return;
        }
        if (jobsMineBean != null)
        {

            // Advanced before the refresh or append split, so the next load-more asks for the
            // following page. For example, loading page 1 leaves mStartPage at 2.
            mStartPage += 1;
            if (jobsMineBean.getData().size() == 0 && adapter.getSize() == 0)
            {

                showEmpty();
            }

            // A refresh replaces every row and stops the spinner; a load-more appends its rows and
            // hides the footer.
            if (adapter.getPageBean().isRefresh())
            {
                irc.setRefreshing(false);
                adapter.replaceAll(jobsMineBean.getData());
            }
            else
            {
                if (jobsMineBean.getData().size() > 0)
                {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(jobsMineBean.getData());
                }
                else
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @OnClick(R.id.btn_right_action)
    public void onViewClicked()
    {
        // Opens the publish form with request code 100; a successful publish reloads the list
        // through onActivityResult.
        startActivityForResult(PublicJobActivity.class, 100);
    }

    @Override
    public void onLoadMore(View loadMoreView)
    {
        // Clearing the refresh flag makes the next result append to the list and sends its errors
        // to the footer.
        adapter.getPageBean().setRefresh(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        mPresenter.requireMineDatas(mStartPage);

    }

    @Override
    public void onRefresh()
    {
        // Setting the flag and resetting the page before the request makes the result replace all
        // rows, starting again from page 1.
        adapter.getPageBean().setRefresh(true);
        mStartPage = 1;
        irc.setRefreshing(true);
        mPresenter.requireMineDatas(mStartPage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful edit or publish, page 1 is fetched again with the refresh flag set so
        // the old rows are replaced. The pull-to-refresh spinner is not started on this path.
        if (requestCode == 100 && resultCode == RESULT_OK)
        {
            mStartPage=1;
            adapter.getPageBean().setRefresh(true);
            mPresenter.requireMineDatas(mStartPage);
        }

    }
}
