/*
 * Submits edited video details and uploads a multipart file for the edit screen, reporting each
 * outcome to EditView. Both requests show the loading text when subscribed and are registered with
 * mRxManage. A reply counts as success only when its errcode is 200; then the matching return
 * method runs, followed by stopLoading, and otherwise the reply's message is passed to
 * showErrorTip.
 */
package com.dj.mobile.ui.vedio.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.mobile.R;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.RequireVideo;
import com.dj.mobile.ui.vedio.contract.VideosContract;

import java.util.Map;

import okhttp3.RequestBody;

public class VideoEditPresenter extends VideosContract.Presenter<VideosContract.EditView> {
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void requireEditVideos(RequireVideo requireVideo) {
        super.requireEditVideos(requireVideo);
        mRxManage.add(mModel.editVideosData(requireVideo).subscribe(new RxSubscriber<BaseBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseBean baseBean) {
                // Only errcode 200 reaches returnEditVideos; a reply with, say, errcode 400 sends
                // its message to showErrorTip instead.
                if(baseBean.getErrcode() != 200){
                    mView.showErrorTip(baseBean.getMessage());
                }else {
                    mView.returnEditVideos(baseBean);
                    mView.stopLoading();
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requireUploadFile(Map<String, RequestBody> params) {
        mRxManage.add(mModel.requireUploadFile(params).subscribe(new RxSubscriber<AvatarBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(AvatarBean avatarBean) {
                if(avatarBean.getErrcode() != 200){
                    mView.showErrorTip(avatarBean.getMessage());
                }else {
                    mView.returnuploadFile(avatarBean);
                    mView.stopLoading();
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
