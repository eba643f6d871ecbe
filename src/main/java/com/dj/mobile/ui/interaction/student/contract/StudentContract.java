/*
 * Declares the parts of the student screens' model-view-presenter setup: one Model for the network
 * requests, three view callback sets for the list, publish and manage screens, and one abstract
 * Presenter that all three presenters extend. A presenter calls a Model method, then reports the
 * reply to its view through the matching return method.
 */
package com.dj.mobile.ui.interaction.student.contract;

import com.dj.core.base.BaseView;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.JobPublicBean;
import com.dj.mobile.bean.JobsMineBean;
import com.dj.mobile.bean.PageBean;
import com.dj.mobile.bean.RequireWork;
import com.dj.mobile.bean.StudentFliterBean;
import com.dj.mobile.bean.StudentsBean;
import com.dj.mobile.ui.base.contract.BaseContract;

import rx.Observable;

public interface StudentContract {
    interface Model extends BaseContract.CommonModel {
        Observable<BaseBean> requireDelete(int id);

        Observable<BaseBean> requireEditJobStatus(int id, int status);

        Observable<BaseBean> requirePublic(RequireWork requireWork);

        Observable<JobPublicBean> requirePublicList();

        Observable<StudentsBean> requireListDatas(PageBean pageBean);

        Observable<JobsMineBean> requireMineDatas(int userId);

    }

    interface ListView extends BaseContract.StudentListView {
        void returnListResult(StudentsBean studentsBean);

        void returnFilterListResult(StudentFliterBean bean);
    }


    interface PulicView extends BaseView {
        void returnPulicResult(BaseBean baseBean);

        void returnPulicListResult(JobPublicBean pulicBean);
    }


    /**
     * The DataBean passed to the delete and status callbacks is the item the request was made for,
     * handed back so the view knows which entry the reply concerns.
     */
    interface ManageView extends BaseView {
        void returnManageResult(JobsMineBean.DataBean bean, BaseBean baseBean);

        void returnMineResult(JobsMineBean mineBean);

        void returnEditStatus(JobsMineBean.DataBean bean, BaseBean baseBean);
    }

    /**
     * Every request method has an empty body, so each concrete presenter overrides only the
     * requests its own view uses; calling one that a presenter does not override does nothing.
     */
    abstract class Presenter<T> extends BaseContract.StudentListPresenter<T, Model> {

        public void requirePublic(RequireWork requireWork) {

        }

        public void requirePublicList() {
        }

        public void requireListDatas(PageBean pageBean) {
        }

        public void requireDelete(int id, JobsMineBean.DataBean dataBean) {
        }

        public void requireMineDatas(int userId) {

        }

        public void requireEditJobStatus(int id, int status, JobsMineBean.DataBean bean) {

        }

    }

}
