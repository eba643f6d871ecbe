/*
 * Declares the three roles of the business screen. Each abstract require method of the Presenter
 * has a Model method of the same name that returns an rx Observable, and a View return callback
 * that receives what that Observable emits. BusinessPresenter subscribes to each Model Observable
 * and hands the emitted bean to the matching View method. The View also receives error messages
 * through the showErrorTip method it inherits from BaseView.
 */
package com.dj.mobile.ui.me.common.contract;

import com.dj.core.base.BaseModel;
import com.dj.core.base.BasePresenter;
import com.dj.core.base.BaseView;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.MerchantBean;
import com.dj.mobile.bean.MerchantRequest;
import com.dj.mobile.bean.RequireCertification;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public interface BusinessContract {
    interface Model extends BaseModel 
    {
        Observable<BaseBean> requireCertification(RequireCertification bean);

        Observable<MerchantBean> requireBusinessList(MerchantRequest bean);

        /**
         * The upload body is a map of part names to okhttp RequestBody values, passed through
         * unchanged from Presenter to Model.
         */
        Observable<AvatarBean> requireUploadFile(Map<String, RequestBody> bean);
    }

    interface View extends BaseView 
    {
        void returnCertification(BaseBean personalInfosBean);
        void returnBusinessList(MerchantBean bean);
        void returnUpload(AvatarBean bean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void requireCertification(RequireCertification bean);
        public abstract void requireBusinessList(MerchantRequest bean);
        public abstract void requireUploadFile(Map<String, RequestBody> bean);
    }
}
