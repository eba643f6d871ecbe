/*
 * Drives the splash screen's data loading through the model and view supplied by the base
 * presenter, with every subscription registered in mRxManage. onStart listens for the
 * "NEWS_CHANNEL_CHANGED" event carrying ad lists. loadAdlsRequest fetches ads from the model, and
 * both paths hand ad lists to the view through returnAdChannels. loadSystemconfiglsRequest fetches
 * the system config, caches it and then passes it to the view, or reports failure through
 * showErrorTip.
 */
package com.dj.mobile.ui.splash.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.core.commonutils.ACache;
import com.dj.core.commonutils.LogUtils;
import com.dj.mobile.app.AppApplication;
import com.dj.mobile.bean.AdsBean;
import com.dj.mobile.bean.ConfigBean;
import com.dj.mobile.ui.splash.contract.SplashContract;

import java.util.List;

import rx.functions.Action1;

public class SplashPresenter extends SplashContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
        //订阅广告数据变化事件
        mRxManage.on("NEWS_CHANNEL_CHANGED", new Action1<List<AdsBean>>() {
            @Override
            public void call(List<AdsBean> newsChannelsEntities) {
                // A null event payload is dropped, so the view only ever receives a non-null list
                // from this path.
                if (newsChannelsEntities != null)
                    mView.returnAdChannels(newsChannelsEntities);
            }
        });
    }

    @Override
    public void loadAdlsRequest() {
        //获取广告数据
        mRxManage.add(mModel.loadAd().subscribe(new RxSubscriber<List<AdsBean>>(mContext, false) {
            @Override
            protected void _onNext(List<AdsBean> newsChannelsEntityList) {
                mView.returnAdChannels(newsChannelsEntityList);
            }

            // The empty body means a failed ad request leaves the view as it was, with no error
            // tip.
            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void loadSystemconfiglsRequest() {
        mRxManage.add(mModel.loadSystemconfig().subscribe(new RxSubscriber<ConfigBean>(mContext, false ) {
            @Override
            protected void _onNext(ConfigBean configBean) {
                // The config is written to the application cache under "CONFIG_MINE" before the
                // view is told, so the cached copy already exists when returnSystemConfig runs.
                ACache.get(AppApplication.context).put("CONFIG_MINE",configBean);
                mView.returnSystemConfig(configBean);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge(message);
                mView.showErrorTip(message);
            }
        }));
    }
}
