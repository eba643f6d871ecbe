/*
 * Drives the publish screen: it loads form options, uploads files, and sends new or updated
 * entries. Each request goes through the shared model, and its subscription is added to mRxManage.
 * A reply with an errcode other than 200 goes to showErrorTip with the server message and stops
 * there; the rest reach the PulicView callback. Failures in _onError are only logged, so the user
 * gets no message for them.
 */
package com.dj.mobile.ui.interaction.originality.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.core.commonutils.LogUtils;
import com.dj.mobile.R;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.OriginInitBean;
import com.dj.mobile.bean.RequireOrigin;
import com.dj.mobile.ui.interaction.originality.contract.OriginalityContract;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * @Describe OriginalityContract.Presenter  实现类
 */

public class PublicPresenter extends OriginalityContract.Presenter<OriginalityContract.PulicView> {
    @Override
    public void onStart() {
        super.onStart();

    }


    @Override
    public void requireInitData() {
        super.requireInitData();
        // Only this request passes the loading string and true to RxSubscriber; the others pass an
        // empty string and false.
        mRxManage.add(mModel.requireInitData().subscribe(new RxSubscriber<OriginInitBean>(mContext,mContext.getString(R.string.loading),true) {
            @Override
            protected void _onNext(OriginInitBean orgins) {
                if(orgins.getErrcode()!=200) {
                    mView.showErrorTip(orgins.getMessage());
                    return ;
                }
                mView.returnInitResult(orgins);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge(message);
            }
        }));

    }

    @Override
    public void requireUpdate(int originId,RequireOrigin origin) {
        super.requireUpdate(originId,origin);
        // Unlike EditPresenter's update, this one checks errcode before calling returnPulicResult,
        // so only successful updates reach the view.
        mRxManage.add(mModel.requireUpdate(originId,origin).subscribe(new RxSubscriber<BaseBean>(mContext,"",false) {
            @Override
            protected void _onNext(BaseBean bean) {
                if(bean.getErrcode()!=200) {
                    mView.showErrorTip(bean.getMessage());
                    return ;
                }
                mView.returnPulicResult(bean);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge(message);
            }
        }));

    }

    @Override
    public void requireUploadFile(Map<String, RequestBody> map) {
        // The upload reply comes back as an AvatarBean and is handed to returnUpload unchanged
        // once its errcode is 200.
        mRxManage.add(mModel.requireUploadFile(map).subscribe(new RxSubscriber<AvatarBean>(mContext,"",false) {
            @Override
            protected void _onNext(AvatarBean orgins) {
                if(orgins.getErrcode()!=200) {
                    mView.showErrorTip(orgins.getMessage());
                    return ;
                }
                mView.returnUpload(orgins);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge(message);
            }
        }));

    }

    @Override
    public void requirePublic(RequireOrigin origin) {
        // Publish and update both finish in returnPulicResult, so the view cannot tell from the
        // callback alone which request produced the reply.
        mRxManage.add(mModel.requirePublic(origin).subscribe(new RxSubscriber<BaseBean>(mContext,"",false) {
            @Override
            protected void _onNext(BaseBean bean) {
                if(bean.getErrcode()!=200) {
                    mView.showErrorTip(bean.getMessage());
                    return ;
                }
                mView.returnPulicResult(bean);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge(message);
            }
        }));

    }

}
