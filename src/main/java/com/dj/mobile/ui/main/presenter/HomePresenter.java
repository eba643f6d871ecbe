/*
 * Drives the home screen. It asks HomeModel for the channel table, shows a loading message when
 * the request starts and forwards a successful table to the view. It also listens on the RxManage
 * bus, so a table posted under "NEWS_CHANNEL_CHANGED" updates the view without a new request.
 */
package com.dj.mobile.ui.main.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.mobile.R;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.HomeChannelTable;
import com.dj.mobile.ui.main.contract.HomeContract;

import rx.functions.Action1;

public class HomePresenter extends HomeContract.Presenter {

    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("NEWS_CHANNEL_CHANGED", new Action1<HomeChannelTable>() {
            @Override
            public void call(HomeChannelTable homeChannelTable) {
                // Null events on the bus are dropped, so the view never receives a null table.
                if (homeChannelTable != null){
                    mView.returnHomeChannels(homeChannelTable);
                }

            }
        });
        mRxManage.on(AppConstant.NEWS_LIST_TO_TOP, new Action1<Object>() {
            @Override
            public void call(Object o) {
            }
        });
    }

    @Override
    public void requireHomeRequest() {
        mRxManage.add(mModel.requireHomeChannels().subscribe(new RxSubscriber<HomeChannelTable>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(HomeChannelTable channelTables) {
                // When the errcode is anything other than 200, the server's message goes to
                // showErrorTip; stopLoading is called only on the success branch.
                if (channelTables.getErrcode() != 200){
                    //错误信息提示
                    mView.showErrorTip(channelTables.getMessage());
                }else {
                    mView.returnHomeChannels(channelTables);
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
