/*
 * Implements the originality model by turning each request into a call on the API service returned
 * by Api.getDefault(4). Each resulting Observable is composed with RxSchedulers.io_main() before
 * it is returned. Every call except the list fetch sends AppConstant.Accept and the token from
 * AppConstant.getToken(), which is read at call time. No method subscribes on its own; subscribing
 * is left to the presenter that calls it.
 */
package com.dj.mobile.ui.interaction.originality.model;

import com.dj.core.baserx.RxSchedulers;
import com.dj.mobile.api.Api;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.OriginBean;
import com.dj.mobile.bean.OriginEditBean;
import com.dj.mobile.bean.OriginInitBean;
import com.dj.mobile.bean.OriginMineBean;
import com.dj.mobile.bean.PageBean;
import com.dj.mobile.bean.RequireOrigin;
import com.dj.mobile.ui.base.model.BaseModel;
import com.dj.mobile.ui.interaction.originality.contract.OriginalityContract;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * @Describe OriginalityContract.Model 实现类
 */

public class OriginalityModel extends BaseModel implements OriginalityContract.Model {
    public static String Accept="application/json";
    public static String Bearer="Bearer ";
    public static int client_id=3;

    @Override
    public Observable<OriginBean> requireListDatas(PageBean bean) {
        // The public list is fetched without the Accept header or token. It sends the PageBean's
        // filters in the order school_id, industry_id, page, area_id, keyword, and this order must
        // match the API method's parameter order.
        return Api.getDefault(4).getOriginLists(bean.school_id,bean.industry_id,bean.page,bean.area_id,bean.keyword)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<OriginMineBean> requireMineOriginalDatas(int uid) {
        return Api.getDefault(4).getMineOrigin(AppConstant.Accept, AppConstant.getToken(),uid)
               .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> requireDelete(int originId) {
        // Sends only the id; the list item that the presenter keeps is not part of the request.
        return Api.getDefault(4).delOrigin(AppConstant.Accept, AppConstant.getToken(),originId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<OriginEditBean> requireEditData(int id) {
        return Api.getDefault(4).editOrigin(AppConstant.Accept, AppConstant.getToken(),id)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<OriginInitBean> requireInitData() {
        return Api.getDefault(4).getInitPages(AppConstant.Accept, AppConstant.getToken())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<AvatarBean> requireUploadFile(Map<String, RequestBody> map) {
        return Api.getDefault(4).uploadFile(AppConstant.Accept, AppConstant.getToken(),map)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> requirePublic(RequireOrigin origin) {
        return Api.getDefault(4).publicOrigin(AppConstant.Accept, AppConstant.getToken(),origin)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> requireUpdate(int originId, RequireOrigin origin) {
        // Update sends the id of the entry to change, together with the same RequireOrigin body
        // that publishing uses.
        return Api.getDefault(4).updatesOrigin(AppConstant.Accept, AppConstant.getToken(),originId,origin)
                .compose(RxSchedulers.io_main());
    }
}
