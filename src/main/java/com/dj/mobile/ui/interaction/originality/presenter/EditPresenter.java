/*
 * Drives the edit screen: it loads form options, loads the entry being edited, uploads files, and
 * sends publish or update requests. Each method subscribes to the matching model Observable and
 * adds the subscription to mRxManage. A reply whose errcode is not 200 is shown through
 * showErrorTip with the server message; other replies go to the EditView callback. Failures
 * reported to _onError are only logged, so the user sees nothing for them.
 */
package com.dj.mobile.ui.interaction.originality.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.core.commonutils.LogUtils;
import com.dj.mobile.R;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.OriginEditBean;
import com.dj.mobile.bean.OriginInitBean;
import com.dj.mobile.bean.RequireOrigin;
import com.dj.mobile.ui.interaction.originality.contract.OriginalityContract;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * @Describe OriginalityContract.Presenter  实现类
 */

public class EditPresenter extends OriginalityContract.Presenter<OriginalityContract.EditView> {
    @Override
    public void onStart() {
        super.onStart();

    }


    @Override
    public void requireInitData() {
        // The super call reaches the empty default in OriginalityContract.Presenter and has no
        // effect.
        super.requireInitData();
        // Only this request passes the loading string and true to RxSubscriber; the others pass an
        // empty string and false.
        mRxManage.add(mModel.requireInitData().subscribe(new RxSubscriber<OriginInitBean>(mContext,mContext.getString(R.string.loading),true) {
            @Override
            protected void _onNext(OriginInitBean orgins) {
                if(orgins.getErrcode()!=200) {
                    mView.showErrorTip(orgins.getMessage());
                    // Returning here keeps returnInitResult from running on a failed reply.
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
    public void requirePublic(RequireOrigin origin) {
        super.requirePublic(origin);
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

    @Override
    public void requireUploadFile(Map<String, RequestBody> map) {
        // Unlike the other methods, this one skips the super call, which changes nothing because
        // the default body is empty.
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
    public void requireUpdate(int originId, RequireOrigin origin) {
        super.requireUpdate(originId, origin);
        mRxManage.add(mModel.requireUpdate(originId,origin).subscribe(new RxSubscriber<BaseBean>(mContext,"",false) {
            @Override
            protected void _onNext(BaseBean bean) {
                // There is no errcode check here, so every update reply, failed or not, reaches
                // returnPulicResult. That callback is also the one used after publishing, so the
                // view has to read errcode itself.
                mView.returnPulicResult(bean);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge(message);
            }
        }));

    }

    @Override
    public void requireEditData(int id) {
        super.requireEditData(id);
        // Fetches the saved entry by id so the edit form can be filled through returnEditData.
        mRxManage.add(mModel.requireEditData(id).subscribe(new RxSubscriber<OriginEditBean>(mContext,"",false) {
            @Override
            protected void _onNext(OriginEditBean orgins) {
                if(orgins.getErrcode()!=200) {
                    mView.showErrorTip(orgins.getMessage());
                    return ;
                }
                mView.returnEditData(orgins);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge(message);
            }
        }));


    }
}
