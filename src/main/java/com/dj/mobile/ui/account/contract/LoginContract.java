/*
 * Contract for login: the Model exchanges phone and password for a token and fetches personal
 * information, a Presenter subclass triggers those requests, and the View receives each result
 * through its matching return method.
 */
package com.dj.mobile.ui.account.contract;

import com.dj.core.base.BaseModel;
import com.dj.core.base.BasePresenter;
import com.dj.core.base.BaseView;
import com.dj.mobile.bean.PersonalInfosBean;
import com.dj.mobile.bean.TokenBean;

import rx.Observable;

public interface LoginContract {

    interface Model extends BaseModel {

        Observable<TokenBean> requireLoginToken(String phone,String password);
        Observable<PersonalInfosBean> requirePersonalInformation();

    }

    interface View extends BaseView {

        void returnLoginToken(TokenBean tokenBean);
        void returnPersonalInformation(PersonalInfosBean personalInfosBean);

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        //根据登录手机和密码获取token
        public abstract void requireLoginToken(String phone,String password);
        /**
         * Has an empty default body, so a presenter that does not override it makes no request and
         * the View gets no callback.
         */
        public void requirePersonalInformation(){}

    }
}
