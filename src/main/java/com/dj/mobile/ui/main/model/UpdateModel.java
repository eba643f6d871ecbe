/*
 * Supplies the update-check and clause requests for UpdatePresenter, both taken from the same Api
 * instance and wrapped with the io_main transformer.
 */
package com.dj.mobile.ui.main.model;

import com.dj.core.baserx.RxSchedulers;
import com.dj.mobile.api.Api;
import com.dj.mobile.bean.ClauseBean;
import com.dj.mobile.bean.UpdataBean;
import com.dj.mobile.ui.main.contract.UpdateContract;

import rx.Observable;

public class UpdateModel implements UpdateContract.Model {
    @Override
    public Observable<UpdataBean> requireUpdate() {
        // The platform is fixed as the literal "android".
        return Api.getDefault(4).update("android").compose(RxSchedulers.<UpdataBean>io_main());
    }

    @Override
    public Observable<ClauseBean> requireClause() {
        return Api.getDefault(4).clause().compose(RxSchedulers.<ClauseBean>io_main());
    }
}
