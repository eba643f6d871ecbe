/*
 * Loads pages of the subscribed-video list and handles votes, subscriptions and the share and play
 * counters for its items, reporting to SubscribeView. Each method asks mModel for an observable,
 * subscribes an RxSubscriber and registers it with mRxManage, after calling the matching base
 * method. Only the list request calls showLoading and stopLoading and checks errcode; the vote and
 * subscribe replies go straight to the view, with errors sent to showErrorTip. The counter
 * requests report nothing in either case.
 */
package com.dj.mobile.ui.vedio.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.mobile.R;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.ShowVideoBean;
import com.dj.mobile.ui.vedio.contract.VideosContract;

public class VideoSubscribeListPresenter extends VideosContract.Presenter<VideosContract.SubscribeView> {
    @Override
    public void getSubscribeVideosListData(int pas) {
        super.getSubscribeVideosListData(pas);
        mRxManage.add(mModel.getSubscribeVideosListData(pas).subscribe(new RxSubscriber<ShowVideoBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ShowVideoBean subscribeVideoBean) {
                // An errcode other than 200 sends the reply's message to showErrorTip and skips
                // stopLoading; only errcode 200 hands the list to returnSubscribeFile.
                if(subscribeVideoBean.getErrcode() != 200){
                    mView.showErrorTip(subscribeVideoBean.getMessage());
                }else {
                    mView.returnSubscribeFile(subscribeVideoBean);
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
    public void requireShareNum(int videoId) {
        super.requireShareNum(videoId);
        // fire-and-forget counter update; the result is ignored
        mRxManage.add(mModel.requireShareNum(videoId).subscribe(new RxSubscriber<BaseBean>(mContext,false) {

            @Override
            protected void _onNext(BaseBean baseBean) {

            }

            // No error tip is shown when this counter update fails.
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

            // A failed play-count update is likewise kept from the view.
            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
