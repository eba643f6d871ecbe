/*
 * Declares the personal-page roles for three requests: quitting, the "me" menu data and personal
 * information. Each request is a presenter method, a model observable and a view callback, all
 * sharing the same bean type.
 */
package com.dj.mobile.ui.main.contract;

import com.dj.core.base.BaseModel;
import com.dj.core.base.BasePresenter;
import com.dj.core.base.BaseView;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.MenuMeBean;
import com.dj.mobile.bean.PersonalInfosBean;

import rx.Observable;

public interface PersonalContract {
    interface View extends BaseView{
        void returnQuit(BaseBean baseBean);
        void returMenuMeData(MenuMeBean baseBean);

        void returnPersonalInformation(PersonalInfosBean personalInfosBean);
    }
    interface Model extends BaseModel{
        Observable<BaseBean> requireQuit();

        Observable<MenuMeBean> requireMenuMeData();

        Observable<PersonalInfosBean> requirePersonalInformation();

    }

    /**
     * Typed on this contract's View and Model, so an implementation works with both without casts.
     */
    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void requireQuit();

        public abstract void requireMenuMeData();

        public abstract void requirePersonalInformation();
    }
}
