/*
 * Drives the student list screen by requesting the student list, the ads and the student filter
 * data from the model and passing each accepted reply to the ListView. All three subscriptions are
 * added to mRxManage and follow the same rule: a reply whose errcode is not 200 has its message
 * shown with showErrorTip and goes no further.
 */
package com.dj.mobile.ui.interaction.student.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.core.commonutils.LogUtils;
import com.dj.mobile.bean.AdsBean;
import com.dj.mobile.bean.PageBean;
import com.dj.mobile.bean.RequestAds;
import com.dj.mobile.bean.StudentFilterBean;
import com.dj.mobile.bean.StudentsBean;
import com.dj.mobile.ui.interaction.student.contract.StudentContract;

public class ListPresenter extends StudentContract.Presenter<StudentContract.ListView> {


    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void requireListDatas(PageBean pageBean) {
        // The inherited requireListDatas has an empty body, so this call adds nothing.
        super.requireListDatas(pageBean);

        mRxManage.add(mModel.requireListDatas(pageBean).subscribe(new RxSubscriber<StudentsBean>(mContext, "", false) {

            @Override
            protected void _onNext(StudentsBean studentsBean) {
                // Example: a reply with errcode 500 shows its message and returns, so
                // returnListResult is not called for that reply.
                if (studentsBean.getErrcode() != 200) {
                    mView.showErrorTip(studentsBean.getMessage());
                    return;
                }
                mView.returnListResult(studentsBean);
            }

            @Override
            protected void _onError(String message) {
                // Transport errors for the list are logged and shown to the view as an error tip.
                LogUtils.loge(message);
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * Passes the RequestAds to the model's ad request unchanged and gives an accepted AdsBean to
     * returnAds.
     */
    @Override
    public void requireAds(RequestAds requestAds) {
        mRxManage.add(mModel.requireAds(requestAds).subscribe(new RxSubscriber<AdsBean>(mContext, "", false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(AdsBean adsBean) {
                if (adsBean.getErrcode() != 200) {
                    mView.showErrorTip(adsBean.getMessage());
                    return;
                }
                mView.returnAds(adsBean);
            }

            // Unlike the list request, ad and filter failures are shown without being logged.
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requireBaseStudent() {
        // Runs the base implementation first, then loads the student filter data and delivers an
        // accepted reply through returnBaseStudent.
        super.requireBaseStudent();
        mRxManage.add(mModel.requireStudentFilter().subscribe(new RxSubscriber<StudentFilterBean>(mContext, "", false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(StudentFilterBean studentFliterBean) {

                if (studentFliterBean.getErrcode() != 200) {
                    mView.showErrorTip(studentFliterBean.getMessage());
                    return;
                }
                mView.returnBaseStudent(studentFliterBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));


    }
}
