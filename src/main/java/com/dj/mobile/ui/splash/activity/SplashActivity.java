/*
 * Runs the splash screen, which decides between a first-run guide and a timed splash. initView
 * asks the presenter for system config and reads the "first-time-use" flag once, defaulting to
 * true. After a 200 ms delay it either fades the guide image and shows a swipeable pager of three
 * images, or starts a 5-second countdown. Every way out writes false to "first-time-use" and then
 * starts MainActivity, so a later launch takes the countdown path. The three exits are the
 * countdown reaching zero, a tap on the countdown, and the home button on the last guide page.
 */
package com.dj.mobile.ui.splash.activity;

import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dj.core.base.BaseActivity;
import com.dj.core.commonutils.LogUtils;
import com.dj.core.widget.CountDownProgressView;
import com.dj.core.widget.viewpagerindicator.CirclePageIndicator;
import com.dj.mobile.R;
import com.dj.mobile.bean.AdsBean;
import com.dj.mobile.bean.ConfigBean;
import com.dj.mobile.ui.main.activity.MainActivity;
import com.dj.mobile.ui.splash.contract.SplashContract;
import com.dj.mobile.ui.splash.model.SplashModel;
import com.dj.mobile.ui.splash.presenter.SplashPresenter;
import com.dj.mobile.utils.SharedPreferences;

import java.util.List;

/**
 * SplashActivity 欢迎页面
 */

public class SplashActivity extends BaseActivity<SplashPresenter, SplashModel> implements SplashContract.View {

    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.indicator)
    CirclePageIndicator indicator;
    @Bind(R.id.guideImage)
    ImageView guideImage;
    @Bind(R.id.countdownProgressView)
    CountDownProgressView countdownProgressView;
    @Bind(R.id.btnHome)
    Button btnHome;

    private GalleryPagerAdapter adapter;
    /**
     * Holds the guide pages in display order. Both the pager's page count and the last-page check
     * come from this array's length.
     */
    private int[] images = new int[]{R.drawable.newer01, R.drawable.newer02, R.drawable.newer03};

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mPresenter.loadSystemconfiglsRequest();
        // The flag is read before the delay and captured as final, so a write during the 200 ms
        // wait does not change which branch runs.
        final boolean firstTimeUse = SharedPreferences.getInstance().getBoolean("first-time-use", true);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //第一次打开应用，进入导航页面
                if (firstTimeUse) {
                    Animation fadeOutAnimation = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.fadeout);
                    // setFillAfter keeps the guide image in its faded-out state after the
                    // animation ends instead of snapping back to full opacity.
                    fadeOutAnimation.setFillAfter(true);
                    findViewById(R.id.guideImage).startAnimation(fadeOutAnimation);
                    initGuideGallery();
                } else {//不是第一次打开应用
                    initCountDown();
                }
            }

        }, 200);
    }

    /**
     * 引导界面
     */
    private void initGuideGallery() {
        final Animation fadeinAnimation = AnimationUtils.loadAnimation(this, R.anim.fadein);
        indicator.setVisibility(View.VISIBLE);
        pager.setVisibility(View.VISIBLE);
        adapter = new GalleryPagerAdapter();
        pager.setAdapter(adapter);
        indicator.setViewPager(pager);
        // The listener is set on the indicator rather than the pager because the indicator was
        // just bound to the pager with setViewPager.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                // With three images the last index is 2. Selecting page 2 shows and fades in
                // btnHome, and swiping back to page 0 or 1 hides it again with GONE.
                if (arg0 == images.length - 1) {
                    btnHome.setVisibility(View.VISIBLE);
                    btnHome.startAnimation(fadeinAnimation);
                } else {
                    btnHome.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * 管理ViewPage中的图片
     */
    public class GalleryPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // instantiateItem returns the ImageView itself as the page key, so identity comparison
            // is enough to match a view to its page.
            return view == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page creates a new ImageView that is center-cropped to fill the pager. It is
            // added to the container here and removed again in destroyItem.
            ImageView img = new ImageView(SplashActivity.this);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            img.setImageResource(images[position]);
            container.addView(img);
            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object obj) {
            container.removeView((View) obj);
        }
    }

    @Override
    public void returnAdChannels(List<AdsBean> adsBeanList) {
    }

    @Override
    public void returnSystemConfig(ConfigBean configBean) {
        // The system config is only logged. Nothing in the activity depends on it arriving before
        // navigation.
        LogUtils.logd(configBean.toString());

    }

    private void initCountDown() {
        countdownProgressView.setVisibility(View.VISIBLE);
        countdownProgressView.setProgressType(CountDownProgressView.ProgressType.COUNT_BACK);
        // COUNT_BACK with 5000 ms counts down toward zero. onProgress checks for 0 to know when
        // time has run out.
        countdownProgressView.setTimeMillis(5 * 1000); //默认5秒
        countdownProgressView.setProgressListener(new CountDownProgressView.OnProgressListener() {

            @Override
            public void onProgress(int progress) {
                if (progress == 0) {
                    SharedPreferences.getInstance().putBoolean("first-time-use", false);
                    startActivity(MainActivity.class);
                }

            }
        });
        countdownProgressView.start();
        countdownProgressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stopping the countdown before navigating keeps it from reaching 0 and starting
                // MainActivity a second time.
                countdownProgressView.stop();
                SharedPreferences.getInstance().putBoolean("first-time-use", false);
                startActivity(MainActivity.class);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_splash_01;
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public void stopLoading() {

    }

    @OnClick(R.id.btnHome)
    public void onViewClicked() {
        SharedPreferences.getInstance().putBoolean("first-time-use", false);
        startActivity(MainActivity.class);
    }
}
