/*
 * Contract for the job features. It declares view callback interfaces for the list, manage, edit
 * and publish screens, and one Model whose methods each return an rx Observable for a server call.
 * It also declares a base Presenter whose request methods the views call. Those request methods
 * have empty bodies, so a subclass overrides only the calls its screen uses and the rest do
 * nothing. Results come back to the view through the matching return method.
 */
package com.dj.mobile.ui.interaction.job.contract;

import com.dj.core.base.BaseView;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.JobBean;
import com.dj.mobile.bean.JobEditBean;
import com.dj.mobile.bean.JobPublicBean;
import com.dj.mobile.bean.JobsMineBean;
import com.dj.mobile.bean.PageBean;
import com.dj.mobile.bean.RequireWork;
import com.dj.mobile.ui.base.contract.BaseContract;

import rx.Observable;

/**
 * description: 职位业务
 */

public interface JobsContract
{
    /**
     * list
     */
    interface ListView extends BaseContract.IndustryView
    {
        void returnListResult(JobBean jobBean);

    }

    interface Model extends BaseContract.CommonModel
    {
        Observable<JobBean> requireListDatas(PageBean pageBean);

        /**
         * 发布
         *
         * @param requireWork
         * @return
         */
        Observable<BaseBean> requirePublic(RequireWork requireWork);

        /**
         * 发布列表
         *
         * @return
         */
        Observable<JobPublicBean> requirePublicList();

        Observable<JobEditBean> requireEditList(int id);

        Observable<BaseBean> requireEdit(RequireWork requireWork);

        Observable<BaseBean> requireDelete(int id);

        /**
         * Pages start at 1, as the manage screen requests page 1 first.
         */
        Observable<JobsMineBean> requireMineDatas(int page);

        /**
         * The manage screen sends 1 when a job's switch is turned on and 2 when it is turned off.
         */
        Observable<BaseBean> requireEditJobStatus(int id, int status);
    }

    /**
     * 管理
     */
    interface ManageView extends BaseView
    {
        /**
         * Each manage callback carries the row bean that was acted on, so the view can remove or
         * update that row without fetching the list again.
         */
        void returnManageResult(JobsMineBean.DataBean dataBean, BaseBean baseBean);

        void returnEditStatus(JobsMineBean.DataBean dataBean, BaseBean baseBean);

        void returnMineResult(JobsMineBean jobsMineBean);
    }

    /**
     * 编辑
     */
    interface EditView extends PulicView
    {

        /**
         * The edit view inherits both publish callbacks as well, so an edit screen must implement
         * them too.
         */
        void returnEditListResult(JobEditBean jobEditBean);

        void returnEditResult(BaseBean baseBean);
    }

    /***
     * 发布
     */
    interface PulicView extends BaseView
    {
        void returnPulicResult(BaseBean baseBean);

        void returnPulicListResult(JobPublicBean jobPublicBean);
    }


    /**
     * Ties the view type T to this contract's Model. Each request method is a no-op until a
     * subclass overrides it.
     */
    abstract class Presenter<T> extends BaseContract.IndustryPresenter<T, Model>
    {
        /**
         * 获取列表
         *
         * @param pageBean
         */
        public void requireListDatas(PageBean pageBean)
        {

        }

        public void requirePublic(RequireWork requireWork)
        {
        }

        public void requirePublicList()
        {

        }

        public void requireEditList(int id)
        {

        }

        public void requireEdit(RequireWork requireWork)
        {

        }

        public void requireDelete(int id, JobsMineBean.DataBean dataBean)
        {

        }

        public void requireMineDatas(int page)
        {
        }

        public void requireEditJobStatus(int id, int status, JobsMineBean.DataBean dataBean)
        {

        }
    }
}
