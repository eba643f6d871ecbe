/*
 * Shows the job home screen: an advert banner, a four-column grid of module shortcuts and a list
 * of recommended jobs, each job with up to four welfare tags. initView wires a location update
 * listener, creates both adapters once and asks the presenter for data. The presenter answers
 * through returnWorkChannels, which clears the container and inflates fresh zones around the
 * reused adapters, and through the loading callbacks, which drive loadedTip. Shortcut taps are
 * routed by module code and account type to a web page, the login screen, the job posting screen
 * or a toast. Other taps open the web page, job list or city picker.
 */
package com.dj.mobile.ui.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayerStandard;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dj.core.base.BaseFragment;
import com.dj.core.commonutils.ImageLoaderUtils;
import com.dj.core.commonutils.TimeUtil;
import com.dj.core.commonwidget.LoadingTip;
import com.dj.mobile.R;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.JobHomeBean;
import com.dj.mobile.ui.account.activity.LoginActivity;
import com.dj.mobile.ui.base.BannerViewHolder;
import com.dj.mobile.ui.interaction.job.activity.JobsListActivity;
import com.dj.mobile.ui.interaction.job.activity.PublicJobActivity;
import com.dj.mobile.ui.location.activity.LocationSelectCityActivity;
import com.dj.mobile.ui.main.contract.WorkContract;
import com.dj.mobile.ui.main.model.WorkModel;
import com.dj.mobile.ui.main.presenter.WorkPresenter;
import com.dj.mobile.ui.webview.WebviewActivity;
import com.dj.mobile.widget.AdTwoLayout;
import com.dj.mobile.widget.filter.FilterItem;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.List;

import rx.functions.Action1;

/**
 * mPresenter, mModel and mRxManager are inherited from BaseFragment, typed by the presenter and
 * model parameters given here.
 */
public class WorkHomeMainFragment1 extends BaseFragment<WorkPresenter, WorkModel> implements WorkContract.View {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.container)
    LinearLayout container;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    @Bind(R.id.banner)
    MZBannerView banner;
    @Bind(R.id.location)
    TextView location;

    /**
     * Both adapters live for the fragment's lifetime; each returnWorkChannels call refills them
     * with replaceAll and attaches them to newly inflated RecyclerViews.
     */
    private CommonRecycleViewAdapter<JobHomeBean.ModuleBean> moudleadapter;
    private CommonRecycleViewAdapter<JobHomeBean.RecommendBean> jobsadapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.app_bar_work_home_1;
    }

    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its view and reports results back through the
        // WorkContract.View methods below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

        // Whenever a string is posted on the refresh_location event, the toolbar location text is
        // replaced with it.
        mRxManager.on("refresh_location", new Action1<String>() {
            @Override
            public void call(String location) {
                // The callback parameter shadows the field of the same name, so the field is
                // reached through the outer instance.
                WorkHomeMainFragment1.this.location.setText(location);
            }
        });

        // The first drawable marks unselected pages and the second the current page.
        banner.setIndicatorRes(R.drawable.home_carousel, R.drawable.home_carousel_pre);

        moudleadapter = new CommonRecycleViewAdapter<JobHomeBean.ModuleBean>(getContext(), R.layout.item_moudle) {
            @Override
            public void convert(ViewHolderHelper holder, final JobHomeBean.ModuleBean moduleBean) {

                ImageView img_logo = holder.getView(R.id.img_logo);
                TextView tv_name = holder.getView(R.id.tv_name);
                tv_name.setText(moduleBean.getName());

                // Glide keeps the source image in its disk cache, shows the loading drawable until
                // the image arrives and the empty-picture drawable if the load fails.
                Glide.with(mContext)
                        .load(moduleBean.getImage())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.drawable.ic_image_loading)
                        .error(R.drawable.ic_empty_picture)
                        .fitCenter()
                        .crossFade()
                        .into(img_logo);

                holder.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only four codes act: my_resume and collect open the module's href in the
                        // web view. resume_create needs a student account and job_create a company
                        // account. A user who is not logged in goes to login instead, and any
                        // other account type sees a toast. A null or unrecognised code does
                        // nothing.
                        if (moduleBean.getCode() != null) {
                            if ("my_resume".equals(moduleBean.getCode())) {
                                Bundle mbundle = new Bundle();
                                mbundle.putString(WebviewActivity.URL_EXT, moduleBean.getHref());
                                mbundle.putString("titel_ext", moduleBean.getName());
                                startActivity(WebviewActivity.class, mbundle);
                            } else if ("collect".equals(moduleBean.getCode())) {
                                Bundle mbundle = new Bundle();
                                mbundle.putString(WebviewActivity.URL_EXT, moduleBean.getHref());
                                mbundle.putString("titel_ext", moduleBean.getName());
                                startActivity(WebviewActivity.class, mbundle);
                            } else if ("resume_create".equals(moduleBean.getCode())) {
                                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                                    startActivity(LoginActivity.class);
                                } else {
                                    if (AppConstant.getAccountType() == AppConstant.IS_STUDENT) {
                                        Bundle mbundle = new Bundle();
                                        mbundle.putString(WebviewActivity.URL_EXT, moduleBean.getHref());
                                        mbundle.putString("titel_ext", moduleBean.getName());
                                        startActivity(WebviewActivity.class, mbundle);
                                    } else {
                                        showShortToast(R.string.student_limit);
                                    }
                                }
                            } else if ("job_create".equals(moduleBean.getCode())) {
                                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                                    startActivity(LoginActivity.class);
                                } else {
                                    if (AppConstant.getAccountType() == AppConstant.IS_COMPANY) {
                                        startActivity(PublicJobActivity.class);
                                    } else {
                                        showShortToast(R.string.company_limit);
                                    }
                                }
                            }
                        }
                    }
                });
            }
        };


        jobsadapter = new CommonRecycleViewAdapter<JobHomeBean.RecommendBean>(getContext(), R.layout.item_jobs) {
            @Override
            public void convert(ViewHolderHelper holder, final JobHomeBean.RecommendBean jobsBean) {

                ImageView img_photo = holder.getView(R.id.img_photo);
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView updated_at = holder.getView(R.id.updated_at);
                TextView tv_salary = holder.getView(R.id.tv_salary);
                TextView tv_number = holder.getView(R.id.tv_number);
                TextView tv_company = holder.getView(R.id.tv_company);
                TextView tv_edu = holder.getView(R.id.tv_edu);
                TextView tv_work_time = holder.getView(R.id.tv_work_time);
                RecyclerView irc = holder.getView(R.id.irc);

                tv_name.setText(jobsBean.getName());
                // Company name and logo are set only when the job carries an enterprise.
                if (jobsBean.getEnterprise() != null) {
                    tv_company.setText(jobsBean.getEnterprise().getName());
                    // The logo address is the enterprise's headimg value appended to a fixed file
                    // prefix.
                    ImageLoaderUtils.display(getContext(), img_photo, "https://www.jobs-portal.example/file/" + jobsBean.getEnterprise().getHeadimg());
                }

                // updated_at arrives as a numeric timestamp string; it is parsed to a long and
                // shown in month-day form.
                updated_at.setText(TimeUtil.formatData("MM-dd", Long.parseLong(jobsBean.getUpdated_at())));

                tv_salary.setText(String.format(getResources().getString(R.string.salary_number), jobsBean.getSalary()));
                tv_number.setText(String.format(getResources().getString(R.string.recruit_number), jobsBean.getNumber()));
                // edu is used as an index into AppConstant.edu, while work_time is mapped to text
                // by getWork_time.
                tv_edu.setText(AppConstant.edu[jobsBean.getEdu()]);
                tv_work_time.setText(AppConstant.getWork_time(jobsBean.getWork_time()));

                holder.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle mbundle = new Bundle();
                        mbundle.putString(WebviewActivity.URL_EXT, jobsBean.getDetail());
                        mbundle.putString("titel_ext", jobsBean.getName());
                        startActivity(WebviewActivity.class, mbundle);
                    }
                });

                // A new tag adapter is built on every bind, so each job row's horizontal list
                // holds only that job's welfares.
                CommonRecycleViewAdapter<JobHomeBean.RecommendBean.WelfaresBean> welfaresadapter = new CommonRecycleViewAdapter<JobHomeBean.RecommendBean.WelfaresBean>(getContext(), R.layout.item_enterprise_home) {
                    @Override
                    public void convert(ViewHolderHelper holder, final JobHomeBean.RecommendBean.WelfaresBean welfaresBean) {

                        TextView tv_name = holder.getView(R.id.tv_name);
                        tv_name.setText(welfaresBean.getName());
                    }
                };

                irc.setAdapter(welfaresadapter);
                irc.setHasFixedSize(true);
                // Nested scrolling is turned off so the tag strip does not take scroll gestures
                // from the outer list.
                irc.setNestedScrollingEnabled(false);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                irc.setLayoutManager(mLayoutManager);

                // at most four welfare tags per job
                if (jobsBean.getWelfares() != null) {
                    // With six welfares, subList(0, 4) shows the first four; with three, all three
                    // are added; a null list leaves the strip empty.
                    if (jobsBean.getWelfares().size() > 4) {
                        welfaresadapter.addAll(jobsBean.getWelfares().subList(0, 4));
                    } else {
                        welfaresadapter.addAll(jobsBean.getWelfares());
                    }
                }

            }
        };

        // The request is sent only after both adapters exist, because the response handler fills
        // them.
        mPresenter.requireWorkRequest();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any playing video player is released both when the fragment resumes and when it pauses.
        JZVideoPlayerStandard.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayerStandard.releaseAllVideos();
    }

    @Override
    public void returnWorkChannels(JobHomeBean bean) {

        // The old zones are removed first, so repeated responses do not stack duplicate sections;
        // a null bean leaves the container empty.
        container.removeAllViews();

        if (bean == null) {
            return;
        }
        if (bean.getAdv() != null) {
            // The banner pages come from the ad content of the job home banner slot, each shown
            // through a BannerViewHolder.
            banner.setPages(bean.getAdv().getJob_home_banner().getAd_content(), new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
        }
        if (bean.getModule() != null) {
            moudleadapter.replaceAll(bean.getModule());

            // The zone is inflated without a parent and is then appended to the container below
            // any earlier zone.
            View moudle_zone = LayoutInflater.from(getContext()).inflate(R.layout.item_moudle_layout, null);
            RecyclerView irc = (RecyclerView) moudle_zone.findViewById(R.id.irc);
            irc.setAdapter(moudleadapter);
            irc.setHasFixedSize(true);
            irc.setNestedScrollingEnabled(false);
            // Four columns; for example, eight modules fill two rows.
            GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
            irc.setLayoutManager(manager);

            container.addView(moudle_zone);
        }
        if (bean.getRecommend() != null) {
            jobsadapter.replaceAll(bean.getRecommend());

            View job_zone = LayoutInflater.from(getContext()).inflate(R.layout.item_jobs_layout, null);
            RecyclerView irc = (RecyclerView) job_zone.findViewById(R.id.irc);
            AdTwoLayout ad_two = (AdTwoLayout) job_zone.findViewById(R.id.ad_two);
            // The menu adverts inside the job zone are set only when advert data came back.
            if (bean.getAdv() != null) {
                ad_two.setUpdata(bean.getAdv().getJob_home_menu().getAd_content());
            }
            TextView btn_more = (TextView) job_zone.findViewById(R.id.btn_more);

            btn_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The more button and the search bar both open the job list screen.
                    startActivity(JobsListActivity.class);
                }
            });

            irc.setAdapter(jobsadapter);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            irc.setLayoutManager(manager);

            container.addView(job_zone);
        }
    }

    @Override
    public void showLoading(String loadStr) {
        // The loadStr argument does not reach the widget; only the loading state is shown.
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
    }

    @Override
    public void stopLoading() {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showErrorTip(String msg) {
        // The error state is set before the message, so the tip shows the presenter's text.
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.error);
        loadedTip.setTips(msg);
    }

    @Override
    public void returnWorkFliter(List<FilterItem> filterItems) {
    }

    @OnClick({R.id.message, R.id.ll_search, R.id.location})
    public void onViewClicked(View view) {
        // Dispatches by view id: location opens the city picker for a result under
        // REQUIRE_LOCATION, and ll_search opens the job list.
        switch (view.getId()) {
            case R.id.location:
                startActivityForResult(LocationSelectCityActivity.class, AppConstant.REQUIRE_LOCATION);
                break;
            case R.id.ll_search:
                startActivity(JobsListActivity.class);
                break;
            case R.id.message:
                break;
        }
    }
}
