/*
 * Shows a vertical list of enterprise search results that the caller passes in through the
 * fragment arguments. initView reads the list, builds an adapter that fills each row with the
 * name, open job count, demand count and logo, attaches the adapter to irc and then loads the
 * items. Tapping a row opens WebviewActivity with that enterprise's detail address and name. irc
 * must already be bound when initView runs.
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
import com.dj.core.base.BaseFragment;
import com.dj.core.commonutils.ImageLoaderUtils;
import com.dj.mobile.R;
import com.dj.mobile.bean.SearchBean;
import com.dj.mobile.ui.webview.WebviewActivity;

import java.util.List;

public class CompanyFragment extends BaseFragment {
    /**
     * Set by the view binder from layout framents_irc and set to null again on unbind.
     */
    @Bind(R.id.irc)
    IRecyclerView irc;
    /**
     * Results read from the arguments; the field stays null when the fragment has no arguments.
     */
    private List<SearchBean.DataBean> dates;
    private CommonRecycleViewAdapter<SearchBean.DataBean> videoListAdapter;

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // The caller must store a Serializable list under key "SearchBean"; the cast to List
            // is checked at runtime, but the element type is not.
            dates = (List<SearchBean.DataBean>) getArguments().getSerializable("SearchBean");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setLayoutManager(layoutManager);
        videoListAdapter = new CommonRecycleViewAdapter<SearchBean.DataBean>(getContext(), R.layout.item_enterprise) {
            @Override
            public void convert(ViewHolderHelper holder, SearchBean.DataBean jobsBean) {

                 ImageView imgHead = (ImageView) holder.getView(R.id.img_head);
                  TextView tvName = (TextView) holder.getView(R.id.tvName);
                  TextView tvOpenJobsCount = (TextView) holder.getView(R.id.open_jobs_count);
                  TextView tvShowDemandsCount = (TextView) holder.getView(R.id.show_demands_count);

                tvName.setText(jobsBean.getName());
                // The string resource supplies the pattern and the count fills its placeholder, so
                // the resource needs a format specifier that matches the count's type.
                tvOpenJobsCount.setText(String.format(getResources().getString(R.string.open_jobs_count), jobsBean.getOpen_jobs_count()));
                tvShowDemandsCount.setText(String.format(getResources().getString(R.string.show_demands_count), jobsBean.getShow_demands_count()));

                // The logo address is a fixed base path with the headimg value appended to it.
                ImageLoaderUtils.display(getContext(), imgHead, "https://files.example/file/" + jobsBean.getHeadimg());

                // The listener is set again on every bind, so a recycled row opens the item it
                // currently shows.
                holder.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString(WebviewActivity.URL_EXT, jobsBean.getDetail());
                        // The enterprise name is passed as the page title under the key
                        // "titel_ext".
                        bundle.putString("titel_ext", jobsBean.getName());
                        startActivity(WebviewActivity.class, bundle);
                    }
                });
            }
        };
        irc.setAdapter(videoListAdapter);
        // Adds every result to the adapter in list order, once irc is already showing that
        // adapter.
        videoListAdapter.addAll(dates);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tells the JZ video player library to release all its players whenever this fragment
        // pauses.
        JZVideoPlayerStandard.releaseAllVideos();
    }

    @Override
    protected int getLayoutResource() {
        // This layout must contain a view with id irc, because the binder requires that view.
        return R.layout.framents_irc;
    }
}
