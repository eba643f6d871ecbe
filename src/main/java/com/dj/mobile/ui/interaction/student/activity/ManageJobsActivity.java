/*
 * Shows the user's own job entries in a vertical list, where each row can be deleted or switched
 * between status 1 (checked) and status 2 (unchecked). Row actions call ManagePresenter, which
 * answers through returnManageResult, returnEditStatus and returnMineResult. Those callbacks
 * change the adapter only when the BaseBean reports success. The adapter field is created in
 * initView and then edited by the callbacks, and the list is filled by the request at the end of
 * initView.
 */
package com.dj.mobile.ui.interaction.student.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.SimpleDividerItemDecoration;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.dj.core.widget.swipebacklayout.SwipeBackActivity;
import com.dj.mobile.R;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.JobsMineBean;
import com.dj.mobile.ui.interaction.student.contract.StudentContract;
import com.dj.mobile.ui.interaction.student.model.StudentModel;
import com.dj.mobile.ui.interaction.student.presenter.ManagePresenter;
import com.githang.statusbar.StatusBarCompat;

public class ManageJobsActivity extends SwipeBackActivity<ManagePresenter, StudentModel> implements StudentContract.ManageView {


    @Bind(R.id.btn_right_action)
    TextView btnRightAction;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.irc)
    IRecyclerView irc;

    /**
     * Built in initView, then changed by the presenter callbacks, so it must exist before any
     * response arrives.
     */
    private CommonRecycleViewAdapter<JobsMineBean.DataBean> adapter;
    private static final int REQUEST_CODE = 120;


    @Override
    public void initPresenter() {
        // Gives the presenter this activity as its view and the base class's model, so its answers
        // come back through the return methods below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.main_color));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("发布创意");
        btnRightAction.setText("提交");
        // Rows are recycled, so each binding must reset the switch and its listener for the bean
        // now shown.
        adapter = new CommonRecycleViewAdapter<JobsMineBean.DataBean>(mContext, R.layout.item_manage_job) {
            @Override
            public void convert(ViewHolderHelper helper, final JobsMineBean.DataBean dataBean) {
                final TextView tvOriginalName = helper.getView(R.id.tv_original_name);
                final TextView tvUpdateTime = helper.getView(R.id.tv_update_time);
                final TextView tvClose = helper.getView(R.id.tv_close);
                final Switch switchStatus = helper.getView(R.id.switch_status);
                final TextView tvOpen = helper.getView(R.id.tv_open);
                TextView btnDetail = helper.getView(R.id.btn_detail);
                TextView btnDelete = helper.getView(R.id.btn_delete);
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bean itself goes along with its id, so returnManageResult can remove
                        // that exact item when the delete succeeds.
                        mPresenter.requireDelete(dataBean.getId(), dataBean);
                    }
                });
                // setChecked fires the current listener, and a recycled row still carries the
                // previous bean's listener, so it is cleared first to keep this rebinding from
                // sending an edit request.
                switchStatus.setOnCheckedChangeListener(null);
                // A status other than 1 or 2 leaves the switch as the recycled row last had it.
                if (dataBean.getStatus() == 1) {
                    switchStatus.setChecked(true);
                } else if (dataBean.getStatus() == 2) {
                    switchStatus.setChecked(false);
                }
                switchStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Checked maps to status 1 and unchecked to status 2; the bean's own
                        // status changes only later, in returnEditStatus, after success.
                        if (isChecked) {
                            mPresenter.requireEditJobStatus(dataBean.getId(), 1, dataBean);
                        } else {
                            mPresenter.requireEditJobStatus(dataBean.getId(), 2, dataBean);
                        }
                    }
                });
                tvOriginalName.setText(String.format(getString(R.string.jobs_name), dataBean.getName()));
                tvUpdateTime.setText(String.format(getString(R.string.jobs_name), dataBean.getUpdated_at()));
            }
        };
        irc.setAdapter(adapter);
        irc.setHasFixedSize(true);
        irc.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setLayoutManager(manager);
        irc.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        // Loads the list with argument 1; the answer arrives in returnMineResult.
        mPresenter.requireMineDatas(1);
    }

    @Override
    public void showLoading(String text) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.act_original_manage;
    }


    @Override
    public void returnManageResult(JobsMineBean.DataBean bean, BaseBean data) {
        // On failure nothing changes, so the row stays in the list.
        if (data.isSuccess()) {
            showShortToast("删除成功！");
            adapter.remove(bean);
        }
    }

    @Override
    public void returnEditStatus(JobsMineBean.DataBean dataBean, BaseBean baseBean) {
        if (baseBean.isSuccess()) {
            showShortToast("修改状态成功！");
            JobsMineBean.DataBean bean = new JobsMineBean.DataBean();
            // toggle the local status between 1 and 2 to match the switch
            if (dataBean.getStatus() == 1) {
                dataBean.setStatus(2);
            } else if (dataBean.getStatus() == 2) {
                dataBean.setStatus(1);
            }
            // Example: a bean with status 1 whose switch was unchecked sent status 2, and after
            // success it holds 2, matching the switch; the same object is then passed as both the
            // old and the new item.
            adapter.replace(dataBean, dataBean);
        }
    }

    @Override
    public void returnMineResult(JobsMineBean bean) {
        // An empty result only shows a toast and keeps whatever the adapter already holds;
        // otherwise all items are replaced with the new data.
        if (bean.getData().size() <= 0) {
            showShortToast(R.string.data_null);
            return;
        }
        adapter.replaceAll(bean.getData());
    }


    @OnClick(R.id.btn_right_action)
    public void onViewClicked() {
    }


}
