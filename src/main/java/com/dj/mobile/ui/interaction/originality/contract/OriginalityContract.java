/*
 * Defines the contract for the originality screens: one abstract presenter base, one model
 * interface and four view interfaces. The model returns each server call as an rx Observable. A
 * concrete presenter subscribes to that Observable and hands the result to its view through the
 * matching return callback. Every screen's presenter is typed by its own view interface but shares
 * the one Model type, so the list, manage, publish and edit screens all reach the server through
 * the same model methods.
 */
package com.dj.mobile.ui.interaction.originality.contract;

import com.dj.core.base.BaseView;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.OriginBean;
import com.dj.mobile.bean.OriginEditBean;
import com.dj.mobile.bean.OriginInitBean;
import com.dj.mobile.bean.OriginMineBean;
import com.dj.mobile.bean.PageBean;
import com.dj.mobile.bean.RequireOrigin;
import com.dj.mobile.ui.base.contract.BaseContract;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * @Describe 创意模块契约类
 */

public interface OriginalityContract extends BaseContract {

    /**
     * 需要实现的方法
     */
    abstract class Presenter<T> extends BaseContract.OriginalityListPresenter<T, Model>{
        /**
         * Every request method here has an empty body, so a subclass overrides only the requests
         * its screen makes. Calling super from an override, or calling a method that was never
         * overridden, does nothing.
         */
        public void requireListDatas(PageBean bean){};
        public void requireEditData(int id){};
        public void requireInitData(){};
        public void requirePublic(RequireOrigin origin){};
        public void requireUpdate(int id,RequireOrigin origin){};
        public void requireMineOriginalDatas(int uid){};
        /**
         * The list item is passed alongside its id only so the presenter can hand it back to the
         * view with the delete result.
         */
        public void requireDelete(int originId, OriginMineBean.ListBean.DataBean originBean){};
        public void requireUploadFile(Map<String, RequestBody> map){}
    }

    /**
     * 需要实现的方法
     */
    interface Model extends BaseContract.CommonModel{
        public Observable<OriginBean> requireListDatas(PageBean bean);
        public Observable<OriginMineBean> requireMineOriginalDatas(int uid);
        public Observable<BaseBean> requireDelete(int originId);
        public Observable<OriginEditBean> requireEditData(int id);
        public Observable<OriginInitBean> requireInitData();
        /**
         * Marked as an override because the common model already declares this upload; it is
         * repeated here with the same signature.
         */
        @Override
        public Observable<AvatarBean> requireUploadFile(Map<String, RequestBody> map);
        public Observable<BaseBean> requirePublic(RequireOrigin origin);
        public Observable<BaseBean> requireUpdate(int originId, RequireOrigin origin);
    }


    /**
     * 需要 View 做的操作
     */
    interface ListView extends BaseContract.OriginalityListView {
        public void returnListResult(OriginBean bean);
    }

    /**
     * 需要 View 做的操作
     */
    interface ManageView extends BaseView {
        public void returnMineOriginalResult(OriginMineBean bean);
        /**
         * originBean is the same item that was given to requireDelete, which lets the view tell
         * which entry the result belongs to.
         */
        public void returnManageResult(BaseBean bean, OriginMineBean.ListBean.DataBean originBean);
    }

    /**
     * 需要 View 做的操作
     */
    interface PulicView extends BaseView {
        public void returnInitResult(OriginInitBean bean);
        public void returnPulicResult(BaseBean bean);
        public void returnUpload(AvatarBean bean);
    }

    /**
     * 需要 View 做的操作
     */
    interface EditView extends BaseView {
        /**
         * Repeats PulicView's three callbacks instead of extending it, and adds returnEditData for
         * loading an existing entry.
         */
        public void returnInitResult(OriginInitBean bean);
        public void returnPulicResult(BaseBean bean);
        public void returnUpload(AvatarBean bean);
        public void returnEditData(OriginEditBean bean);
    }

}
