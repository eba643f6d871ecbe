/*
 * Drives the news list view. Each request subscribes to a model Observable, registers the
 * subscription with mRxManage, and routes the outcome back to mView. A response whose errcode is
 * not 200 is handled like a transport error: the server message goes to showErrorTip, just as
 * _onError passes its message there. The subscribe and unsubscribe requests keep the DataBean they
 * were called for and hand it back with the response, so the view knows which list item the result
 * belongs to.
 */
package com.dj.mobile.ui.news.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.mobile.R;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.NewsBean;
import com.dj.mobile.bean.RequireNews;
import com.dj.mobile.ui.news.contract.NewsContract;

public class NewsListPresenter extends NewsContract.Presenter<NewsContract.ListView> {
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void getNewsListDataRequest(RequireNews requireNews) {
        super.getNewsListDataRequest(requireNews);
        mRxManage.add(mModel.getNewsListData(requireNews).subscribe(new RxSubscriber<NewsBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                // This runs when the subscription starts, before any response arrives.
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(NewsBean newsBeen) {
                // On a non-200 errcode the method returns before stopLoading and
                // returnNewsListData. The view then only receives showErrorTip.
                if (newsBeen.getErrcode() != 200) {
                    mView.showErrorTip(newsBeen.getMessage());
                    return;
                }
                mView.stopLoading();
                mView.returnNewsListData(newsBeen);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requireSubs(final NewsBean.ListBean.DataBean dataBean, String id) {
        super.requireSubs(dataBean, id);
        // dataBean is declared final so the anonymous subscriber can capture it. This request
        // shows no loading text, unlike the list request, and its subscriber is built with the
        // flag true rather than false.
        mRxManage.add(mModel.requireSubs(id).subscribe(new RxSubscriber<BaseBean>(mContext, true) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getErrcode() != 200) {
                    mView.showErrorTip(baseBean.getMessage());
                    return;
                }
                mView.returnSubs(dataBean, baseBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requireUnSubs(final NewsBean.ListBean.DataBean dataBean, String id) {
        super.requireUnSubs(dataBean, id);
        // Mirrors requireSubs. It calls the model's unsubscribe endpoint and reports a 200
        // response through returnUnSubs with the same captured item.
        mRxManage.add(mModel.requireUnSubs(id).subscribe(new RxSubscriber<BaseBean>(mContext, true) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getErrcode() != 200) {
                    mView.showErrorTip(baseBean.getMessage());
                    return;
                }
                mView.returnUnSubs(dataBean, baseBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
