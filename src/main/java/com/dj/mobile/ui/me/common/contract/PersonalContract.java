/*
 * Pairs a single Model call that emits a PersonalInfosBean with the one View callback that
 * receives it, through a Presenter with one abstract require method.
 */
package com.dj.mobile.ui.me.common.contract;

import com.dj.core.base.BaseModel;
import com.dj.core.base.BasePresenter;
import com.dj.core.base.BaseView;
import com.dj.mobile.bean.PersonalInfosBean;

import rx.Observable;

public interface PersonalContract {
    interface Model extends BaseModel 
    {
        Observable<PersonalInfosBean> requirePersonalInformation();
    }

    interface View extends BaseView 
    {
        void returnPersonalInformation(PersonalInfosBean personalInfosBean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void requirePersonalInformation();
    }
}
