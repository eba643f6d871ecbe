package com.dj.mobile.ui.location.model;

import com.dj.core.base.BaseModel;
import com.dj.core.base.BasePresenter;
import com.dj.core.base.BaseView;
import com.dj.mobile.bean.BaiDuCityBean;

import rx.Observable;

/**
 * Contract for picking a city: the model loads the cities (all and hot), the view lists them.
 */
public interface CityContract {

    interface Model extends BaseModel {
        Observable<BaiDuCityBean> requireCityList();
    }

    interface CityView extends BaseView {
        void returnCitys(BaiDuCityBean bean);
    }

    abstract class Presenter extends BasePresenter<CityView, Model> {
        public abstract void requireCityList();
    }
}
