/*
 * Handles the personal centre. It loads the profile, the me-menu and the quit request through
 * PersonalModel, checks each response's errcode and passes successes to the view. Profile and menu
 * results are also stored in ACache under "user_info" and "user_menu_me" before the view sees
 * them. A "refresh_personal_info" event on the RxManage bus triggers a fresh profile load.
 */
package com.dj.mobile.ui.main.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.core.commonutils.ACache;
import com.dj.mobile.app.AppApplication;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.MenuMeBean;
import com.dj.mobile.bean.PersonalInfosBean;
import com.dj.mobile.ui.main.contract.PersonalContract;

import rx.functions.Action1;

/**
 * 个人中心 Presenter
 */

public class PersonalPresenter extends PersonalContract.Presenter {

    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("refresh_personal_info", new Action1<Object>() {
            @Override
            public void call(Object userUpdate) {
                // The event payload is ignored; any post under this name simply reloads the
                // profile.
                requirePersonalInformation();
            }
        });
    }

    @Override
    public void requirePersonalInformation() {
        // mModel is cast to PersonalContract.Model to reach these methods, and each subscription
        // is handed to mRxManage.
        mRxManage.add(((PersonalContract.Model)mModel).requirePersonalInformation().subscribe(new RxSubscriber<PersonalInfosBean>(mContext,"",false) {
            @Override
            protected void _onNext(PersonalInfosBean bean) {
                // Any errcode other than 200 shows the server message and returns early, so
                // neither the cache nor the view is updated. The same check guards quit and the
                // menu.
                if (bean.getErrcode() != 200){
                    mView.showErrorTip(bean.getMessage());
                    return;
                }
                // The profile is cached before the view callback, so anything the view triggers
                // that reads "user_info" already sees this response.
                ACache.get(AppApplication.context).put("user_info",bean);
                mView.returnPersonalInformation(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requireQuit() {
        mRxManage.add(((PersonalContract.Model)mModel).requireQuit().subscribe(new RxSubscriber<BaseBean>(mContext,"",false) {
            @Override
            protected void _onNext(BaseBean bean) {
                if(bean.getErrcode() != 200){
                    mView.showErrorTip(bean.getMessage());
                    return;
                }
                mView.returnQuit(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requireMenuMeData() {
        mRxManage.add(((PersonalContract.Model)mModel).requireMenuMeData().subscribe(new RxSubscriber<MenuMeBean>(mContext,"",false) {
            @Override
            protected void _onNext(MenuMeBean bean) {
                if(bean.getErrcode() != 200){
                    //错误信息提示
                    mView.showErrorTip(bean.getMessage());
                    return;
                }
                ACache.get(AppApplication.getAppContext()).put("user_menu_me",bean);
                mView.returMenuMeData(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
