/*
 * Wraps the video-related endpoints of the API client as Rx Observables for VideosContract. Each
 * method calls Api.getDefault(4) itself, builds one request and applies the RxSchedulers.io_main
 * transformer before returning it. Where an endpoint takes them, it passes the AppConstant.Accept
 * header and the current AppConstant.getToken(). Only the three paged video lists apply
 * distinct(). The class keeps no state of its own.
 */
package com.dj.mobile.ui.vedio.model;

import com.dj.core.baserx.RxSchedulers;
import com.dj.mobile.api.Api;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.CommentsBean;
import com.dj.mobile.bean.RequireVideo;
import com.dj.mobile.bean.ShowCityBean;
import com.dj.mobile.bean.ShowVideoBean;
import com.dj.mobile.bean.VedioDetailRequest;
import com.dj.mobile.bean.VideoUploadBean;
import com.dj.mobile.bean.VideosBean;
import com.dj.mobile.ui.base.model.BaseModel;
import com.dj.mobile.ui.vedio.contract.VideosContract;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class VideosModel extends BaseModel implements VideosContract.Model {

    @Override
    public Observable<ShowVideoBean> getVideosListData(int page) {
        // distinct() drops any emitted page object equal to one already emitted on the same
        // subscription.
        return Api.getDefault(4)
                .getIshowData(
                        Api.getCacheControl(),
                        AppConstant.Accept,
                        AppConstant.getToken(),
                        page)
                .distinct()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<VideosBean> getMineVideosListData(int page) {
        // Unlike the other two paged lists, this request sends no cache-control value, only
        // Accept, token and page.
        return Api.getDefault(4)
                .getMineVideosList(AppConstant.Accept,
                        AppConstant.getToken(),
                        page)
                .distinct()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ShowVideoBean> getSubscribeVideosListData(int page) {
        return Api.getDefault(4).getSubscribeVideos(
                Api.getCacheControl(),
                AppConstant.Accept,
                AppConstant.getToken(),
                page)
                .distinct()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<VideoUploadBean> uploadVideosData(RequireVideo require) {
        // The upload and the write calls below skip distinct() and return the server reply
        // unfiltered.
        return Api.getDefault(4)
                .uploadVideoFile(AppConstant.Accept,
                        AppConstant.getToken(),
                        require)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> editVideosData(RequireVideo require) {
        // The id goes out twice, inside the require body and as a separate argument read from
        // require.id, so require.id must be set before calling.
        return Api.getDefault(4)
                .editVidos(AppConstant.Accept,
                        AppConstant.getToken(),
                        require,
                        require.id)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> deleteVideos(int id) {
        return Api.getDefault(4)
                .delVideo(AppConstant.Accept,
                        AppConstant.getToken(),
                        id)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<AvatarBean> requireUploadFile(Map<String, RequestBody> map) {
        // The map of RequestBody parts is forwarded unchanged together with the Accept header and
        // token.
        return Api.getDefault(4)
                .uploadFile(AppConstant.Accept
                        , AppConstant.getToken()
                        , map)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<CommentsBean> requireGetComments(int id, int page) {
        // Comments are fetched with only the video id and page; no Accept header or token is sent
        // from here.
        return Api.getDefault(4)
                .getComments(id, page)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> requireAddVotes(int id) {
        return Api.getDefault(4)
                .addVotes(AppConstant.Accept,
                        AppConstant.getToken(),
                        id)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> requireAddSubscribe(String id) {
        // The subscribe target id is a String, whereas votes, comments and deletes take an int id.
        return Api.getDefault(4)
                .addSubscribe(AppConstant.Accept,
                        AppConstant.getToken(),
                        id)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> requirePublicComment(int id, String content) {
        return Api.getDefault(4)
                .publicComment(AppConstant.Accept,
                        AppConstant.getToken(),
                        id,
                        content)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ShowCityBean> getCityListDataRequest(String city, int page) {
        // The city list sends cache control, the city name and the page, but no Accept header or
        // token.
        return Api.getDefault(4)
                .getCityList(Api.getCacheControl(),
                        city,
                        page)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ShowVideoBean.DataBean> requireVedioDetail(VedioDetailRequest r) {
        // Reads id and user_id off the request object and emits a single ShowVideoBean.DataBean
        // rather than a whole page.
        return Api.getDefault(4)
                .getVedioDetail(r.id, r.user_id)
                .compose(RxSchedulers.io_main());
    }
}
