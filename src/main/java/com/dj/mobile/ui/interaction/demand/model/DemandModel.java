/*
 * Builds the Observables behind DemandContract.Model. Each request goes to the service from
 * Api.getDefault(4) and is composed with RxSchedulers.io_main(). All of these requests except the
 * public list pass AppConstant.Accept and the value of AppConstant.getToken() as their first two
 * arguments. The list request sends only the filter fields of a PageBean. Presenters subscribe to
 * the returned streams and inspect the response beans.
 */
package com.dj.mobile.ui.interaction.demand.model;

import com.dj.core.baserx.RxSchedulers;
import com.dj.mobile.api.Api;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.DemandBean;
import com.dj.mobile.bean.DemandEditBean;
import com.dj.mobile.bean.DemandInitBean;
import com.dj.mobile.bean.DemandMineBean;
import com.dj.mobile.bean.PageBean;
import com.dj.mobile.bean.RequireDemand;
import com.dj.mobile.ui.base.model.BaseModel;
import com.dj.mobile.ui.interaction.demand.contract.DemandContract;

import rx.Observable;

public class DemandModel extends BaseModel implements DemandContract.Model {

    public static String Accept = "application/json";

    public static String Bearer = "Bearer ";

    public static int client_id = 3;

    @Override
    public Observable<DemandInitBean> requireInitDemand() {

        Observable<DemandInitBean> observable  =  Api.getDefault(4).getInitDemand(AppConstant.Accept, AppConstant.getToken())
                .compose(RxSchedulers.<DemandInitBean>io_main());

        return observable;
    }

    @Override
    public Observable<BaseBean> requireDelete(int id) {

        // Only the id identifies the demand; the BaseBean response carries just an errcode and a
        // message for the presenter to check.
        Observable<BaseBean> observable  =  Api.getDefault(4).delDemand(AppConstant.Accept, AppConstant.getToken(),id)
                .compose(RxSchedulers.<BaseBean>io_main());

        return observable;
    }

    @Override
    public Observable<BaseBean> requireEditDemandData(int id) {

        // Calls the same editDemandData service method as requireEditData, but reads the response
        // as a BaseBean rather than a DemandEditBean.
        Observable<BaseBean> observable  =  Api.getDefault(4).editDemandData(AppConstant.Accept, AppConstant.getToken(),id)
                .compose(RxSchedulers.<BaseBean>io_main());

        return observable;
    }

    @Override
    public Observable<BaseBean> requireUpdatesDemand(int id, RequireDemand info) {
        return null;
    }

    @Override
    public Observable<BaseBean> requirePublic(RequireDemand info) {

        // info is handed to publicDemand whole, after the Accept value and the token.
        Observable<BaseBean> observable  =  Api.getDefault(4).publicDemand(AppConstant.Accept, AppConstant.getToken(),info)
                .compose(RxSchedulers.<BaseBean>io_main());

        return observable;
    }

    @Override
    public Observable<DemandBean> requireListDatas(PageBean info) {

        // No Accept or token arguments here. info must not be null, because its fields are read
        // directly; area_id, industry_id, page and keyword go to the service in that order.
        Observable<DemandBean> observable  =  Api.getDefault(4).getDemandList(info.area_id, info.industry_id, info.page,info.keyword)
                .compose(RxSchedulers.<DemandBean>io_main());

        return observable;
    }

    @Override
    public Observable<DemandMineBean> requireMineDatas(int page) {

        // page goes to the service unchanged, after the Accept value and the token.
        Observable<DemandMineBean> observable  =  Api.getDefault(4).getDemandMineList(AppConstant.Accept, AppConstant.getToken(),page)
                .compose(RxSchedulers.<DemandMineBean>io_main());

        return observable;
    }

    @Override
    public Observable<DemandEditBean> requireEditData(int id) {

        // Reads the stored demand as a DemandEditBean, which EditPresenter forwards to
        // EditView.returnEditData.
        Observable<DemandEditBean> observable  =  Api.getDefault(4).editDemandData(AppConstant.Accept, AppConstant.getToken(),id)
                .compose(RxSchedulers.<DemandEditBean>io_main());

        return observable;
    }

    @Override
    public Observable<BaseBean> requireUpdate(int id, RequireDemand info) {

        // Both the id of the demand and the new info are sent to updatesDemand;
        // EditPresenter.requireUpdate is the caller shown.
        Observable<BaseBean> observable  =  Api.getDefault(4).updatesDemand(AppConstant.Accept, AppConstant.getToken(),id,info)
                .compose(RxSchedulers.<BaseBean>io_main());

        return observable;
    }
}
