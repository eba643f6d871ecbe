/*
 * Declares the MVP contract of the video screens: five view interfaces that receive results, one
 * Model whose methods each return an rx Observable for a request, and an abstract Presenter that
 * ties a view type to that Model. A presenter subclass calls a Model method and hands the answer
 * to its view through the matching return callback. The overloads that also take a DataBean or an
 * adapter carry along the item or the list the request concerned. None of these types holds state.
 */
package com.dj.mobile.ui.vedio.contract;

import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.dj.core.base.BaseView;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.CommentsBean;
import com.dj.mobile.bean.RequireVideo;
import com.dj.mobile.bean.ShowCityBean;
import com.dj.mobile.bean.ShowVideoBean;
import com.dj.mobile.bean.VedioDetailRequest;
import com.dj.mobile.bean.VideoUploadBean;
import com.dj.mobile.bean.VideosBean;
import com.dj.mobile.ui.base.contract.BaseContract;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public interface VideosContract {

	/**
	 * Callbacks for the main video list, own videos, a video's detail, its comments, votes,
	 * subscriptions and posted comments.
	 */
	interface ListView extends BaseView {
		void returnVideosListData(ShowVideoBean showVideoBean);

		void returnMineVideosListData(VideosBean videosBean);

		void returnVedioDetail(ShowVideoBean.DataBean dataBean);

		void returnGetComments(CommentsBean commentsBean);

		void returnAddVotes(BaseBean baseBean);

		/**
		 * Carries the voted item along with the server reply, so the view knows which row the
		 * answer concerns.
		 */
		void returnAddVotes(ShowVideoBean.DataBean dataBean, BaseBean baseBean);

		void returnAddSubscribe(BaseBean baseBean);

		void returnAddSubscribe(ShowVideoBean.DataBean dataBean, BaseBean baseBean);

		void returnPublicComment(BaseBean baseBean);

		/**
		 * Also receives the comment list's adapter and the video the comment was posted on,
		 * together with the server reply.
		 */
		void returnPublicComment(CommonRecycleViewAdapter<CommentsBean.DataBean> adapter, ShowVideoBean.DataBean dataBean, BaseBean baseBean);
	}

	/**
	 * Callbacks for list screens showing own videos, general lists, a city's videos and deletions;
	 * CityFragment uses only returnCityListData.
	 */
	interface ChoocesListView extends BaseView {
		void returnMineVideosListData(VideosBean videosBean);

		void returnVideosListData(ShowVideoBean showVideoBean);

		void returnCityListData(ShowCityBean showCityBean);

		/**
		 * 删除一个视频
		 */
		void returnDeleteVideos(VideosBean.DataBean dataBean, BaseBean baseBean);
	}

	/**
	 * Callbacks for the subscription list, together with votes and subscriptions made from it.
	 */
	interface SubscribeView extends BaseView {
		void returnSubscribeFile(ShowVideoBean showVideoBean);

		void returnAddVotes(BaseBean baseBean);

		void returnAddVotes(ShowVideoBean.DataBean dataBean, BaseBean baseBean);

		void returnAddSubscribe(BaseBean baseBean);

		void returnAddSubscribe(ShowVideoBean.DataBean dataBean, BaseBean baseBean);
	}

	/**
	 * Callbacks for publishing: the created video record, the file-upload reply as an AvatarBean,
	 * and an edit.
	 */
	interface UploadView extends BaseView {
		void returnuploadVideos(VideoUploadBean videoUploadBean);

		void returnuploadFile(AvatarBean avatarBean);

		void returnEditVideos(BaseBean baseBean);
	}

	interface EditView extends BaseView {
		void returnEditVideos(BaseBean baseBean);

		void returnuploadFile(AvatarBean avatarBean);
	}

	/**
	 * Each method returns an Observable for one request; page numbers are passed through as the
	 * caller counts them, starting at 1 in CityFragment.
	 */
	interface Model extends BaseContract.CommonModel {
		Observable<ShowVideoBean> getVideosListData(int page);

		Observable<VideosBean> getMineVideosListData(int page);

		Observable<ShowVideoBean> getSubscribeVideosListData(int page);

		Observable<VideoUploadBean> uploadVideosData(RequireVideo require);

		Observable<BaseBean> editVideosData(RequireVideo require);

		/**
		 * deleteVideos takes a numeric id while requireAddSubscribe takes a String id, so callers
		 * must pass the type each one expects.
		 */
		Observable<BaseBean> deleteVideos(int id);

		Observable<CommentsBean> requireGetComments(int id, int page);

		Observable<BaseBean> requireAddVotes(int id);

		Observable<BaseBean> requireAddSubscribe(String id);

		Observable<BaseBean> requirePublicComment(int id, String content);

		/**
		 * Takes the city explicitly, unlike the Presenter's getCityListDataRequest, which takes
		 * only the page, so the presenter has to supply the city itself.
		 */
		Observable<ShowCityBean> getCityListDataRequest(String city, int page);

		Observable<ShowVideoBean.DataBean> requireVedioDetail(VedioDetailRequest request);
	}

	/**
	 * Every request has an empty default body, so a subclass overrides only what its view needs.
	 */
	abstract class Presenter<V> extends BaseContract.PostPresenter<V, Model> {
		public void getVideosListDataRequest(int page){}

		public void getMineVideosListDataRequest(int page){}

		public void getCityListDataRequest(int page){}

		public void requireDeleteVideos(VideosBean.DataBean dataBean){}

		public void requireVedioDetail(VedioDetailRequest request){}

		public void requireGetComments(int videoId, int page){}

		public void requireAddVotes(ShowVideoBean.DataBean dataBean, int videoId){}

		public void requireAddVotes(int videoId){}

		public void requireAddSubscribe(ShowVideoBean.DataBean dataBean, String subscribeId){}

		public void requireAddSubscribe(String subscribeId){}

		public void requirePublicComment(CommonRecycleViewAdapter<CommentsBean.DataBean> adapter, ShowVideoBean.DataBean dataBean, int videoId, String content){}

		public void requirePublicComment(int videoId, String content){}

		public void getSubscribeVideosListData(int page){}

		public void uploadVideosDataRequest(RequireVideo requireVideo){}

		/**
		 * Takes the request parts by name as okhttp RequestBody values.
		 */
		public void requireUploadFile(Map<String, RequestBody> params){}

		public void requireEditVideos(RequireVideo requireVideo){}
	}
}
