/*
 * Feeds the public originality list screen with three independent requests: the paged, filtered
 * list, the ads, and the school list. Each method subscribes to a model Observable, adds the
 * subscription to mRxManage, and passes good results to the ListView. Both bad replies and failed
 * requests go to showErrorTip rather than being only logged.
 */
package com.dj.mobile.ui.interaction.originality.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.mobile.bean.AdsBean;
import com.dj.mobile.bean.OriginBean;
import com.dj.mobile.bean.PageBean;
import com.dj.mobile.bean.RequestAds;
import com.dj.mobile.bean.SchoolBean;
import com.dj.mobile.ui.interaction.originality.contract.OriginalityContract;

import java.util.List;

/**
 * @Describe OriginalityContract.Presenter  实现类
 */

public class OriginalityPresenter extends OriginalityContract.Presenter<OriginalityContract.ListView> {
    @Override
    public void onStart() {
        super.onStart();

    }


    @Override
    public void requireListDatas(PageBean bean) {
        super.requireListDatas(bean);
        // A non-200 reply and a failed request both end in showErrorTip, so returnListResult only
        // ever receives successful pages.
        mRxManage.add(mModel.requireListDatas(bean).subscribe(new RxSubscriber<OriginBean>(mContext,"", false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(OriginBean orgins) {
                if(orgins.getErrcode()!=200) {
                    mView.showErrorTip(orgins.getMessage());
                    return ;
                }
                mView.returnListResult(orgins);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requireAds(RequestAds ads) {
        // requireAds is not declared in OriginalityContract.Model, so it comes from
        // BaseContract.CommonModel, which Model extends.
        mRxManage.add(mModel.requireAds(ads).subscribe(new RxSubscriber<AdsBean>(mContext,"", false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(AdsBean orgins) {
                if(orgins.getErrcode()!=200) {
                    mView.showErrorTip(orgins.getMessage());
                    return ;
                }
                mView.returnAds(orgins);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));

    }


    @Override
    public void requireBaseSchool() {
        super.requireBaseSchool();
        mRxManage.add(mModel.requireSchool().subscribe(new RxSubscriber<List<SchoolBean>>(mContext,"", false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(List<SchoolBean> orgins) {
                // The school list carries no errcode, so an empty list is treated as the failure
                // case and reported with an empty message. For example, a reply of zero schools
                // shows an empty tip and never reaches returnBaseSchool.
                if(orgins.size()<= 0) {
                    mView.showErrorTip("");
                    return ;
                }
                mView.returnBaseSchool(orgins);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

}
