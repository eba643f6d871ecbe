/*
 * Backs the news editing and upload view. It covers publishing a news item, fetching an existing
 * item for editing, and uploading a video or multipart files. Each method subscribes to the
 * matching NewsModel call and shows the loading text when the subscription starts. In _onNext it
 * checks errcode: 200 passes the bean to the view callback and then calls stopLoading, while any
 * other value shows the server message and returns early. All subscriptions are registered with
 * mRxManage.
 */
package com.dj.mobile.ui.news.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.mobile.R;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.NewEditBean;
import com.dj.mobile.bean.RequireNews;
import com.dj.mobile.bean.RequireVideo;
import com.dj.mobile.bean.VideoUploadBean;
import com.dj.mobile.ui.news.contract.NewsContract;

import java.util.Map;

import okhttp3.RequestBody;

public class NewsUploadPresenter extends NewsContract.Presenter<NewsContract.UploadView> {
    @Override
    public void publicNews(RequireNews news) {
        super.publicNews(news);
        mRxManage.add(mModel.publicNews(news).subscribe(new RxSubscriber<BaseBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseBean baseBean) {
                // For errcode 200 the view callback runs before stopLoading, the reverse of the
                // list presenter's order. The view therefore receives the result while the loading
                // text is still shown.
                if (baseBean.getErrcode() != 200) {
                    mView.showErrorTip(baseBean.getMessage());
                    return;
                }
                mView.returnPublicNews(baseBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getEditNews(int id) {
        super.getEditNews(id);
        // id is passed straight to the model. The fetched NewEditBean reaches the view through
        // returnEditNews only when errcode is 200.
        mRxManage.add(mModel.getEditNews(id).subscribe(new RxSubscriber<NewEditBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(NewEditBean newEditBean) {
                if (newEditBean.getErrcode() != 200) {
                    mView.showErrorTip(newEditBean.getMessage());
                    return;
                }
                mView.returnEditNews(newEditBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requestUploadVideos(RequireVideo video) {
        super.requestUploadVideos(video);
        // The RequireVideo bean is sent as it is. The model applies no distinct() to uploads, so
        // every response is delivered.
        mRxManage.add(mModel.requestUploadVideos(video).subscribe(new RxSubscriber<VideoUploadBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(VideoUploadBean videoUploadBean) {
                // A non-200 upload result skips both returnUploadVideo and stopLoading.
                if (videoUploadBean.getErrcode() != 200) {
                    mView.showErrorTip(videoUploadBean.getMessage());
                    return;
                }
                mView.returnUploadVideo(videoUploadBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requireUploadFile(Map<String, RequestBody> map) {
        // Unlike the other overrides, this one calls no super method before subscribing. The map
        // of part names to RequestBody values goes unchanged to the model.
        mRxManage.add(mModel.requireUploadFile(map).subscribe(new RxSubscriber<AvatarBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(AvatarBean avatarBean) {
                // Same errcode rule as the other methods: only 200 reaches returnuploadFile and
                // then stopLoading.
                if (avatarBean.getErrcode() != 200) {
                    mView.showErrorTip(avatarBean.getMessage());
                    return;
                }
                mView.returnuploadFile(avatarBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
