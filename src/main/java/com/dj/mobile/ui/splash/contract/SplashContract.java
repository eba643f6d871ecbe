/*
 * Declares the view, model and presenter contracts for the splash screen. The View receives ads
 * and system config. The Model exposes both as observables. The Presenter, typed to this View and
 * Model through BasePresenter, declares the two request operations that trigger loading.
 */
package com.dj.mobile.ui.splash.contract;

import com.dj.core.base.BaseModel;
import com.dj.core.base.BasePresenter;
import com.dj.core.base.BaseView;
import com.dj.mobile.bean.AdsBean;
import com.dj.mobile.bean.ConfigBean;

import java.util.List;

import rx.Observable;

public interface SplashContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends BaseView {
        /**
         * Called with the ad list, where one exists. SplashActivity implements it with an empty
         * body.
         */
        void returnAdChannels(List<AdsBean> AdsBean);
        void returnSystemConfig(ConfigBean configBean);
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，及是否使用缓存
    interface Model extends BaseModel {
        //需要返回的数据
        Observable<List<AdsBean>> loadAd();
        /**
         * Supplies the system configuration as a single ConfigBean. SplashActivity receives the
         * result in returnSystemConfig.
         */
        Observable<ConfigBean> loadSystemconfig();


    }

    //Presenter定义操作，此处应为抽象类，需继承BasePresenter
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadAdlsRequest();
        /**
         * SplashActivity calls this from initView each time the splash screen is set up.
         */
        public abstract void loadSystemconfiglsRequest();

    }
}
