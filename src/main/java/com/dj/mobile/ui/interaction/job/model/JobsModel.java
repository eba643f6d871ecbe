/*
 * Builds the job requests without sending them: each method takes one call from Api.getDefault(4),
 * composes it with RxSchedulers.io_main() and returns the Observable for a presenter to subscribe
 * to and check. Every method except requireListDatas also passes AppConstant.Accept and the value
 * of AppConstant.getToken() at the moment it is called. A request built after the token changes
 * therefore carries the new token. The class keeps no per-request state.
 */
package com.dj.mobile.ui.interaction.job.model;

import com.dj.core.baserx.RxSchedulers;
import com.dj.mobile.api.Api;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.JobBean;
import com.dj.mobile.bean.JobEditBean;
import com.dj.mobile.bean.JobPublicBean;
import com.dj.mobile.bean.JobsMineBean;
import com.dj.mobile.bean.PageBean;
import com.dj.mobile.bean.RequireStatus;
import com.dj.mobile.bean.RequireWork;
import com.dj.mobile.ui.base.model.BaseModel;
import com.dj.mobile.ui.interaction.job.contract.JobsContract;

import rx.Observable;

/**
 * @Description: 工作相关网络请求
 */

public class JobsModel extends BaseModel implements JobsContract.Model {

    /**
     * These are public, static and not final, so any code can reassign them for all instances; the
     * requests below take their Accept value from AppConstant, not from here.
     */
    public static String Accept = "application/json";
    public static String Bearer = "Bearer ";
    public static int client_id = 3;

    //删除职位
    @Override
    public Observable<BaseBean> requireDelete(int id) {
        // Only the job id is sent, so the caller must pass the server id of the job to delete.
        return Api.getDefault(4).delJob(AppConstant.Accept, AppConstant.getToken(), id)
                .compose(RxSchedulers.<BaseBean>io_main());
    }

    //修改职位状态
    @Override
    public Observable<BaseBean> requireEditJobStatus(int id, int status) {
        RequireStatus requireStatus = new RequireStatus();
        requireStatus.id = id;
        requireStatus.status = status;
        // The id and the new status go to editJobstatus as two separate arguments.
        return Api.getDefault(4).editJobstatus(AppConstant.Accept, AppConstant.getToken(), id, status)
                .compose(RxSchedulers.<BaseBean>io_main());
    }

    //发布职位
    @Override
    public Observable<BaseBean> requirePublic(RequireWork requireWork) {
        return Api.getDefault(4).publicJob(AppConstant.Accept, AppConstant.getToken(), requireWork)
                .compose(RxSchedulers.<BaseBean>io_main());
    }

    //编辑职位
    @Override
    public Observable<BaseBean> requireEdit(RequireWork requireWork) {
        // The path id is read from requireWork.id, so it must be set before the call; a null
        // requireWork throws NullPointerException here, before any request is built.
        return Api.getDefault(4).editJob(AppConstant.Accept, AppConstant.getToken(), requireWork, requireWork.id)
                .compose(RxSchedulers.<BaseBean>io_main());
    }

    //获取职位发布信息
    @Override
    public Observable<JobPublicBean> requirePublicList() {
        return Api.getDefault(4).getJobFilterList(AppConstant.Accept, AppConstant.getToken())
                .compose(RxSchedulers.<JobPublicBean>io_main());
    }

    //获取职位编辑信息
    @Override
    public Observable<JobEditBean> requireEditList(int type) {
        // The int is passed through unchanged; EditPresenter calls it id.
        return Api.getDefault(4).getEditList(AppConstant.Accept, AppConstant.getToken(), type)
                .compose(RxSchedulers.<JobEditBean>io_main());
    }

    //获取列表信息
    @Override
    public Observable<JobBean> requireListDatas(PageBean pageBean) {
        // The public job list sends no Accept value and no token. Each paging and filter field of
        // pageBean goes as its own argument, so pageBean must not be null.
        return Api.getDefault(4).getJobList(pageBean.page, pageBean.keyword, pageBean.industry_catalog_id, pageBean.job_nature, pageBean.salary, pageBean.area_id)
                .compose(RxSchedulers.<JobBean>io_main());
    }

    //获取我的工作里列表信息
    @Override
    public Observable<JobsMineBean> requireMineDatas(int num) {
        // num reaches getMineJobList unchanged.
        return Api.getDefault(4).getMineJobList(AppConstant.Accept, AppConstant.getToken(), num)
                .compose(RxSchedulers.<JobsMineBean>io_main());
    }

}
