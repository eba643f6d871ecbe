/*
 * Loads pages of the "mine" news list and deletes entries, passing each result to the MineView. It
 * uses the same mRxManage-registered subscriber pattern as the other news presenters. Unlike
 * those, neither _onNext here inspects errcode: any response that arrives goes to the view, and
 * only _onError reaches showErrorTip.
 */
package com.dj.mobile.ui.news.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.mobile.R;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.NewsMineBean;
import com.dj.mobile.ui.news.contract.NewsContract;

public class NewsMineListPresenter extends NewsContract.Presenter<NewsContract.MineView> {

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void getMineNewsListDataRequest(int page) {
        super.getMineNewsListDataRequest(page);

        // page is forwarded unchanged. The model sends it together with the current token.
        mRxManage.add(mModel.getMineNewsListData(page).subscribe(new RxSubscriber<NewsMineBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(NewsMineBean newsMineBean) {
                mView.stopLoading();
                mView.returnMineNewsListData(newsMineBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void delNews(final NewsMineBean.DataBean dataBean, int id) {
        super.delNews(dataBean, id);
        // The DataBean of the entry being deleted is captured and returned with the response, so
        // the view can match the result to that entry. returnDelNews runs before stopLoading.
        mRxManage.add(mModel.delNews(id).subscribe(new RxSubscriber<BaseBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseBean BaseBean) {
                mView.returnDelNews(dataBean, BaseBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

}
