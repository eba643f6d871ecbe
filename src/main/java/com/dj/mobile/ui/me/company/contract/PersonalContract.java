/*
 * Declares the roles for reading, uploading and updating company information, with one Model
 * shared by two view interfaces. View only receives the loaded information, while UpdateView also
 * receives upload and update results. Presenter is generic in its view type, so one base class
 * serves both views.
 */
package com.dj.mobile.ui.me.company.contract;

import com.dj.core.base.BaseModel;
import com.dj.core.base.BasePresenter;
import com.dj.core.base.BaseView;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.CompanyInfoBean;
import com.dj.mobile.bean.RequiredUpdateCompanyInfo;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public interface PersonalContract {
    interface Model extends BaseModel {
        Observable<CompanyInfoBean> requirePersonalInformation();

        Observable<AvatarBean> requireUploadFile(Map<String, RequestBody> files);

        Observable<BaseBean> requireUpdatePersonalInformation(RequiredUpdateCompanyInfo params);
    }

    interface View extends BaseView {
        void returnPersonalInformation(CompanyInfoBean bean);
    }

    interface UpdateView extends BaseView {
        void returnPersonalInformation(CompanyInfoBean bean);

        void returnUploadFile(AvatarBean bean);

        void returnUpdatePersonalInformation(BaseBean bean);
    }

    abstract class Presenter<T> extends BasePresenter<T, Model> {
        /**
         * All three request methods have empty bodies here, so a subclass that does not override
         * one does nothing when it is called.
         */
        public void requirePersonalInformation() {

        }

        public void requireUploadFile(Map<String, RequestBody> files) {

        }

        public void requireUpdatePersonalInformation(RequiredUpdateCompanyInfo params) {

        }
    }
}
