/*
 * Runs the personal-information screen's four requests: loading and updating student details,
 * uploading a file and fetching major data. Each goes through mModel, with its subscription kept
 * in mRxManage. Replies carrying an errcode reach the view only when it equals 200; otherwise the
 * server message becomes an error tip. Upload and major-data failures are logged rather than
 * shown.
 */
package com.dj.mobile.ui.me.student.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.core.commonutils.LogUtils;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.MajorBean;
import com.dj.mobile.bean.RequiredUpdateStudentInfo;
import com.dj.mobile.bean.StudentInfosBean;
import com.dj.mobile.ui.me.student.contract.PersonalContract;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class PersonalPresenter extends PersonalContract.Presenter<PersonalContract.View> {

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void requirePersonalInformation() {
        mRxManage.add(mModel.requirePersonalInformation().subscribe(new RxSubscriber<StudentInfosBean>(mContext,"",false){

            @Override
            protected void _onNext(StudentInfosBean result) {
                // errcode 200 means success; any other value shows result.getMessage() instead of
                // updating the view.
                if(result.getErrcode() == 200){
                    mView.returnPersonalInformation(result);
                }else{
                    mView.showErrorTip(result.getMessage());
                }
            }

            // Transport errors are passed to the view as an error tip.
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requireUpdatePersonalInformation(RequiredUpdateStudentInfo bean) {
        mRxManage.add(mModel.requireUpdatePersonalInformation(bean).subscribe(new RxSubscriber<BaseBean>(mContext,"",false) {
            @Override
            protected void _onNext(BaseBean result) {
                if(result.getErrcode() == 200){
                    mView.returnUpdatePersonalInformation(result);
                }else{
                    mView.showErrorTip(result.getMessage());
                }
            }

            // As with loading, a failed update is passed to the view as an error tip.
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * Overrides a method declared above PersonalContract.Presenter, which lists only the two
     * information methods. Unlike CertificationPresenter's version, it checks errcode before
     * calling returnUpload.
     */
    @Override
    public void requireUploadFile(Map<String, RequestBody> map) {
        mRxManage.add(mModel.requireUploadFile(map).subscribe(new RxSubscriber<AvatarBean>(mContext,"",false) {
            @Override
            protected void _onNext(AvatarBean result) {
                if(result.getErrcode() == 200){
                    mView.returnUpload(result);
                }else{
                    mView.showErrorTip(result.getMessage());
                }
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge(message);
            }
        }));
    }

    //获取专业数据
    @Override
    public void requireBaseMajorData() {
        mRxManage.add(mModel.requireBaseMajorData().subscribe(new RxSubscriber<List<MajorBean>>(mContext,"",false) {
            @Override
            protected void _onNext(List<MajorBean> result) {
                // A null or empty list returns early, so returnBaseMajorData is never called with
                // no majors.
                if(result == null || result.size() <= 0){return;}
                mView.returnBaseMajorData(result);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge(message);
            }
        }));
    }
}
