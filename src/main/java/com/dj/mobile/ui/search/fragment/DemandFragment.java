/*
 * Shows a vertical list of demand search results passed in through the fragment arguments.
 * initView reads the list, fills each row with the title, the poster's username and the price,
 * attaches the adapter to irc and loads the items. Tapping a row opens WebviewActivity with the
 * item's detail_url and title.
 */
package com.dj.mobile.ui.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.jzvd.JZVideoPlayerStandard;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.dj.core.base.BaseFragment;
import com.dj.mobile.R;
import com.dj.mobile.bean.SearchBean;
import com.dj.mobile.ui.webview.WebviewActivity;

import java.util.List;

public class DemandFragment extends BaseFragment {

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
        videoListAdapter = new CommonRecycleViewAdapter<SearchBean.DataBean>(getContext(), R.layout.item_demands) {
            @Override
            public void convert(ViewHolderHelper holder, SearchBean.DataBean dataBean) {
                TextView tvTitle = (TextView) holder.getView(R.id.title);
                TextView tvCompany = (TextView) holder.getView(R.id.tv_company);
                TextView tvPrice = (TextView) holder.getView(R.id.price);
                tvTitle.setText(dataBean.getTitle());
                // Rows are recycled, so the company text is cleared when no user is attached, so
                // that a reused row does not keep the previous item's name.
                if (dataBean.getUser() != null) {
                    tvCompany.setText(dataBean.getUser().getUsername());
                } else {
                    tvCompany.setText("");
                }
                // The price is shown as returned, with no label added.
                tvPrice.setText(dataBean.getPrice());

                holder.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // This list links through detail_url, while the enterprise and job lists
                        // use detail.
                        bundle.putString(WebviewActivity.URL_EXT, dataBean.getDetail_url());
                        bundle.putString("titel_ext", dataBean.getTitle());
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
        // Shares layout framents_irc, which must hold the irc view the binder requires.
        return R.layout.framents_irc;
    }


}
