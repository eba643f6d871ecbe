/*
 * Contract for a job channel screen. The Model fetches a page of job entries and the filter
 * options as rx Observables, and the View receives each list. The abstract Presenter is bound to
 * both through BasePresenter and must implement a request for each list.
 */
package com.dj.mobile.ui.interaction.job.contract;

import com.dj.core.base.BaseModel;
import com.dj.core.base.BasePresenter;
import com.dj.core.base.BaseView;
import com.dj.mobile.bean.JobBean;
import com.dj.mobile.widget.filter.FilterItem;

import java.util.List;

import rx.Observable;

public interface WorkContract
{
    interface Model extends BaseModel
    {
        //获取渠道数据
        Observable<List<JobBean.ListBean.DataBean>> requireWorkChannels(int startPager);

        //获取职位筛选项
        Observable<List<FilterItem>> requireWorkFliter();

    }

    interface View extends BaseView
    {
        //填充频道
        void returnWorkChannels(List<JobBean.ListBean.DataBean> dataBean);

        //显示职位筛选项
        void returnWorkFliter(List<FilterItem> datas);
    }

    abstract class Presenter extends BasePresenter<WorkContract.View, WorkContract.Model>
    {
        //获取渠道业务类
        public abstract void requireWorkRequest(int startPager);



        //获取职位筛选类
        public abstract void requireWorkFliter();


    }



}
