/*
 * Shows a vertical list of student search results passed in through the fragment arguments.
 * initView reads the list, fills each row with the name and a rounded head image, attaches the
 * adapter to irc and loads the items. Tapping a row opens WebviewActivity with the student's
 * detail_url and name.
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

public class StudentFragment extends BaseFragment {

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
        videoListAdapter = new CommonRecycleViewAdapter<SearchBean.DataBean>(getContext(), R.layout.item_student) {
            @Override
            public void convert(ViewHolderHelper holder, SearchBean.DataBean studentBean) {

                ImageView imgHead = (ImageView) holder.getView(R.id.img_head);
                TextView tvName = (TextView) holder.getView(R.id.tvName);
                tvName.setText(studentBean.getName());
                // Loads headimg as given, with no base path added in front, unlike the enterprise
                // and job lists, and displays it rounded.
                ImageLoaderUtils.displayRound(mContext, imgHead, studentBean.getHeadimg());

                // The listener is reset on each bind, so a recycled row opens the student it
                // currently shows.
                holder.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString(WebviewActivity.URL_EXT, studentBean.getDetail_url());
                        // The student's name is sent as the page title under key "titel_ext".
                        bundle.putString("titel_ext", studentBean.getName());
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
