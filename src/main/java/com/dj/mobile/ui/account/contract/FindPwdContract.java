/*
 * Contract for the find-password flow in a model–view–presenter split. The Model returns
 * Observables for requesting an SMS code and for submitting phone, new password and code, a
 * Presenter subclass drives those calls, and results reach the View through returnCode and
 * returnFindPwd.
 */
package com.dj.mobile.ui.account.contract;

import com.dj.core.base.BaseModel;
import com.dj.core.base.BasePresenter;
import com.dj.core.base.BaseView;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.CodeBean;

import rx.Observable;

public interface FindPwdContract {

    interface Model extends BaseModel {
        Observable<CodeBean> requireCode(String phone, String type);
        Observable<BaseBean> requireFindPwd(String phone,String password,String code);
    }

    interface View extends BaseView {
        void returnCode(CodeBean codeBean);
        void returnFindPwd(BaseBean baseBean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void requireCode(String phone,String type);
        public abstract void requireFindPwd(String phone,String password,String code);
    }
}
