/*
 * Declares the personal-information screen's contract on top of the shared BaseContract types. The
 * model loads and updates student information as observables, the view receives each result, and
 * the presenter issues both requests.
 */
package com.dj.mobile.ui.me.student.contract;

import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.RequiredUpdateStudentInfo;
import com.dj.mobile.bean.StudentInfosBean;
import com.dj.mobile.ui.base.contract.BaseContract;

import rx.Observable;

public interface PersonalContract extends BaseContract {

    interface Model extends CommonModel{
        Observable<StudentInfosBean> requirePersonalInformation();
        Observable<BaseBean> requireUpdatePersonalInformation(RequiredUpdateStudentInfo bean);
    }

    interface View extends CommonView{
        void returnPersonalInformation(StudentInfosBean result);
        void returnUpdatePersonalInformation(BaseBean result);
    }

   /**
    * The view type is left as the parameter V for a subclass to choose, while the model is fixed
    * to this contract's Model.
    */
   abstract class Presenter<V> extends CommonPresenter<V,Model>{
        public abstract void requirePersonalInformation();
        public abstract void requireUpdatePersonalInformation(RequiredUpdateStudentInfo bean);
    }
}
