/*
 * Defines the three roles of the student certification screen. The model returns Rx observables
 * for submitting certification, fetching the school list and uploading a file. The presenter
 * issues those calls, and the view receives each result through a matching return method.
 */
package com.dj.mobile.ui.me.student.contract;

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

    interface Model extends BaseModel {
        Observable<BaseBean> requireCertification(RequireCertification bean);
        Observable<List<SchoolBean>> requireSchoolList(String Token);
        Observable<AvatarBean> requireUploadFile(Map<String, RequestBody> map);
    }

    interface View extends BaseView {
        void returnCertification(BaseBean result);
        void returnSchoolList(List<SchoolBean> list);
        void returnUpload(AvatarBean bean);
    }

    /**
     * Binds BasePresenter to this contract's View and Model types. Each abstract request method
     * here pairs with a return method on View.
     */
    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void requireCertification(RequireCertification bean);
        public abstract void requireSchoolList();
        public abstract void requireUploadFile(Map<String, RequestBody> map);
    }
}
