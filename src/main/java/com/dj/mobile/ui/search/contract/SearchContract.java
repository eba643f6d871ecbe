/*
 * Groups the search feature's view, model and presenter types so each part is written against the
 * other two. The model returns every query as an rx Observable, while the presenter takes the same
 * requests as calls with no return value. The view declares one return method for each kind of
 * result, with returnSearchListData overloaded for a SearchBean list and a SearchResumeBean.
 */
package com.dj.mobile.ui.search.contract;

import com.dj.core.base.BaseModel;
import com.dj.core.base.BasePresenter;
import com.dj.core.base.BaseView;
import com.dj.mobile.bean.ConfigBean;
import com.dj.mobile.bean.HostBean;
import com.dj.mobile.bean.SearchBean;
import com.dj.mobile.bean.SearchResumeBean;

import java.util.List;

import rx.Observable;

public interface SearchContract {
    interface View extends BaseView {
        void returnSearchListData(List<SearchBean> datas);

        void returnHostListData(List<HostBean> hostBeen);

        void returnSearchListData(SearchResumeBean studentBean);

        void returnHistoryListData(ConfigBean configBeen);


    }

    /**
     * Each request returns an Observable, so no work or result happens until a caller subscribes.
     */
    interface Model extends BaseModel {

        Observable<List<SearchBean>> requestSearchListData(String name);

        Observable<List<HostBean>> requestHostListData();

        /**
         * Takes the keyword, location, sex, the from and to age bounds, and the page number of the
         * results.
         */
        Observable<SearchResumeBean> requestSearchResumeListData(String keyword, int location, int sex, int from_age, int to_age, int page);

        Observable<ConfigBean> requestHistoryListData();
    }

    /**
     * Fixes the base presenter's view and model types to this contract's View and Model.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void requestSearchListData(String name);

        public abstract void requestHostListData();

        public abstract void requestSearchResumeListData(String textKeyWord, int mCityPos, int mArangePos, int heightMin, int weight, int page);


        public abstract void requestHistoryListData();

    }
}
