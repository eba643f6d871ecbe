/*
 * Fetches the home channel table through the Api service, passing Api's cache-control value, and
 * applies the RxSchedulers io_main transformer before handing the Observable to the presenter.
 */
package com.dj.mobile.ui.main.model;

import com.dj.core.baserx.RxSchedulers;
import com.dj.mobile.api.Api;
import com.dj.mobile.bean.HomeChannelTable;
import com.dj.mobile.ui.main.contract.HomeContract;

import rx.Observable;

public class HomeModel implements HomeContract.Model {

    @Override
    public Observable<HomeChannelTable> requireHomeChannels() {
        return Api.getDefault(4).getHomeChannel(Api.getCacheControl())
                .compose(new RxSchedulers<HomeChannelTable>().io_main()) ;
    }
}
