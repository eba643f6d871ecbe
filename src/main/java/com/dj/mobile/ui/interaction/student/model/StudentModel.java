/*
 * Turns each student-screen request into an observable network call. Every method that talks to
 * the server gets the service from Api.getDefault(4), calls one endpoint and composes
 * RxSchedulers.io_main before returning, so callers only have to subscribe. The delete, status,
 * publish and mine-list calls send AppConstant.Accept and the token from AppConstant.getToken();
 * the student list call sends neither.
 */
package com.dj.mobile.ui.interaction.student.model;

import com.dj.core.baserx.RxSchedulers;
import com.dj.mobile.api.Api;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.JobPublicBean;
import com.dj.mobile.bean.JobsMineBean;
import com.dj.mobile.bean.PageBean;
import com.dj.mobile.bean.RequireStatus;
import com.dj.mobile.bean.RequireWork;
import com.dj.mobile.bean.StudentsBean;
import com.dj.mobile.ui.base.model.BaseModel;
import com.dj.mobile.ui.interaction.student.contract.StudentContract;

import rx.Observable;

public class StudentModel extends BaseModel implements StudentContract.Model {

    public static int client_id = 3;
    public static String Accept = "application/json", Bearer = "Bearer ";


    @Override
    public Observable<BaseBean> requireDelete(int id) {
        return Api.getDefault(4)
                .delJob(AppConstant.Accept, AppConstant.getToken(), id)
                .compose(RxSchedulers.io_main());
    }

    /**
     * The id and status reach editJobstatus as two separate arguments.
     */
    @Override
    public Observable<BaseBean> requireEditJobStatus(int id, int status) {
        RequireStatus requireStatus = new RequireStatus();
        requireStatus.id = id;
        requireStatus.status = status;
        return Api.getDefault(4)
                .editJobstatus(AppConstant.Accept, AppConstant.getToken(), id, status)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> requirePublic(RequireWork requireWork) {
        return Api.getDefault(4)
                .publicJob(AppConstant.Accept, AppConstant.getToken(), requireWork)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JobPublicBean> requirePublicList() {
        return null;
    }


    /**
     * Unpacks the page number, search text, school id and major from the PageBean into the query
     * arguments; a null pageBean throws here before any request is made.
     */
    @Override
    public Observable<StudentsBean> requireListDatas(PageBean pageBean) {
        return Api.getDefault(4)
                .getStudents(pageBean.page, pageBean.text, pageBean.school_id, pageBean.major)
                .compose(RxSchedulers.io_main());
    }


    /**
     * Fetches the jobs listed for the given userId, with the caller's token attached.
     */
    @Override
    public Observable<JobsMineBean> requireMineDatas(int userId) {
        return Api.getDefault(4)
                .getMineJobList(AppConstant.Accept, AppConstant.getToken(), userId)
                .compose(RxSchedulers.io_main());
    }
}
