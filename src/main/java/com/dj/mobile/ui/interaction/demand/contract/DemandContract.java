/*
 * Declares the demand feature's MVP contract: a Model of requests that each return an Observable
 * of a response bean, four sets of view callbacks (publish, edit, public list and manage), and one
 * shared abstract Presenter. Each concrete presenter binds Presenter to one view type. It calls
 * the matching Model method and hands the resulting bean to that view.
 */
package com.dj.mobile.ui.interaction.demand.contract;

import com.dj.core.base.BaseView;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.DemandBean;
import com.dj.mobile.bean.DemandEditBean;
import com.dj.mobile.bean.DemandInitBean;
import com.dj.mobile.bean.DemandMineBean;
import com.dj.mobile.bean.PageBean;
import com.dj.mobile.bean.RequireDemand;
import com.dj.mobile.ui.base.contract.BaseContract;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public interface DemandContract {

    /**
     * Operations on demands, each typed by the bean its response is read into; BaseBean results
     * carry only an errcode and a message for presenters to check.
     */
    interface Model extends BaseContract.CommonModel{

        Observable<DemandInitBean> requireInitDemand();

        Observable<DemandBean> requireListDatas(PageBean info);

        Observable<DemandMineBean> requireMineDatas(int page);

        Observable<BaseBean> requireDelete(int id);

        Observable<BaseBean> requirePublic(RequireDemand info);

        Observable<BaseBean> requireUpdate(int id,RequireDemand info);

        Observable<DemandEditBean> requireEditData(int id);

        Observable<BaseBean> requireEditDemandData(int id);

        Observable<BaseBean> requireUpdatesDemand(int id,RequireDemand info);

    }

  /**
   * Callbacks for the publish screen: the form options from requireInitDemand, the outcome of
   * publishing, and the result of a file upload.
   */
  interface PulicView extends BaseView{

        void returnInitDataResult(DemandInitBean info);

        void returnPulicResult(BaseBean info);

        void returnUpload(AvatarBean info);

    }

    /**
     * Has the same callbacks as PulicView, plus returnEditData, which delivers an existing demand
     * loaded by id.
     */
    interface EditView extends BaseView{

        void returnInitDataResult(DemandInitBean info);

        void returnPulicResult(BaseBean info);

        void returnEditData(DemandEditBean info);

        void returnUpload(AvatarBean info);

    }

    /**
     * Inherits the ad and region callbacks from DemandListView and adds one for a page of public
     * demands.
     */
    interface ListView extends BaseContract.DemandListView{

         void returnListResult(DemandBean info);
     }

    interface ManageView extends BaseView{

        /**
         * The second argument is the same row the caller passed to requireDelete, handed back
         * unchanged so the view knows which entry the success concerns.
         */
        void returnDelResult(BaseBean info, DemandMineBean.ListBean.DataBean datasBean);

         void returnMineResult(DemandMineBean info);
     }

    /**
     * Every method has an empty body, so a subclass overrides only the calls its view needs, and
     * any other call does nothing; T is the view type that receives results.
     */
    abstract class  Presenter<T> extends BaseContract.DemandListPresenter<T, Model> {

        public void requireInitDemand(){};

        public void requireListDatas(PageBean info){};

        public void requireMineDatas(int page){};

        public void requireDelete(int id, DemandMineBean.ListBean.DataBean datasBean){};

        public void requirePublic(RequireDemand info){};

        public void requireUpdate(int id,RequireDemand info){};

        public void requireEditData(int id){};

        public void requireEditDemandData(int id){};

        public void requireUpdatesDemand(int id,RequireDemand info){};

        public void requireUploadFile(Map<String, RequestBody> map){};

    }

}
