/*
 * Shows the certification center screen and fills its first text line from the int extra
 * "authentication" on the launching intent. Values 1, 2 and 4 choose the student, enterprise and
 * merchant text. Any other value, including the default 0, leaves tv1 with the text set in the
 * layout. The screen has no presenter work.
 */
package com.dj.mobile.ui.me.common.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;

import com.dj.core.widget.swipebacklayout.SwipeBackActivity;
import com.dj.mobile.R;
import com.githang.statusbar.StatusBarCompat;

public class CertificationlInfoActivity extends SwipeBackActivity  {


    private static final int REQUEST_SINGEL_CODE = 121;

    @Bind(R.id.btn_right_action)
    TextView btnRightAction;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tv3)
    TextView tv3;

    private int type;
    private static final int REQUEST_CODE = 120;

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.main_color));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("认证中心");

        // If the intent has no "authentication" extra, type becomes 0.
        if (getIntent() != null) {
            type = getIntent().getIntExtra("authentication", 0);
        }
        // Only cases 1, 2 and 4 set text, so any other type leaves tv1 as the layout defines it.
        switch (type) {

            case 1:
                tv1.setText("1.点亮学生认证，您将获得更多权益，免费求职，接收OFFER；发布创意才艺、承接需求雇佣，体验创业；");
                break;
            case 2:
                tv1.setText("1、点亮企业认证，您将获得无限资源、免费发布职位与搜索人才，在线面试直发OFFER；免费发布服务需求，汇聚万千高校学生为您解决更多需求；");
                break;
            case 4:
                tv1.setText("1.点亮商家认证，您将获得更多权益，免费发布优惠券，发布需求；");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_certification_info;
    }

    @Override
    public void initPresenter() {
    }
}
