/*
 * Extends the shared contract for a registration screen. The model adds register and
 * verification-code requests, the view adds their callbacks, and the presenter is bound to this
 * Model type.
 */
package com.dj.mobile.ui.base.contract;

import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.CodeBean;

import rx.Observable;

public interface TestContract extends BaseContract {
    interface Model extends CommonModel {
        Observable<BaseBean> requireRegister(String mobile, String password, String code);

        Observable<CodeBean> requireCode(String mobile, String type);

    }

    interface View extends CommonView {
        void returnRegister(BaseBean response);

        void returnCode(CodeBean response);
    }

    /**
     * Fixing M to Model lets subclasses call both these requests and the inherited CommonModel
     * ones through mModel.
     */
    abstract class Presenter<V> extends CommonPresenter<V, Model> {
        public abstract void requireRegister(String mobile, String password, String code);

        public abstract void requireCode(String mobile, String type);

    }
}
