/*
 * Declares the work screen roles for two loads: the job home data and the list of filter items for
 * the search box. Each load has a model observable and a view callback.
 */
package com.dj.mobile.ui.main.contract;

import com.dj.core.base.BaseModel;
import com.dj.core.base.BasePresenter;
import com.dj.core.base.BaseView;
import com.dj.mobile.bean.JobHomeBean;
import com.dj.mobile.widget.filter.FilterItem;

import java.util.List;

import rx.Observable;

public interface WorkContract {
    interface View extends BaseView{
        void returnWorkChannels(JobHomeBean jobHomeBean);
        void returnWorkFliter(List<FilterItem> fliters);
    }
    interface Model extends BaseModel{
        Observable<JobHomeBean> requireWorkChannels();
        /**
         * Emits the whole filter list as one item rather than one item per filter.
         */
        Observable<List<FilterItem>> requireWorkFliter();
    }
    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void requireWorkRequest();
        /**
         * 请求工作检索框
         */
        public abstract void requireWorkFliter();
    }
}
