/*
 * Groups the MVP contracts for the shared data screens. CommonModel declares every backend call as
 * an rx Observable, and each presenter base class is paired with a view interface whose return
 * methods receive the matching result types. Presenters extend BasePresenter with view type V and
 * model type M. Feature contracts such as TestContract extend this interface to reuse these nested
 * types. Classes nested in an interface are implicitly public and static, so they can be
 * subclassed directly.
 */
package com.dj.mobile.ui.base.contract;

import com.dj.core.base.BaseModel;
import com.dj.core.base.BasePresenter;
import com.dj.core.base.BaseView;
import com.dj.mobile.bean.AdsBean;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.IndustryBean;
import com.dj.mobile.bean.MajorBean;
import com.dj.mobile.bean.MerchantBean;
import com.dj.mobile.bean.MerchantListBean;
import com.dj.mobile.bean.MerchantRequest;
import com.dj.mobile.bean.NewsBean;
import com.dj.mobile.bean.RegionBean;
import com.dj.mobile.bean.RequestAds;
import com.dj.mobile.bean.SchoolBean;
import com.dj.mobile.bean.StudentFilterBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public interface BaseContract {

    /**
     * Each method returns an Observable of the parsed response, and BaseModel overrides all
     * thirteen of them.
     */
    interface CommonModel extends BaseModel {
        Observable<AvatarBean> requireUploadFile(Map<String, RequestBody> params);

        Observable<List<MajorBean>> requireBaseMajorData();

        Observable<AdsBean> requireAds(RequestAds requestAds);

        Observable<BaseBean> requireUnSubs(String id);

        Observable<BaseBean> requireSubs(String id);

        Observable<RegionBean> requireRegion();

        Observable<MerchantListBean> requireMerchant();

        Observable<MerchantBean> requireBusinessList(MerchantRequest request);

        Observable<BaseBean> requireShareNum(int id);

        Observable<BaseBean> requirePalyNum(int id);

        Observable<IndustryBean> requireIndustry();

        Observable<List<SchoolBean>> requireSchool();

        Observable<StudentFilterBean> requireStudentFilter();
    }

    /**
     * Both methods are abstract, so a concrete subclass such as TestPresenter must implement the
     * upload and the major-data loading, whose results go to CommonView.returnUpload and
     * returnBaseMajorData.
     */
    abstract class CommonPresenter<V, M> extends BasePresenter<V, M> {
        public abstract void requireUploadFile(Map<String, RequestBody> map);

        public abstract void requireBaseMajorData();

    }


    interface CommonView extends BaseView {
        void returnUpload(AvatarBean response);

        void returnBaseMajorData(List<MajorBean> responses);

    }

    /**
     * Apart from BusinessPresenter, the presenter classes from here on have empty method bodies
     * instead of abstract methods. Calling one that a subclass has not overridden does nothing,
     * and no view callback follows.
     */
    abstract class MajorPresenter<V, M> extends BasePresenter<V, M> {
        public void requireBaseMajorData() {
        }

    }


    interface MajorView extends BaseView {
        void returnBaseMajorData(List<MajorBean> responses);
    }

    abstract class CommonAdsPresenter<V, M> extends BasePresenter<V, M> {
        public void requireAds(RequestAds data) {
        }

    }


    interface CommonAdsView extends BaseView {
        void returnAds(AdsBean response);
    }

    /**
     * Both requests take the list item together with its id. CommonSubsView gets the same item
     * back beside the BaseBean, pairing each reply with the entry it was made for.
     */
    abstract class CommonSubsPresenter<V, M> extends BasePresenter<V, M> {
        public void requireSubs(NewsBean.ListBean.DataBean karmaBean, String id) {
        }

        public void requireUnSubs(NewsBean.ListBean.DataBean karmaBean, String id) {
        }

    }


    interface CommonSubsView extends BaseView {
        void returnSubs(NewsBean.ListBean.DataBean mKarmaBean, BaseBean response);

        void returnUnSubs(NewsBean.ListBean.DataBean mKarmaBean, BaseBean response);
    }

    abstract class PostPresenter<V, M> extends BasePresenter<V, M> {
        public void requireShareNum(int id) {
        }

        public void requirePalyNum(int id) {
        }
    }

    abstract class MerchantPresenter<V, M> extends BasePresenter<V, M> {
        public void requireMerchant() {
        }

        public void requireBusinessList(MerchantRequest data) {
        }
    }


    interface MerchantView extends BaseView {
        void returnMerchant(MerchantListBean response);

        void returnBusinessList(MerchantBean response);
    }

    abstract class RegionPresenter<V, M> extends BasePresenter<V, M> {
        public void requireBaseRegion() {

        }
    }


    interface RegionView extends BaseView {
        void returnBaseRegion(RegionBean response);
    }

    /**
     * Extends RegionPresenter, so an industry presenter also has requireBaseRegion. Its view must
     * then implement returnBaseRegion, since IndustryView extends RegionView.
     */
    abstract class IndustryPresenter<V, M> extends RegionPresenter<V, M> {
        public void requireBaseIndustryData() {

        }
    }


    interface IndustryView extends RegionView {
        void returnBaseIndustryData(IndustryBean response);
    }

    abstract class SchoolPresenter<V, M> extends BasePresenter<V, M> {
        public void requireBaseSchool() {

        }
    }


    interface SchoolView extends BaseView {
        void returnBaseSchool(List<SchoolBean> response);
    }

    /**
     * Holds the same upload call as CommonPresenter plus the merchant business list, and both are
     * abstract, so every subclass must implement both.
     */
    abstract class BusinessPresenter<V, M> extends BasePresenter<V, M> {
        public abstract void requireUploadFile(Map<String, RequestBody> map);

        public abstract void requireBusinessList(MerchantRequest data);
    }


    interface BusinessView extends BaseView {
        void returnUpload(AvatarBean response);

        void returnBusinessList(MerchantBean response);
    }

    /**
     * These screen-specific pairs combine one filter source (region, school or student filter)
     * with ads. Each view extends only BaseView, repeating the callbacks of RegionView, SchoolView
     * or CommonAdsView rather than inheriting them.
     */
    abstract class DemandListPresenter<V, M> extends BasePresenter<V, M> {
        public void requireBaseRegion() {
        }

        public void requireAds(RequestAds data) {
        }

    }

    interface DemandListView extends BaseView {
        void returnBaseRegion(RegionBean response);

        void returnAds(AdsBean response);
    }


    abstract class OriginalityListPresenter<V, M> extends BasePresenter<V, M> {
        public void requireBaseSchool() {

        }

        public void requireAds(RequestAds data) {
        }

    }

    interface OriginalityListView extends BaseView {
        void returnBaseSchool(List<SchoolBean> response);

        void returnAds(AdsBean response);
    }

    /**
     * The result type of requireBaseStudent is StudentFilterBean, the type that
     * CommonModel.requireStudentFilter yields, and it reaches the view through returnBaseStudent.
     */
    abstract class StudentListPresenter<V, M> extends BasePresenter<V, M> {
        public void requireBaseStudent() {
        }

        public void requireAds(RequestAds data) {
        }
    }

    interface StudentListView extends BaseView {
        void returnBaseStudent(StudentFilterBean response);

        void returnAds(AdsBean response);
    }

}
