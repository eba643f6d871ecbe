/*
 * Forwards feedback-screen requests to the model and hands the answers to the view. Each request
 * method subscribes to the model's observable with an RxSubscriber and adds that subscription to
 * mRxManage. Results arrive in _onNext, and failures arrive in _onError, which passes the message
 * to showErrorTip. Feedback and service-info results are checked for errcode 200 first, while code
 * and upload results go to the view unchecked.
 */
package com.dj.mobile.ui.feedback.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.CodeBean;
import com.dj.mobile.bean.RequireFeedBack;
import com.dj.mobile.bean.ServiceInfoBean;
import com.dj.mobile.ui.feedback.contract.FeedBackContract;

import java.util.Map;

import okhttp3.RequestBody;

public class FeedBackPresenter extends FeedBackContract.Presenter<FeedBackContract.View>{

    @Override
    public void requireBaseMajorData() {

    }

    @Override
    public void requireFeedBack(RequireFeedBack requireJobs) {
        // The subscription is kept in mRxManage, which holds every request this presenter starts.
        mRxManage.add(mModel.requireFeedBack(requireJobs).subscribe(new RxSubscriber<BaseBean>(mContext,"",false) {
            @Override
            protected void _onNext(BaseBean result) {
                // Any errcode other than 200 shows the server message as an error, and
                // returnFeedBack is not called.
                if (result.getErrcode()!=200){
                    mView.showErrorTip(result.getMessage());
                    return;
                }
                mView.returnFeedBack(result);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);

            }
        }));
    }



    @Override
    public void requireServiceInfo() {
        mRxManage.add(mModel.requireServiceInfo().subscribe(new RxSubscriber<ServiceInfoBean>(mContext,"",false) {
            @Override
            protected void _onNext(ServiceInfoBean result) {
                if (result.getErrcode()!=200){
                    mView.showErrorTip(result.getMessage());
                    return;
                }
                mView.returnServiceInfo(result);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);

            }
        }));
    }


    @Override
    public void requireCode(String phone, String type) {
        mRxManage.add(mModel.requireCode(phone,type).subscribe(new RxSubscriber<CodeBean>(mContext,"",false) {
            @Override
            protected void _onNext(CodeBean result) {
                   // The result is passed on without an errcode check, so the view gets failed
                   // code answers as well.
                   mView.returnCode(result);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);

            }
        }));
    }

    @Override
    public void requireUploadFile(Map<String,RequestBody> params) {
        mRxManage.add(mModel.requireUploadFile(params).subscribe(new RxSubscriber<AvatarBean>(mContext,"",false) {
            @Override
            protected void _onNext(AvatarBean result) {
                mView.returnUpload(result);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);

            }
        }));
    }
}
