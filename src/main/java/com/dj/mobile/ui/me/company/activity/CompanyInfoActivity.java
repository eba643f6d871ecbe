/*
 * Shows a company's basic profile, lets the user edit it, and lets them pick or remove a
 * promotional video. The presenter delivers a CompanyInfoBean to returnPersonalInformation, which
 * copies its model into the bound text fields and flattens the industry catalog into index-aligned
 * lists for the industry picker. onViewClicked opens a year picker, that industry picker or the
 * video chooser. The chosen video comes back through onActivityResult under request code 100,
 * which starts it in the player and records its id in videoId. Removing the video reverses that.
 */
package com.dj.mobile.ui.me.company.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.dj.core.commonutils.TimeUtil;
import com.dj.core.commonwidget.NoScrollGridView;
import com.dj.core.widget.swipebacklayout.SwipeBackActivity;
import com.dj.mobile.R;
import com.dj.mobile.bean.CompanyInfoBean;
import com.dj.mobile.bean.SchoolItemBean;
import com.dj.mobile.bean.VideosBean;
import com.dj.mobile.ui.interaction.demand.activity.DialogHelper;
import com.dj.mobile.ui.me.company.contract.PersonalContract;
import com.dj.mobile.ui.me.company.model.PersonalModel;
import com.dj.mobile.ui.me.company.presenter.PersonalPresenter;
import com.dj.mobile.ui.vedio.activity.VideoChooseListActivity;
import com.dj.mobile.widget.MyVideoView;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 企业基本信息
 */

public class CompanyInfoActivity extends SwipeBackActivity<PersonalPresenter, PersonalModel> implements PersonalContract.View {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.img_photo)
    ImageView imgPhoto;
    @Bind(R.id.tv_company_name)
    TextView tvCompanyName;
    @Bind(R.id.ed_contact_phone)
    EditText edContactPhone;
    @Bind(R.id.tv_employee)
    TextView tvEmployee;
    @Bind(R.id.tv_year)
    TextView tvYear;
    @Bind(R.id.tv_industry_original)
    TextView tvIndustryOriginal;
    @Bind(R.id.tv_contacts)
    EditText tvContacts;
    @Bind(R.id.tv_fax)
    EditText tvFax;
    @Bind(R.id.tv_site)
    EditText tvSite;
    @Bind(R.id.tv_address)
    EditText tvAddress;
    @Bind(R.id.tv_content)
    EditText tvContent;
    @Bind(R.id.gridview)
    NoScrollGridView gridview;
    @Bind(R.id.btn_chooces_vedio)
    TextView btnChoocesVedio;
    @Bind(R.id.btn_delete_vedio)
    TextView btnDeleteVedio;
    @Bind(R.id.videoplayer)
    MyVideoView videoplayer;
    /**
     * First picker level: one entry per industry catalog, holding the catalog's name and id.
     */
    private List<SchoolItemBean> lists = new ArrayList<>();
    /**
     * Second level: element i holds the industries of catalog i in lists.
     */
    private List<List<SchoolItemBean>> listss = new ArrayList<>();
    /**
     * Third level: element i, j holds the careers of industry j in catalog i.
     */
    private List<List<List<SchoolItemBean>>> listsss = new ArrayList<>();
    /**
     * -1 means no video is selected. Otherwise this holds the id of the video chosen in the
     * chooser.
     */
    private int videoId = -1;

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and the model so it can deliver results through the
        // contract callbacks.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_company_info;
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(CompanyInfoActivity.this, getResources().getColor(R.color.main_color));
        title.setText("企业信息");
        //初始化toolbar
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so there is an action bar to
        // configure. The title is hidden because the separate title view shows it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }


    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnPersonalInformation(CompanyInfoBean companyInfoBean) {
        // A null result leaves the fields and the picker lists untouched.
        if (companyInfoBean == null) {
            return;
        }
        showLongToast(companyInfoBean.toString());
        if (companyInfoBean != null) {
            initData(companyInfoBean);
        }

        // Each catalog appends exactly one element to each of the three lists, so a shared index
        // always refers to the same catalog. For example, a catalog with two industries having
        // three and one careers adds one item to lists, [a, b] to listss and [[c1, c2, c3], [d1]]
        // to listsss.
        for (CompanyInfoBean.IndustryCatalogBean industryCatalogBean : companyInfoBean.getIndustryCatalog()) {
            List<SchoolItemBean> list2 = new ArrayList<>();
            List<List<SchoolItemBean>> list = new ArrayList<>();
            SchoolItemBean schoolItemBean = new SchoolItemBean();
            schoolItemBean.setText(industryCatalogBean.getName());
            // Appending "" turns the id into its decimal string, because SchoolItemBean stores ids
            // as text.
            schoolItemBean.setId(industryCatalogBean.getId() + "");
            for (CompanyInfoBean.IndustryCatalogBean.IndustriesBean industriesBean : industryCatalogBean.getIndustries()) {
                List<SchoolItemBean> list1 = new ArrayList<>();
                SchoolItemBean schoolItemBean1 = new SchoolItemBean();
                schoolItemBean1.setText(industriesBean.getName());
                schoolItemBean1.setId(industriesBean.getId() + "");
                list2.add(schoolItemBean1);
                for (CompanyInfoBean.IndustryCatalogBean.IndustriesBean.CareersBean careersBean : industriesBean.getCareers()) {
                    SchoolItemBean schoolItemBean2 = new SchoolItemBean();
                    schoolItemBean2.setText(careersBean.getName());
                    schoolItemBean2.setId(careersBean.getId() + "");
                    list1.add(schoolItemBean2);
                }
                // The career list is added even when it is empty, which keeps it aligned with its
                // industry in list2.
                list.add(list1);
            }
            lists.add(schoolItemBean);
            listss.add(list2);
            listsss.add(list);
        }
    }

    /**
     * Fills the ten visible fields from the bean's model. The year and industry are shown as
     * received, before any picker changes them.
     */
    private void initData(CompanyInfoBean data) {
        tvCompanyName.setText(data.getModel().getName());
        tvAddress.setText(data.getModel().getAddress());
        tvContacts.setText(data.getModel().getContacts());
        tvContent.setText(data.getModel().getContent());
        tvEmployee.setText(data.getModel().getEmployee());
        tvFax.setText(data.getModel().getFaxnum());
        tvIndustryOriginal.setText(data.getModel().getIndustry());
        tvSite.setText(data.getModel().getWebsite());
        tvYear.setText(data.getModel().getYear());
        edContactPhone.setText(data.getModel().getPhone());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 100 matches the request code used when the video chooser is started from
        // btn_chooces_vedio.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    // The "video_data" key must match the extra that the chooser puts into its
                    // result intent.
                    VideosBean.DataBean dataBean = (VideosBean.DataBean) intent.getSerializableExtra("video_data");
                    if (dataBean.getPlay_list() != null) {
                        MediaController mediaController = new MediaController(this);
                        //获取链接直接播放
                        videoplayer.setVideoPath(dataBean.getPlay_list().getMp4().getFD());
                        mediaController.setMediaPlayer(videoplayer);
                        videoplayer.setMediaController(mediaController);
                        // The id is kept only once playback is set up, so videoId stays -1 when
                        // the video has no play list.
                        videoId = dataBean.getId();
                        // Swapping the buttons leaves exactly one of choose and delete visible.
                        btnChoocesVedio.setVisibility(View.GONE);
                        btnDeleteVedio.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * ll_employee, btn_right_action and img_photo are bound here but have no case below, so clicks
     * on them do nothing.
     */
    @OnClick({R.id.ll_employee, R.id.ll_year, R.id.ll_industry, R.id.btn_chooces_vedio, R.id.btn_delete_vedio, R.id.btn_right_action, R.id.img_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //成立年份
            case R.id.ll_year:
                DialogHelper.showTimeSelector(getContext(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The year field receives year and month. For example, a date in March
                        // 2015 is shown as "2015-03".
                        tvYear.setText(TimeUtil.getStringByFormat(date, "yyyy-MM"));
                    }
                });
                break;
            //所属行业
            case R.id.ll_industry:
                //行业显示
                DialogHelper.showIndustryOption(getContext(), lists, listss, null, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 indexes the catalog and option2 the industry within it, and the
                        // industry's name is shown. For example, 0 and 1 select the second
                        // industry of the first catalog.
                        tvIndustryOriginal.setText(listss.get(options1).get(option2).getText());
                    }
                });
                break;

            case R.id.btn_chooces_vedio:
                // The result arrives in onActivityResult with request code 100.
                startActivityForResult(VideoChooseListActivity.class, 100);
                break;
            case R.id.btn_delete_vedio:
                btnChoocesVedio.setVisibility(View.VISIBLE);
                btnDeleteVedio.setVisibility(View.GONE);
                // Resetting to -1 marks that no video is selected, and stopping playback before
                // clearing the URI leaves the player empty.
                videoId = -1;
                videoplayer.stopPlayback();
                videoplayer.setVideoURI(null);
                break;
        }
    }
}
