/*
 * Shows a vertical list of job search results passed in through the fragment arguments. initView
 * reads the list, builds an adapter whose rows show the job name, the company name and logo, the
 * update date and the salary, attaches the adapter to irc and loads the items. Tapping a row opens
 * WebviewActivity with the job's detail address and name. irc must be bound before initView runs.
 */
package com.dj.mobile.ui.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.jzvd.JZVideoPlayerStandard;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.bumptech.glide.Glide;
import com.dj.core.base.BaseFragment;
import com.dj.core.commonutils.ImageLoaderUtils;
import com.dj.core.commonutils.TimeUtil;
import com.dj.mobile.R;
import com.dj.mobile.bean.SearchBean;
import com.dj.mobile.ui.webview.WebviewActivity;

import java.util.List;

public class JobsFragment extends BaseFragment {

    private List<SearchBean.DataBean> dates;

    @Bind(R.id.irc)
    IRecyclerView irc;
    private CommonRecycleViewAdapter<SearchBean.DataBean> videoListAdapter;

    @Override
    public void initPresenter() {

    }

    protected void initView() {
        if (getArguments() != null) {
            // Expects a Serializable list under key "SearchBean"; without arguments, the field
            // stays null.
            dates = (List<SearchBean.DataBean>) getArguments().getSerializable("SearchBean");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setLayoutManager(layoutManager);
        videoListAdapter = new CommonRecycleViewAdapter<SearchBean.DataBean>(getContext(),R.layout.item_jobs) {
            @Override
            public void convert(ViewHolderHelper holder, SearchBean.DataBean jobsBean) {
                ImageView img = (ImageView) holder.getView(R.id.img_photo);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                TextView tvUpdatedAt = (TextView) holder.getView(R.id.updated_at);
                TextView tvSalary = (TextView) holder.getView(R.id.tv_salary);
                TextView tvNumber = (TextView) holder.getView(R.id.tv_number);
                TextView tvCompany = (TextView) holder.getView(R.id.tv_company);
                TextView tvEdu = (TextView) holder.getView(R.id.tv_edu);
                TextView tvWorkTime = (TextView) holder.getView(R.id.tv_work_time);

                tvName.setText(jobsBean.getName());
                // The company name and logo both come from the nested enterprise. Without an
                // enterprise, both are cleared.
                if (jobsBean.getEnterprise()!=null) {
                    tvCompany.setText(jobsBean.getEnterprise().getName());
                    // The logo address is a fixed base path followed by the enterprise's headimg
                    // value.
                    ImageLoaderUtils.display(getContext(), img, "https://files.example/file/" + jobsBean.getEnterprise().getHeadimg());
                } else {
                    tvCompany.setText("");
                    // Cancels any pending load and empties the image, so a recycled row does not
                    // keep another job's logo.
                    Glide.clear(img);
                }

                // updated_at must be a decimal number string, because Long.parseLong throws
                // NumberFormatException otherwise; the parsed value is formatted as month-day, for
                // example "03-07".
                tvUpdatedAt.setText(TimeUtil.formatData("MM-dd", Long.parseLong(jobsBean.getUpdated_at())));
                // The salary fills the placeholder in the salary_number string resource, which
                // needs a specifier that matches the salary's type.
                tvSalary.setText(String.format(getResources().getString(R.string.salary_number), jobsBean.getSalary()));
                // The listener is reset on each bind, so a click always refers to the job the row
                // currently shows.
                holder.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Passes the job's detail address and, under key "titel_ext", its name.
                        bundle.putString(WebviewActivity.URL_EXT, jobsBean.getDetail());
                        bundle.putString("titel_ext", jobsBean.getName());
                        startActivity(WebviewActivity.class, bundle);
                    }
                });
            }
        };
        irc.setAdapter(videoListAdapter);
        videoListAdapter.addAll(dates);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases all JZ video players when the fragment pauses.
        JZVideoPlayerStandard.releaseAllVideos();
    }

    @Override
    protected int getLayoutResource() {
        // Layout framents_irc must hold the irc view the binder requires.
        return R.layout.framents_irc;
    }


}
