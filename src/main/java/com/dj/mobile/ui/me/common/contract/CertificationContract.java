/*
 * Declares the certification roles: a Model that returns rx Observables, a View with one return
 * callback per result, and a Presenter with matching abstract require methods.
 * CertificationPresenter links each require call to the Model method of the same name and routes
 * its result to the View. Certification and file upload match the business contract; the school
 * list takes their third slot.
 */
package com.dj.mobile.ui.me.common.contract;

import com.dj.core.base.BaseModel;
import com.dj.core.base.BasePresenter;
import com.dj.core.base.BaseView;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.RequireCertification;
import com.dj.mobile.bean.SchoolBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public interface CertificationContract {
    interface Model extends BaseModel 
    {
        Observable<BaseBean> requireCertification(RequireCertification bean);
        
        /**
         * Takes no arguments and emits a bare List of SchoolBean, so there is no wrapping errcode
         * for a presenter to check.
         */
        Observable<List<SchoolBean>> requireSchoolList();
        
        Observable<AvatarBean> requireUploadFile(Map<String, RequestBody> bean);
    }

    interface View extends BaseView 
    {
        void returnCertification(BaseBean personalInfosBean);
        void returnSchoolList(List<SchoolBean> bean);
        void returnUpload(AvatarBean bean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void requireCertification(RequireCertification bean);
        public abstract void requireSchoolList();
        public abstract void requireUploadFile(Map<String, RequestBody> bean);
    }
}
