/*
 * Builds the network calls behind the news screens. Each method takes request values, calls the
 * matching endpoint on the API returned by Api.getDefault(4), and returns an Observable composed
 * with the RxSchedulers.io_main transformer for a presenter to subscribe to. Every call except the
 * list request sends AppConstant.Accept and the token from AppConstant.getToken() as its first two
 * arguments. Nothing is cached, so each call builds a fresh Observable.
 */
package com.dj.mobile.ui.news.model;

import com.dj.core.baserx.RxSchedulers;
import com.dj.mobile.api.Api;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.NewEditBean;
import com.dj.mobile.bean.NewTypeBean;
import com.dj.mobile.bean.NewsBean;
import com.dj.mobile.bean.NewsMineBean;
import com.dj.mobile.bean.RequireNews;
import com.dj.mobile.bean.RequireVideo;
import com.dj.mobile.bean.VideoUploadBean;
import com.dj.mobile.ui.base.model.BaseModel;
import com.dj.mobile.ui.news.contract.NewsContract;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class NewsModel extends BaseModel implements NewsContract.Model {
    @Override
    public Observable<NewsBean> getNewsListData(RequireNews news) {
        // The RequireNews fields page, type, city_code and user_id are unpacked into separate
        // arguments instead of sending the bean, and no token is sent. distinct() drops any
        // emission equal to one this stream has already emitted.
        return Api.getDefault(4).getNewsList(news.page, news.type, news.city_code, news.user_id).distinct().compose(RxSchedulers.<NewsBean>io_main());
    }

    @Override//Mine
    public Observable<NewsMineBean> getMineNewsListData(int page) {
        // The token is read when this method runs, not at subscription. An Observable built
        // earlier keeps the token that was current when it was built.
        return Api.getDefault(4).getMineNewsList(AppConstant.Accept, AppConstant.getToken(), page).distinct().compose(RxSchedulers.<NewsMineBean>io_main());
    }

    @Override
    public Observable<NewTypeBean> getNewType(RequireNews news) {
        return Api.getDefault(4).getNewType(AppConstant.Accept, AppConstant.getToken(), news).distinct().compose(RxSchedulers.<NewTypeBean>io_main());
    }

    @Override
    public Observable<BaseBean> delNews(int id) {
        return Api.getDefault(4).delNews(AppConstant.Accept, AppConstant.getToken(), id).distinct().compose(RxSchedulers.<BaseBean>io_main());
    }

    @Override
    public Observable<BaseBean> editAndSaveNews(int id, RequireNews news) {
        return Api.getDefault(4).editAndSaveNews(AppConstant.Accept, AppConstant.getToken(), id, news).distinct().compose(RxSchedulers.<BaseBean>io_main());
    }

    @Override
    public Observable<NewEditBean> getEditNews(int id) {
        return Api.getDefault(4).getEditNews(AppConstant.Accept, AppConstant.getToken(), id).distinct().compose(RxSchedulers.<NewEditBean>io_main());
    }

    @Override
    public Observable<BaseBean> publicNews(RequireNews news) {
        return Api.getDefault(4).publicNews(AppConstant.Accept, AppConstant.getToken(), news).distinct().compose(RxSchedulers.<BaseBean>io_main());
    }

    @Override
    public Observable<AvatarBean> requireUploadFile(Map<String, RequestBody> map) {
        // The two upload calls skip distinct(), so repeated equal responses are not filtered. The
        // multipart map goes straight to the endpoint.
        return Api.getDefault(4).uploadFile(AppConstant.Accept, AppConstant.getToken(), map).compose(RxSchedulers.<AvatarBean>io_main());
    }

    @Override
    public Observable<VideoUploadBean> requestUploadVideos(RequireVideo video) {
        return Api.getDefault(4).uploadVideoFile(AppConstant.Accept, AppConstant.getToken(), video).compose(RxSchedulers.<VideoUploadBean>io_main());
    }
}
