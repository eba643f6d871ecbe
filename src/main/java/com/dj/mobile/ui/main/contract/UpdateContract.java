/*
 * Declares the update-check roles. The model and presenter each cover an update request and a
 * clause request.
 */
package com.dj.mobile.ui.main.contract;

import com.dj.core.base.BaseModel;
import com.dj.core.base.BasePresenter;
import com.dj.core.base.BaseView;
import com.dj.mobile.bean.ClauseBean;
import com.dj.mobile.bean.UpdataBean;

import rx.Observable;

public interface UpdateContract {
    interface View extends BaseView{
        void returnUpdate(UpdataBean updataBean) ;
    }
    interface Model extends BaseModel{
        Observable<UpdataBean> requireUpdate();
        /**
         * The view has no callback taking a ClauseBean, only one for the update result.
         */
        Observable<ClauseBean> requireClause();
    }
    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void requireUpdate();
        public abstract void requireClause();
    }
}
