/*
 * Turns view requests into model subscriptions and routes the results back to the view. Each
 * subscription is added to mRxManage. Data arrives through the view's return methods, and
 * transport errors arrive through showErrorTip. Resume search also checks the server's own error
 * code, because a reply can succeed at transport level and still carry a failure.
 */
package com.dj.mobile.ui.search.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.mobile.bean.HostBean;
import com.dj.mobile.bean.SearchBean;
import com.dj.mobile.bean.SearchResumeBean;
import com.dj.mobile.ui.search.contract.SearchContract;

import java.util.List;

public class SearchPresenter extends SearchContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void requestHostListData() {
        // The host list builds its RxSubscriber with false as the second argument. Keyword and
        // resume search pass true.
        mRxManage.add(mModel.requestHostListData().subscribe(new RxSubscriber<List<HostBean>>(mContext, false) {

            @Override
            protected void _onNext(List<HostBean> hostBeanList) {
                mView.returnHostListData(hostBeanList);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requestSearchListData(String keyWords) {
        mRxManage.add(mModel.requestSearchListData(keyWords).subscribe(new RxSubscriber<List<SearchBean>>(mContext, true) {

            @Override
            protected void _onNext(List<SearchBean> searchBeanList) {
                mView.returnSearchListData(searchBeanList);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requestSearchResumeListData(String keyWords, int page, int pageSize, int cityID, int occupationID, int salary) {
        mRxManage.add(mModel.requestSearchResumeListData(keyWords, page, pageSize, cityID, occupationID, salary).subscribe(new RxSubscriber<SearchResumeBean>(mContext, true) {
            @Override
            protected void _onNext(SearchResumeBean searchResumeBean) {
                // Any errcode other than 200 shows the server's message instead of data. For
                // example, errcode 401 shows getMessage(), and the view's resume overload of
                // returnSearchListData receives nothing.
                if (searchResumeBean.getErrcode() != 200)
                    mView.showErrorTip(searchResumeBean.getMessage());
                else
                    mView.returnSearchListData(searchResumeBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requestHistoryListData() {

    }
}
