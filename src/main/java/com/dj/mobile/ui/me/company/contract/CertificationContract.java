/*
 * Declares the model, view and presenter roles for the certification screen. The presenter calls
 * the model's Observable-returning requests to submit a certification, load the school list and
 * upload files, and passes each result to the matching view callback. BasePresenter's type
 * arguments tie the Presenter to this View and Model.
 */
package com.dj.mobile.ui.me.company.contract;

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
        Observable<BaseBean> requireCertification(RequireCertification certification);

        Observable<List<SchoolBean>> requireSchoolList(String Authorization);

        Observable<AvatarBean> requireUploadFile(Map<String, RequestBody> files);
    }

    interface View extends BaseView {
        void returnCertification(BaseBean bean);

        void returnSchoolList(List<SchoolBean> data);

        void returnUpload(AvatarBean avatarBean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void requireCertification(RequireCertification certification);

        public abstract void requireSchoolList();

        public abstract void requireUploadFile(Map<String, RequestBody> files);
    }
}
