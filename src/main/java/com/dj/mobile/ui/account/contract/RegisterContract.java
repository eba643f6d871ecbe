/*
 * Contract for registration, used by RegisterActivity and RegisterModel: the Model wraps the
 * SMS-code and register requests as Observables, a Presenter subclass triggers them, and the View
 * receives the CodeBean or BaseBean result through returnCode and returnRegister.
 */
package com.dj.mobile.ui.account.contract;

import com.dj.core.base.BaseModel;
import com.dj.core.base.BasePresenter;
import com.dj.core.base.BaseView;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.CodeBean;

import rx.Observable;

public interface RegisterContract {
    interface Model extends BaseModel {
        Observable<CodeBean> requireCode(String phone, String type);
        Observable<BaseBean> requireRegister(String phone,String password, String code);

    }

    interface View extends BaseView {
        void returnRegister(BaseBean baseBean);
        void returnCode(CodeBean codeBean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void requireCode(String phone, String type);
        public abstract void requireRegister(String phone,String password, String code);
    }
}
