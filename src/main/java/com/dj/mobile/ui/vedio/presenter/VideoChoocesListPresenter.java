/*
 * Fetches video lists, a city-filtered list and deletes videos for the chooser screen, handing
 * each reply to ChoocesListView. Each method asks mModel for an observable, subscribes an
 * RxSubscriber whose onStart shows the loading text, and registers that subscription with
 * mRxManage. mModel, mView, mContext and mRxManage all come from VideosContract.Presenter, so they
 * must be set before any request is made. A delivered result goes to the view's matching return
 * method and then stopLoading, while an error message handed to _onError goes to showErrorTip.
 */
package com.dj.mobile.ui.vedio.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.core.commonutils.ACache;
import com.dj.mobile.R;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.ShowCityBean;
import com.dj.mobile.bean.ShowVideoBean;
import com.dj.mobile.bean.VideosBean;
import com.dj.mobile.ui.vedio.contract.VideosContract;

public class VideoChoocesListPresenter extends VideosContract.Presenter<VideosContract.ChoocesListView> {
    @Override
    public void getMineVideosListDataRequest(int pas) {
        // pas is passed to the model unchanged, and the reply reaches returnMineVideosListData
        // without an errcode check, unlike the city request below.
        mRxManage.add(mModel.getMineVideosListData(pas).subscribe(new RxSubscriber<VideosBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(VideosBean videosBean) {
                mView.returnMineVideosListData(videosBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getVideosListDataRequest(int pas) {
        super.getVideosListDataRequest(pas);
        mRxManage.add(mModel.getVideosListData(pas).subscribe(new RxSubscriber<ShowVideoBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ShowVideoBean showVideoBeans) {
                mView.returnVideosListData(showVideoBeans);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getCityListDataRequest(int pas) {
        super.getVideosListDataRequest(pas);
        // The city code is not a parameter: it is read from the local ACache entry under the key
        // city_code each time this method runs.
        String  cityCode = ACache.get(mContext).getAsString("city_code");
        mRxManage.add(mModel.getCityListDataRequest(cityCode, pas).subscribe(new RxSubscriber<ShowCityBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ShowCityBean showCityBean) {
                // A reply that arrives but has an errcode other than 200 is handled as a failure:
                // its message goes to showErrorTip and neither returnCityListData nor stopLoading
                // runs, so errcode 200 shows the list and any other value shows the server text.
                if(showCityBean.getErrcode() != 200){
                    mView.showErrorTip(showCityBean.getMessage());
                }else {
                    mView.returnCityListData(showCityBean);
                    mView.stopLoading();
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requireDeleteVideos(final VideosBean.DataBean dataBean) {
        super.requireDeleteVideos(dataBean);
        mRxManage.add(mModel.deleteVideos(dataBean.getId()).subscribe(new RxSubscriber<BaseBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseBean baseBean) {
                mView.returnDeleteVideos(dataBean, baseBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
