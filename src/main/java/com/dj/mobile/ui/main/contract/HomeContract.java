/*
 * Declares the roles for loading the home screen's channel layout: a presenter typed on this View
 * and Model requests it, and the view receives a HomeChannelTable.
 */
package com.dj.mobile.ui.main.contract;

import com.dj.core.base.BaseModel;
import com.dj.core.base.BasePresenter;
import com.dj.core.base.BaseView;
import com.dj.mobile.bean.HomeChannelTable;

import rx.Observable;

public interface HomeContract {
    interface View extends BaseView{
        void returnHomeChannels(HomeChannelTable homeChannelTable);
    }
    interface Model extends BaseModel{
        /**
         * Returns an RxJava Observable, so the table arrives asynchronously once subscribed.
         */
        Observable<HomeChannelTable> requireHomeChannels();
    }

    abstract class Presenter extends BasePresenter<View,Model> {
        /**
         * 请求首页的框架
         */
        public abstract void requireHomeRequest();
    }
}
