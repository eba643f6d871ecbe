/*
 * Declares the feedback screen's three roles. View receives results: the feedback reply, service
 * info and a code. Model returns each request as an Rx Observable. Presenter, typed on Model,
 * exposes one request method for each Model call for the view to invoke.
 */
package com.dj.mobile.ui.feedback.contract;

import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.CodeBean;
import com.dj.mobile.bean.RequireFeedBack;
import com.dj.mobile.bean.ServiceInfoBean;
import com.dj.mobile.ui.base.contract.BaseContract;

import rx.Observable;

public interface FeedBackContract extends BaseContract {

    interface View extends CommonView {

        void returnFeedBack(BaseBean trendBean);

        void returnServiceInfo(ServiceInfoBean serviceInfoBean);

        void returnCode(CodeBean itemBean);

    }

    interface Model extends CommonModel {

        Observable<BaseBean> requireFeedBack(RequireFeedBack requireFeedBack);

        Observable<ServiceInfoBean> requireServiceInfo();

        Observable<CodeBean> requireCode(String num, String type);

    }

    abstract class Presenter<A> extends CommonPresenter<A, Model> {

        public abstract void requireFeedBack(RequireFeedBack requireFeedBack);

        public abstract void requireServiceInfo();

        public abstract void requireCode(String tel, String type);
    }

}
