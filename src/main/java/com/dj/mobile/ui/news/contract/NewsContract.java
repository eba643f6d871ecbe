/*
 * Defines the view, model and presenter interfaces for the news screens. Views expose return
 * callbacks that take response beans, the model exposes each request as an rx Observable of the
 * matching bean, and the presenter declares one request method for each model call.
 */
package com.dj.mobile.ui.news.contract;

import com.dj.core.base.BaseView;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.NewEditBean;
import com.dj.mobile.bean.NewTypeBean;
import com.dj.mobile.bean.NewsBean;
import com.dj.mobile.bean.NewsMineBean;
import com.dj.mobile.bean.RequireNews;
import com.dj.mobile.bean.RequireVideo;
import com.dj.mobile.bean.VideoUploadBean;
import com.dj.mobile.ui.base.contract.BaseContract;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public interface NewsContract {

	interface ListView extends BaseContract.CommonSubsView {
		void returnNewsListData(NewsBean newsBean);
	}

	interface MineView extends BaseView {
		void returnMineNewsListData(NewsMineBean newsBean);

		/**
		 * 删除一条资讯
		 * @param dataBean
		 * @param baseBean
		 */
		void returnDelNews(NewsMineBean.DataBean dataBean,BaseBean baseBean);

		/**
		 * 编辑或者转为草稿成功
		 * @param baseBean
		 */
		void returnEditAndSaveNews(BaseBean baseBean);

	}

	interface UploadView extends BaseView {
		void returnuploadFile(AvatarBean avatarBean);
		void returnNewType(NewTypeBean newTypeBean);
		void returnPublicNews(BaseBean baseBean);
		void returnEditNews(NewEditBean newEditBean);
		void returnUploadVideo(VideoUploadBean videoUploadBean);
	}

	/**
	 * Each method returns an rx Observable of the bean that the matching view callback takes; for
	 * example getEditNews yields the NewEditBean for returnEditNews.
	 */
	interface Model extends BaseContract.CommonModel {
		Observable<NewsBean> getNewsListData(RequireNews requireNews);
		Observable<NewsMineBean> getMineNewsListData(int status);
		/**
		 * 删除一条资讯
		 */
		Observable<BaseBean> delNews(int newsId);
		/**
		 * 编辑或者转为草稿
		 */
		Observable<BaseBean> editAndSaveNews(int isDraft,RequireNews requireNews);

		/**
		 * Redeclared from CommonModel with the AvatarBean result that UploadView.returnuploadFile
		 * takes.
		 */
		@Override
		Observable<AvatarBean> requireUploadFile(Map<String,RequestBody> maps);
		Observable<NewTypeBean> getNewType(RequireNews requireNews);
		Observable<BaseBean> publicNews(RequireNews requireNews);
		Observable<NewEditBean> getEditNews(int newsId);
		Observable<VideoUploadBean> requestUploadVideos(RequireVideo requireNews);
	}

	/**
	 * Every request method has an empty default body, so a concrete presenter overrides only the
	 * ones its screen uses and the others do nothing when called.
	 */
	abstract class Presenter<T> extends BaseContract.CommonSubsPresenter<T,NewsContract.Model>{
		public void requestUploadVideos(RequireVideo requireNews){};
		public void getNewsListDataRequest(RequireNews requireNews){};
		public void getMineNewsListDataRequest(int status){};
		public void requireUploadFile(Map<String,RequestBody> maps){};
		public void getNewType(RequireNews requireNews){};
		public void publicNews(RequireNews requireNews){};
		public void getEditNews(int newsId){};
		/**
		 * Takes the item along with its id so the item can be passed to MineView.returnDelNews
		 * together with the result.
		 */
		public void delNews(NewsMineBean.DataBean dataBean,int newsId){};
		public void editAndSaveNews(int isDraft,RequireNews requireNews){};
	}
}
