/*
 * Publishes a new video's details, uploads a multipart file and submits edits for the upload
 * screen, reporting to UploadView. Each request calls showLoading when subscribed and is
 * registered with mRxManage. A reply counts as success only when its errcode is 200; then the
 * matching return method runs and stopLoading follows, otherwise the reply's message goes to
 * showErrorTip. requireEditVideos mirrors the one in the edit screen's presenter, so a change to
 * either usually needs the same change in the other.
 */
package com.dj.mobile.ui.vedio.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.mobile.R;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.RequireVideo;
import com.dj.mobile.bean.VideoUploadBean;
import com.dj.mobile.ui.vedio.contract.VideosContract;

import java.util.Map;

import okhttp3.RequestBody;

public class VideoUploadPresenter extends VideosContract.Presenter<VideosContract.UploadView> {

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void uploadVideosDataRequest(RequireVideo requireVideo) {
        super.uploadVideosDataRequest(requireVideo);
        mRxManage.add(mModel.uploadVideosData(requireVideo).subscribe(new RxSubscriber<VideoUploadBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(VideoUploadBean videoUploadBean) {
                // For example, errcode 200 passes the VideoUploadBean to returnuploadVideos and
                // clears the loading text, while any other errcode shows the server message and
                // leaves returnuploadVideos uncalled.
                if (videoUploadBean.getErrcode() != 200) {
                    mView.showErrorTip(videoUploadBean.getMessage());
                } else {
                    mView.returnuploadVideos(videoUploadBean);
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

}
