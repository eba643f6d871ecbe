/*
 * Drives the video list and playback screen: the public list, the user's own videos, one video's
 * details, its comments, votes, subscriptions, posting comments, and the share and play counters.
 * Each method asks mModel for an observable, subscribes an RxSubscriber, registers it with
 * mRxManage, then routes _onNext to a ListView return method and _onError to showErrorTip. Only
 * the list, own-videos and detail requests call showLoading and stopLoading. Overloads that take a
 * dataBean or adapter keep those arguments and pass them back with the reply, so the view can
 * update that exact item.
 */
package com.dj.mobile.ui.vedio.presenter;

import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.dj.core.baserx.RxSubscriber;
import com.dj.mobile.R;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.CommentsBean;
import com.dj.mobile.bean.ShowVideoBean;
import com.dj.mobile.bean.VedioDetailRequest;
import com.dj.mobile.bean.VideosBean;
import com.dj.mobile.ui.vedio.contract.VideosContract;

public class VideoListPresenter extends VideosContract.Presenter<VideosContract.ListView> {
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void getVideosListDataRequest(int pas) {
        super.getVideosListDataRequest(pas);
        mRxManage.add(mModel.getVideosListData(pas).subscribe(new RxSubscriber<ShowVideoBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ShowVideoBean showVideoBeans) {
                // Success requires errcode 200; here stopLoading runs before returnVideosListData,
                // so the indicator is cleared before the view handles the list, and any other
                // errcode shows the message with no list passed on.
                if(showVideoBeans.getErrcode() != 200){
                    mView.showErrorTip(showVideoBeans.getMessage());
                }else {
                    mView.stopLoading();
                    mView.returnVideosListData(showVideoBeans);
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getMineVideosListDataRequest(int pas) {
        // This override neither calls the base method nor checks errcode, so any VideosBean
        // delivered goes straight to returnMineVideosListData.
        mRxManage.add(mModel.getMineVideosListData(pas).subscribe(new RxSubscriber<VideosBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(VideosBean videosBean) {
                mView.returnMineVideosListData(videosBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requireVedioDetail(VedioDetailRequest vedioDetailRequest) {
        super.requireVedioDetail(vedioDetailRequest);
        // The model emits one ShowVideoBean.DataBean, the same item type the list holds, so the
        // view receives the detail in list-item form.
        mRxManage.add(mModel.requireVedioDetail(vedioDetailRequest).subscribe(new RxSubscriber<ShowVideoBean.DataBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ShowVideoBean.DataBean dataBean) {
                mView.returnVedioDetail(dataBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requireGetComments(int vedioId, int pas) {
        super.requireGetComments(vedioId, pas);
        // Comments for vedioId are paged by pas; this subscriber does not override onStart, so the
        // view's showLoading and stopLoading are never called for comment loads.
        mRxManage.add(mModel.requireGetComments(vedioId, pas).subscribe(new RxSubscriber<CommentsBean>(mContext,false) {

            @Override
            protected void _onNext(CommentsBean commentsBean) {
                mView.returnGetComments(commentsBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requireAddVotes(final ShowVideoBean.DataBean dataBean, int videoId) {
        super.requireAddVotes(dataBean, videoId);
        mRxManage.add(mModel.requireAddVotes(videoId).subscribe(new RxSubscriber<BaseBean>(mContext,false) {

            @Override
            protected void _onNext(BaseBean baseBean) {
                mView.returnAddVotes(dataBean, baseBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requireAddVotes(int videoId) {
        super.requireAddVotes(videoId);
        mRxManage.add(mModel.requireAddVotes(videoId).subscribe(new RxSubscriber<BaseBean>(mContext,false) {

            @Override
            protected void _onNext(BaseBean baseBean) {
                mView.returnAddVotes(baseBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requireAddSubscribe(final ShowVideoBean.DataBean dataBean, String subscribeId) {
        super.requireAddSubscribe(dataBean, subscribeId);
        mRxManage.add(mModel.requireAddSubscribe(subscribeId).subscribe(new RxSubscriber<BaseBean>(mContext,false) {

            @Override
            protected void _onNext(BaseBean baseBean) {
                mView.returnAddSubscribe(dataBean,baseBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requireAddSubscribe(String subscribeId) {
        super.requireAddSubscribe(subscribeId);
        mRxManage.add(mModel.requireAddSubscribe(subscribeId).subscribe(new RxSubscriber<BaseBean>(mContext,false) {

            @Override
            protected void _onNext(BaseBean baseBean) {
                mView.returnAddSubscribe(baseBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requirePublicComment(final CommonRecycleViewAdapter<CommentsBean.DataBean> adapter, final ShowVideoBean.DataBean dataBean, int videoId, String content) {
        super.requirePublicComment(adapter, dataBean, videoId, content);
        mRxManage.add(mModel.requirePublicComment(videoId, content).subscribe(new RxSubscriber<BaseBean>(mContext,false) {

            @Override
            protected void _onNext(BaseBean baseBean) {
                mView.returnPublicComment(adapter, dataBean, baseBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requirePublicComment(int videoId, String content) {
        super.requirePublicComment(videoId, content);
        mRxManage.add(mModel.requirePublicComment(videoId, content).subscribe(new RxSubscriber<BaseBean>(mContext,false) {

            @Override
            protected void _onNext(BaseBean baseBean) {
                mView.returnPublicComment(baseBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requireShareNum(int videoId) {
        super.requireShareNum(videoId);
        // fire-and-forget counter update; the result is ignored
        mRxManage.add(mModel.requireShareNum(videoId).subscribe(new RxSubscriber<BaseBean>(mContext,false) {

            @Override
            protected void _onNext(BaseBean baseBean) {

            }

            // Failures are silent too: showErrorTip is not called for this request.
            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void requirePalyNum(int videoId) {
        super.requirePalyNum(videoId);
        // fire-and-forget counter update; the result is ignored
        mRxManage.add(mModel.requirePalyNum(videoId).subscribe(new RxSubscriber<BaseBean>(mContext,false) {
            @Override
            protected void _onNext(BaseBean baseBean) {

            }

            // Like the share counter, an error here never reaches the view.
            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
