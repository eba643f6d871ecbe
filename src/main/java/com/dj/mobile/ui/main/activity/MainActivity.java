/*
 * Hosts five bottom tabs, each backed by one fragment that stays added to R.id.fl_body and is
 * shown or hidden rather than replaced. Tab changes from the tab layout, from the
 * HOME_CURRENT_TAB_POSITION Rx event and from restored state all go through SwitchTo, which shows
 * one fragment, hides the other four and releases all videos. The chat tab at position 3 needs a
 * login; without one, LoginActivity is started and onActivityResult either shows chat or moves the
 * indicator back to shownTabPosition. shownTabPosition is also what onSaveInstanceState stores, so
 * a recreated activity reopens the tab that was actually visible.
 */
package com.dj.mobile.ui.main.activity;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.ViewGroup;

import butterknife.Bind;

import cn.jiguang.api.JCoreInterface;
import cn.jzvd.JZVideoPlayerStandard;

import com.dj.core.base.BaseActivity;
import com.dj.core.commonutils.ACache;
import com.dj.core.commonutils.APKVersionCodeUtils;
import com.dj.core.commonutils.LogUtils;
import com.dj.mobile.R;
import com.dj.mobile.app.AppApplication;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.ConfigBean;
import com.dj.mobile.bean.UpdataBean;
import com.dj.mobile.ui.account.activity.LoginActivity;
import com.dj.mobile.ui.base.BaseDialogHelper;
import com.dj.mobile.ui.main.contract.UpdateContract;
import com.dj.mobile.ui.main.fragment.CareMainFragment;
import com.dj.mobile.ui.main.fragment.HomeMainFragment;
import com.dj.mobile.ui.main.fragment.VideoMainFragment;
import com.dj.mobile.ui.main.fragment.WorkHomeMainFragment1;
import com.dj.mobile.ui.main.model.UpdateModel;
import com.dj.mobile.ui.main.presenter.UpdatePresenter;
import com.dj.mobile.widget.CustomizeTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

import jiguang.chat.activity.fragment.ConversationListFragment;

import pub.devrel.easypermissions.EasyPermissions;

import rx.functions.Action1;

/**
 * Serves as the UpdateContract view; the presenter is given this instance in initPresenter.
 */
public class MainActivity extends BaseActivity<UpdatePresenter, UpdateModel> implements UpdateContract.View {

    @Bind(R.id.tab_layout)
    CustomizeTabLayout tabLayout;

    /**
     * SwitchTo and onActivityResult dereference all five fragment fields, so initFragment must
     * fill every one of them first.
     */
    private HomeMainFragment homMainFragment;

    private ConversationListFragment imMainFragment;

    private WorkHomeMainFragment1 workMainFragment;

    private VideoMainFragment videoMainFragment;

    private CareMainFragment careMainFragment;
    /**
     * 底部导航文字数组
     */
    private String[] mTitles = {"首页", "好工作", "小视频", "聊天", "我的"};
    /**
     * 底部图片未点击时
     */
    private int[] mIconUnselectIds = {
            R.drawable.tab_home, R.drawable.tab_jobs,
            R.drawable.tab_video, R.drawable.tab_chat,
            R.drawable.tab_mine};
    /**
     * 底部图片点击时
     */
    private int[] mIconSelectIds = {
            R.drawable.tab_home_pre, R.drawable.tab_jobs_pre,
            R.drawable.tab_video_pre, R.drawable.tab_chat_pre,
            R.drawable.tab_mine_pre};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Holds the natural height measured in onCreate and is the end point of the height animation
     * in startAnimation. It is static, so it keeps whichever value the most recent onCreate
     * measured.
     */
    private static int tabLayoutHeight;
    /**
     * Request code for LoginActivity launches; onActivityResult reacts only to this code.
     */
    private static int LOGIN = 1;
    /**
     * Result code that onActivityResult treats as a completed login; any other result only moves
     * the indicator.
     */
    public static final int SUCCESS = 1001;

    /**
     * Static reference to the latest created instance; onDestroy clears it only when it still
     * points at the instance being destroyed.
     */
    public static MainActivity mainActivity;

    /**
     * Tab whose fragment is currently showing.
     */
    private int shownTabPosition;

    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    public static void startAction(Activity mActivity) {
        Intent mIntent = new Intent(mActivity, MainActivity.class);
        mActivity.startActivity(mIntent);
        mActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_main;
    }

    @Override
    public void initPresenter() {
        // Passes this activity, as the contract view, and mModel to the presenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        initTab();
        // The payload is a tab position in 0–4. The fragment is switched first and then the
        // indicator is moved to match. For 3 while logged out, the indicator still moves to 3, and
        // onActivityResult moves it back if the login does not succeed.
        mRxManager.on("HOME_CURRENT_TAB_POSITION", new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                SwitchTo(integer);
                tabLayout.setCurrentTab(integer);
            }
        });
        mPresenter.requireUpdate();
        mPresenter.requireClause();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so other code can reach this instance statically; cleared again in onDestroy.
        mainActivity = this;
        // tabLayout must already be bound here, because initFragment moves its indicator.
        initFragment(savedInstanceState);
        // measure(0, 0) passes UNSPECIFIED specs, so the view reports its full content height even
        // before layout has run.
        tabLayout.measure(0, 0);
        tabLayout.setBackGroundAlpha(0.95f);
        //这个高度和平时放在xml布局中拿到的高度时不一样的，因为你在布局中放的wrap_content可自适应，但是在你发动画中，你的view
        //没有自适应功能的
        tabLayoutHeight = tabLayout.getMeasuredHeight();

        mRxManager.on("MENU_SHOW_HIDE", new Action1<Boolean>() {
            @Override
            public void call(Boolean isVisible) {
            }
        });
        // Asks for location, Wi-Fi state and audio recording with request code 200 and the given
        // rationale text.
        EasyPermissions.requestPermissions(this, "系统申请所需权限", 200, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.RECORD_AUDIO);


    }

    private void initTab() {
        // Tab definitions cached under CONFIG_MINE take precedence; the built-in defaults are used
        // when nothing is cached or the cached list is empty.
        ConfigBean configBean = (ConfigBean) ACache.get(AppApplication.context).getAsObject("CONFIG_MINE");
        if (configBean != null && configBean.getTabs().size() > 0) {
            tabLayout.setTabDate(configBean.getTabs());
        } else {
            // Builds one TabsBean per title from index i of the three parallel arrays, so the
            // arrays must keep the same length and the order SwitchTo expects: 0 home, 1 work, 2
            // video, 3 conversation list, 4 care.
            List<ConfigBean.TabsBean> list = new ArrayList<>();
            for (int i = 0; i < mTitles.length; i++) {
                ConfigBean.TabsBean tabsBean = new ConfigBean.TabsBean();
                tabsBean.setName(mTitles[i]);
                tabsBean.setSelectIcon(mIconSelectIds[i]);
                tabsBean.setUnSelectIcon(mIconUnselectIds[i]);
                list.add(tabsBean);
            }
            tabLayout.setTabDate(list);
        }
        tabLayout.setmListener(new CustomizeTabLayout.OnTabSelectListener() {

            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                SwitchTo(position);
            }
        });

    }

    private void initFragment(Bundle savedInstanceState) {
        // Falls back to the first tab when there is no saved state.
        int currentTabPosition = 0;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // 如果不为空，就先从集合中拿
        if (savedInstanceState != null) {
            // After recreation the fragment manager has already restored the fragments, so they
            // are found by the tags they were added with. Creating them again would stack
            // duplicates in fl_body.
            homMainFragment = (HomeMainFragment) getSupportFragmentManager().findFragmentByTag("homMainFragment");
            workMainFragment = (WorkHomeMainFragment1) getSupportFragmentManager().findFragmentByTag("workMainFragment");
            imMainFragment = (ConversationListFragment) getSupportFragmentManager().findFragmentByTag("imMainFragment");
            videoMainFragment = (VideoMainFragment) getSupportFragmentManager().findFragmentByTag("videoMainFragment");
            careMainFragment = (CareMainFragment) getSupportFragmentManager().findFragmentByTag("careMainFragment");

            // Position written by onSaveInstanceState; getInt returns 0 if nothing was stored
            // under this key.
            currentTabPosition = savedInstanceState.getInt("HOME_CURRENT_TAB_POSITION");

        } else {
            homMainFragment = new HomeMainFragment();
            workMainFragment = new WorkHomeMainFragment1();
            imMainFragment = new ConversationListFragment();
            videoMainFragment = new VideoMainFragment();
            careMainFragment = new CareMainFragment();

            // These tags must match the lookups above. SwitchTo addresses fragments through the
            // fields, so the order of these adds does not decide tab positions.
            transaction.add(R.id.fl_body, homMainFragment, "homMainFragment");
            transaction.add(R.id.fl_body, workMainFragment, "workMainFragment");
            transaction.add(R.id.fl_body, videoMainFragment, "videoMainFragment");
            transaction.add(R.id.fl_body, imMainFragment, "imMainFragment");
            transaction.add(R.id.fl_body, careMainFragment, "careMainFragment");
        }
        transaction.commit();
        // 放在外边执行，如果崩溃，会在Activity重启之前再执行之前存进Bundle的Fragment
        SwitchTo(currentTabPosition);
        tabLayout.setCurrentTab(currentTabPosition);
    }


    /**
     * 点击切换加载相应的Fragment
     */
    private void SwitchTo(int position) {
        LogUtils.logd("主页菜单position" + position);
        // A chat selection while logged out does not count as shown, so shownTabPosition keeps the
        // last visible tab. Example: when tab 1 is showing and tab 3 is tapped while logged out,
        // the value stays 1.
        if (position != 3 || AppConstant.isLogin()) {
            shownTabPosition = position;
        }
        // Each branch that commits hides the other four fragments before showing one, so a single
        // fragment is visible. A position outside 0–4 commits nothing and leaves the fragments as
        // they are.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (position) {
            case 0:
                transaction.hide(imMainFragment);
                transaction.hide(videoMainFragment);
                transaction.hide(careMainFragment);
                transaction.hide(workMainFragment);

                transaction.show(homMainFragment);
                // commitAllowingStateLoss lets the switch run even after state has been saved, for
                // example from the Rx event, instead of throwing as commit would.
                transaction.commitAllowingStateLoss();

                // Releases any JZVideo playback so a video in the tab being left does not keep
                // playing.
                JZVideoPlayerStandard.releaseAllVideos();
                break;
            case 1:
                transaction.hide(homMainFragment);
                transaction.hide(videoMainFragment);
                transaction.hide(imMainFragment);
                transaction.hide(careMainFragment);

                transaction.show(workMainFragment);
                transaction.commitAllowingStateLoss();
                JZVideoPlayerStandard.releaseAllVideos();

                break;
            case 2:

                transaction.hide(homMainFragment);
                transaction.hide(imMainFragment);
                transaction.hide(careMainFragment);
                transaction.hide(workMainFragment);

                transaction.show(videoMainFragment);
                transaction.commitAllowingStateLoss();
                JZVideoPlayerStandard.releaseAllVideos();
                break;
            case 3:
                if (AppConstant.isLogin()) {

                    transaction.hide(homMainFragment);
                    transaction.hide(videoMainFragment);
                    transaction.hide(careMainFragment);
                    transaction.hide(workMainFragment);

                    transaction.show(imMainFragment);
                    transaction.commitAllowingStateLoss();
                    JZVideoPlayerStandard.releaseAllVideos();
                } else {
                    // The previous fragment stays visible and shownTabPosition is unchanged;
                    // onActivityResult either finishes the switch or puts the indicator back.
                    startActivityForResult(LoginActivity.class, LOGIN);
                }
                break;
            case 4:

                transaction.hide(homMainFragment);
                transaction.hide(imMainFragment);
                transaction.hide(videoMainFragment);
                transaction.hide(workMainFragment);

                transaction.show(careMainFragment);
                transaction.commitAllowingStateLoss();
                JZVideoPlayerStandard.releaseAllVideos();

                break;
        }
    }

    /**
     * Shows the tab bar (flag true) or collapses it (flag false) by animating its height between 0
     * and tabLayoutHeight while fading alpha the same way. The new height is written into the
     * layout params on every frame.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private void startAnimation(boolean flag) {
        //注意这里拿到的是已显示的View
        final ViewGroup.LayoutParams params = tabLayout.getLayoutParams();
        ValueAnimator heightAnimator;
        ObjectAnimator alphaAnimator;
        if (flag) {
            // With a measured height of 150 px, showing runs the height from 0 to 150 and the
            // alpha from 0 to 1 together.
            heightAnimator = ValueAnimator.ofInt(0, tabLayoutHeight);
            alphaAnimator = ObjectAnimator.ofFloat(tabLayout, "alpha", 0, 1);
        } else {
            //注意这里是要消失的值即tabLayoutHeight，而params.height是活动过程中逐渐变小的值可能到最后只剩1px了
            heightAnimator = ValueAnimator.ofInt(tabLayoutHeight, 0);
            alphaAnimator = ObjectAnimator.ofFloat(tabLayout, "alpha", 1, 0);
        }
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                params.height = ((Integer) valueAnimator.getAnimatedValue());
                tabLayout.setLayoutParams(params);
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        // A duration set on the AnimatorSet applies to both child animators.
        animatorSet.setDuration(500);
        animatorSet.playTogether(heightAnimator, alphaAnimator);
        animatorSet.start();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default back handling that would finish
        // this activity does not run; every other key falls through to super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // 返回键只把应用退到后台
                moveTaskToBack(false);
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*
     * 由于Fragment显示时有隐藏，且可能没显示，应此会出现切换重叠，需重新赋值
     **/
    @Override
    protected void onSaveInstanceState(Bundle outState1) {
        super.onSaveInstanceState(outState1);
        LogUtils.loge("onSaveInstanceState进来了1");
        if (tabLayout != null) {
            LogUtils.loge("onSaveInstanceState进来了2");
            // Stores the tab that is actually visible rather than the indicator position, so
            // recreation reopens tab 3 only if chat was really shown.
            outState1.putInt("HOME_CURRENT_TAB_POSITION", shownTabPosition);
        }
    }

    @Override
    protected void onResume() {
        // Pairs with the JCoreInterface.onPause call in onStop.
        JCoreInterface.onResume(this);
        super.onResume();
    }

    @Override
    protected void onStop() {
        JCoreInterface.onPause(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced the static reference; clearing it only when
        // it still points here keeps that newer instance reachable.
        if (mainActivity == this) {
            mainActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public void returnUpdate(UpdataBean bean) {
        // Version names are compared for inequality, not order: an installed 1.3 against a
        // reported 1.2 still shows the dialog.
        if (!APKVersionCodeUtils.getVerName(mContext).equals(bean.getVersion())) {
            BaseDialogHelper.showUpdateDialog(mContext, bean);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only a LOGIN request that ends with SUCCESS changes the fragments; any other result
        // puts the tab indicator back on the tab that is showing.
        if (requestCode == LOGIN) {
            if (resultCode == SUCCESS) {
                // Hides the four non-chat fragments. If logged in, it shows chat and records tab 3
                // as shown; otherwise it requests login again with the same request code.
                transaction.hide(homMainFragment);
                transaction.hide(videoMainFragment);
                transaction.hide(careMainFragment);
                transaction.hide(workMainFragment);
                if (AppConstant.isLogin()) {
                    transaction.show(imMainFragment);
                    shownTabPosition = 3;
                } else {
                    startActivityForResult(LoginActivity.class, LOGIN);
                }
                transaction.commitAllowingStateLoss();
                JZVideoPlayerStandard.releaseAllVideos();
            } else {
                tabLayout.setCurrentTab(shownTabPosition);
            }
        }
    }

    /**
     * Rebuilds the conversation list adapter on the chat fragment; does nothing until initFragment
     * has set that field.
     */
    public void reloadCon() {
        if (imMainFragment != null) {
            imMainFragment.getmConvListController().initConvListAdapter();
        }
    }
}
