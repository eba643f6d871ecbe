/*
 * Feeds the public demand list screen with three requests that do not depend on each other: a
 * filtered page of demands, ads, and base region data. Each one subscribes to a model Observable
 * and adds the subscription to mRxManage. On errcode 200 it hands the bean to the matching
 * ListView callback. Any other errcode, or a failed request, becomes an error tip on the view.
 */
package com.dj.mobile.ui.interaction.demand.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.mobile.bean.AdsBean;
import com.dj.mobile.bean.DemandBean;
import com.dj.mobile.bean.PageBean;
import com.dj.mobile.bean.RegionBean;
import com.dj.mobile.bean.RequestAds;
import com.dj.mobile.ui.interaction.demand.contract.DemandContract;

public class ListPresenter extends DemandContract.Presenter<DemandContract.ListView> {


    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void requireListDatas(PageBean info) {
        super.requireListDatas(info);

        // info is passed to the model as it is, and the model reads its area_id, industry_id, page
        // and keyword fields.
        mRxManage.add(mModel.requireListDatas(info).subscribe(new RxSubscriber<DemandBean>(mContext,true) {

            @Override
            protected void _onNext(DemandBean tempBean) {

                if (tempBean.getErrcode()!=200){
                    mView.showErrorTip(tempBean.getMessage());
                }else {
                    mView.returnListResult(tempBean);
                }

            }

            @Override
            protected void _onError(String error) {
                mView.showErrorTip(error);
            }

        }));
    }

    @Override
    public void requireAds(RequestAds adsId) {

        // adsId goes to the model unchanged; a success reaches returnAds, which ListView inherits
        // from DemandListView.
        mRxManage.add(mModel.requireAds(adsId).subscribe(new RxSubscriber<AdsBean>(mContext,"",false) {

            // Overrides onStart only to call super, so the subscriber keeps its default start
            // behaviour.
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(AdsBean tempBean) {

                if (tempBean.getErrcode()!=200){
                    mView.showErrorTip(tempBean.getMessage());
                }else {
                    mView.returnAds(tempBean);
                }

            }

            @Override
            protected void _onError(String error) {
                mView.showErrorTip(error);
            }

        }));

    }

    @Override
    public void requireBaseRegion() {
        super.requireBaseRegion();

        // The data is fetched through mModel.requireRegion; a success reaches returnBaseRegion,
        // and any other errcode shows the server message.
        mRxManage.add(mModel.requireRegion().subscribe(new RxSubscriber<RegionBean>(mContext,"",false) {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(RegionBean tempBean) {

                if (tempBean.getErrcode()!=200){
                    mView.showErrorTip(tempBean.getMessage());
                }else {
                    mView.returnBaseRegion(tempBean);
                }

            }

            @Override
            protected void _onError(String error) {
                mView.showErrorTip(error);
            }

        }));



    }
}
