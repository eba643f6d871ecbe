/*
 * Screen for composing and publishing a job posting. initView asks the presenter for the form's
 * option data, which returns through returnPulicListResult and is flattened into the list shapes
 * that the pickers take. Each tapped row opens a picker or dialog that writes the chosen label
 * into its TextView and the chosen id into a field. A chosen video comes back through
 * onActivityResult. submit validates the inputs, packs them into a RequireWork and hands it to the
 * presenter, and returnPulicResult closes the screen with RESULT_OK on success.
 */
package com.dj.mobile.ui.interaction.job.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.MediaController;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.irecyclerview.SimpleDividerItemDecoration;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.dj.core.commonutils.ACache;
import com.dj.core.widget.swipebacklayout.SwipeBackActivity;
import com.dj.mobile.R;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.ClauseBean;
import com.dj.mobile.bean.JobPublicBean;
import com.dj.mobile.bean.RequireWork;
import com.dj.mobile.bean.SchoolItemBean;
import com.dj.mobile.bean.VideosBean;
import com.dj.mobile.ui.interaction.job.contract.JobsContract;
import com.dj.mobile.ui.interaction.job.model.JobsModel;
import com.dj.mobile.ui.interaction.job.presenter.PublicPresenter;
import com.dj.mobile.ui.vedio.activity.VideoChooseListActivity;
import com.dj.mobile.ui.webview.WebviewActivity;
import com.dj.mobile.widget.MyVideoView;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位发布页面
 */
public class PublicJobActivity extends SwipeBackActivity<PublicPresenter, JobsModel> implements JobsContract.PulicView {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.btn_right_action)
    TextView btnRightAction;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.ed_job_name)
    EditText edJobName;
    @Bind(R.id.tv_industry_catalog)
    TextView tvIndustryCatalog;
    @Bind(R.id.tv_gender)
    TextView tvGender;
    @Bind(R.id.tv_experience)
    TextView tvExperience;
    @Bind(R.id.tv_education)
    TextView tvEducation;
    @Bind(R.id.tv_nature)
    TextView tvNature;
    @Bind(R.id.tv_area_tree)
    TextView tvAreaTree;
    @Bind(R.id.ed_contacts)
    EditText edContacts;
    @Bind(R.id.ed_contact_phone)
    EditText edContactPhone;
    @Bind(R.id.ed_work_number)
    EditText edWorkNumber;
    @Bind(R.id.ed_salary)
    EditText edSalary;
    @Bind(R.id.ed_work_duties)
    EditText edWorkDuties;
    @Bind(R.id.ed_tenure_requirements)
    EditText edTenureRequirements;
    @Bind(R.id.btn_chooces_vedio)
    TextView btnChoocesVedio;
    @Bind(R.id.btn_delete_vedio)
    TextView btnDeleteVedio;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    @Bind(R.id.gridview)
    RecyclerView recyclerView;
    @Bind(R.id.videoplayer)
    MyVideoView videoplayer;

    /**
     * Three-level industry tree with parallel indices. lists.get(i) is a catalog, listss.get(i)
     * holds that catalog's industries, and listsss.get(i).get(j) holds the careers of industry j.
     * Only the first two levels go to the industry picker.
     */
    private List<SchoolItemBean> lists = new ArrayList<>();
    private List<List<SchoolItemBean>> listss = new ArrayList<>();
    private List<List<List<SchoolItemBean>>> listsss = new ArrayList<>();

    /**
     * Two-level area tree with the same index rule: arealistss.get(i) holds the children of
     * arealists.get(i), and may be empty.
     */
    private List<SchoolItemBean> arealists = new ArrayList<>();
    private List<List<SchoolItemBean>> arealistss = new ArrayList<>();

    /**
     * welfares is the confirmed selection shown in the grid and sent on submit. welfareList is the
     * flat option list rebuilt each time the welfare dialog opens, in dialog order.
     */
    private List<JobPublicBean.WelfareCatalogBean.WelfaresBean> welfares = new ArrayList<>();
    private List<JobPublicBean.WelfareCatalogBean.WelfaresBean> welfareList = new ArrayList<>();
    /**
     * These ids stay 0 until their picker is used. submit checks each picker's label rather than
     * these ids.
     */
    private int industryCatalogId;
    private int genderId;
    private int experienceId;
    private int educationId;
    private int natureId;
    private String areaTreeId;
    private JobPublicBean jobPublicBean;
    private CommonRecycleViewAdapter<JobPublicBean.WelfareCatalogBean.WelfaresBean> adapter;
    /**
     * -1 means no video is attached. The delete button resets the value to -1, and submit skips
     * vid while it holds -1.
     */
    private int videoId = -1;

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {


    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * On a failed result this method does nothing, so the form stays open with its contents
     * intact.
     */
    @Override
    public void returnPulicResult(BaseBean bean) {
        if (bean.isSuccess()) {
            showShortToast("发布成功！");
            setResult(RESULT_OK);
            finish();
        }

    }

    /**
     * The bean is stored before the null check, so a null result leaves jobPublicBean null. The
     * gender, experience, education, nature and welfare cases in onViewClicked then return without
     * opening anything.
     */
    @Override
    public void returnPulicListResult(JobPublicBean bean) {
        this.jobPublicBean = bean;
        if (this.jobPublicBean == null) {
            return;
        }
        // Builds the tree level by level. For example, a catalog with two industries holding 3 and
        // 0 careers adds one catalog item to lists, a 2-item list to listss, and a list to listsss
        // that holds a 3-item list and an empty list.
        for (JobPublicBean.IndustryCatalogBean catalogBean : bean.getIndustry_catalog()) {
            List<List<SchoolItemBean>> subItem = new ArrayList<>();
            List<SchoolItemBean> subItem2 = new ArrayList<>();
            SchoolItemBean schoolItem1 = new SchoolItemBean();
            schoolItem1.setText(catalogBean.getName());
            // Numeric ids are stored as strings, because SchoolItemBean keeps its id as text. The
            // industry picker parses the value back with Integer.parseInt, so "12" becomes 12.
            schoolItem1.setId(catalogBean.getId() + "");
            for (JobPublicBean.IndustryCatalogBean.IndustriesBean industriesBean : catalogBean.getIndustries()) {
                List<SchoolItemBean> items = new ArrayList<>();
                SchoolItemBean schoolItem2 = new SchoolItemBean();
                schoolItem2.setText(industriesBean.getName());
                schoolItem2.setId(industriesBean.getId() + "");
                subItem2.add(schoolItem2);
                for (JobPublicBean.IndustryCatalogBean.IndustriesBean.CareersBean careersBean : industriesBean.getCareers()) {
                    SchoolItemBean schoolItem = new SchoolItemBean();
                    schoolItem.setText(careersBean.getName());
                    schoolItem.setId(careersBean.getId() + "");
                    items.add(schoolItem);
                }
                subItem.add(items);
            }
            lists.add(schoolItem1);
            listss.add(subItem2);
            listsss.add(subItem);
        }
        // Area ids are copied as they come, with no numeric conversion, and travel as strings to
        // requireWork.area_id.
        for (JobPublicBean.AreaTreeBean areaTreeBean : bean.getArea_tree()) {
            List<SchoolItemBean> subItem = new ArrayList<>();
            SchoolItemBean schoolItem = new SchoolItemBean();
            schoolItem.setText(areaTreeBean.getName());
            schoolItem.setId(areaTreeBean.getArea_id());
            for (JobPublicBean.AreaTreeBean.ChildrenBean childrenBean : areaTreeBean.getChildren()) {
                SchoolItemBean childSchoolItem = new SchoolItemBean();
                childSchoolItem.setText(childrenBean.getName());
                childSchoolItem.setId(childrenBean.getArea_id());
                subItem.add(childSchoolItem);
            }
            arealists.add(schoolItem);
            arealistss.add(subItem);
        }
    }


    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.login_close);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("发布职位");
        btnRightAction.setText("发布");
        title.setTextColor(getResources().getColor(R.color.black));
        btnRightAction.setTextColor(getResources().getColor(R.color.black));
        // The option data arrives asynchronously and is only needed once the user taps a picker
        // row, so the request can go out before the grid adapter exists.
        mPresenter.requirePublicList();
        adapter = new CommonRecycleViewAdapter<JobPublicBean.WelfareCatalogBean.WelfaresBean>(mContext, R.layout.item_welfares) {
            @Override
            public void convert(ViewHolderHelper holder, JobPublicBean.WelfareCatalogBean.WelfaresBean item) {
                TextView tvWelfars = holder.getView(R.id.tv_welfares);
                tvWelfars.setText(item.getName());
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The welfare grid shows four tags per row, and each item only sets the tag's name text.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_public_job;
    }


    @OnClick({R.id.btn_chooces_vedio, R.id.img_add, R.id.tv_industry_catalog, R.id.tv_area_tree, R.id.btn_delete_vedio,
            R.id.tv_gender, R.id.tv_experience, R.id.tv_education, R.id.tv_nature, R.id.btn_right_action, R.id.btn_server,
            R.id.checkbox})
    public void onViewClicked(View view) {
        // The checkbox id is bound to this handler but has no case here, so a tap on it only
        // toggles its checked state, which submit reads.
        switch (view.getId()) {
            case R.id.btn_server://服务条款
                // The terms link comes from the "clause" entry in ACache. When nothing is cached
                // under that key, the tap opens nothing.
                ClauseBean clauseBean = (ClauseBean) ACache.get(mContext).getAsObject("clause");
                if (clauseBean!=null){
                    Bundle bundle=new Bundle();
                    bundle.putString(WebviewActivity.URL_EXT,clauseBean.getJobs());
                    bundle.putString("titel_ext","条款");
                    startActivity(WebviewActivity.class,bundle);
                }
                break;
            case R.id.btn_chooces_vedio:
                startActivityForResult(VideoChooseListActivity.class, 100);
                break;
            case R.id.img_add://福利待遇
                if (jobPublicBean == null) break;
                // The option list is rebuilt on each open. Ticks are collected apart and replace
                // welfares only when the dialog is confirmed, together with the grid.
                final List<JobPublicBean.WelfareCatalogBean.WelfaresBean> checkedWelfares = new ArrayList<>();
                // The options are copied into new beans, so the grid never shares objects with
                // jobPublicBean. The same copies are what checkedWelfares holds.
                welfareList.clear();
                final List<String> list = new ArrayList<>();
                final List<Integer> welfaresIdList = new ArrayList<>();
                for (JobPublicBean.WelfareCatalogBean catalogBean : jobPublicBean.getWelfare_catalog()) {
                    for (int i = 0; i < catalogBean.getWelfares().size(); i++) {
                        JobPublicBean.WelfareCatalogBean.WelfaresBean welfaresBean = new JobPublicBean.WelfareCatalogBean.WelfaresBean();
                        welfaresBean.setId(catalogBean.getWelfares().get(i).getId());
                        welfaresBean.setName(catalogBean.getWelfares().get(i).getName());
                        welfareList.add(welfaresBean);
                    }
                }
                for (int i = 0; i < welfareList.size(); i++) {
                    list.add(welfareList.get(i).getName());
                    welfaresIdList.add(welfareList.get(i).getId());
                }
                // The dialog's row index matches welfareList, because the label list was built in
                // the same order. checkedWelfares starts empty on every open, so confirming keeps
                // only the items ticked in this session.
                DialogHelper.dialogMoreChoice(getContext(), list, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        if (isChecked) {
                            // The same instance that was added on tick is removed on untick, which
                            // keeps the list consistent however often a row is toggled.
                            checkedWelfares.add(welfareList.get(which));
                        } else {
                            checkedWelfares.remove(welfareList.get(which));
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The earlier selection is replaced rather than merged, and the grid is
                        // refreshed from the new list.
                        welfares.clear();
                        welfares.addAll(checkedWelfares);
                        adapter.replaceAll(welfares);
                    }
                });
                break;
            case R.id.tv_industry_catalog://行业类别
                DialogHelper.showJobIndustryOption(getContext(), lists, listss, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Only the second level is read, so the stored id is an industry id. For
                        // example, options1=1 and option2=0 picks the first industry of the second
                        // catalog, and that industry's id later goes out as career_id.
                        tvIndustryCatalog.setText(listss.get(options1).get(option2).getText());
                        industryCatalogId = Integer.parseInt(listss.get(options1).get(option2).getId());
                    }
                });
                break;
            case R.id.tv_area_tree://工作地点
                // For example, options1=3 with option2=0 selects the first child of area 3. If
                // area 3 has no children, area 3 itself is kept.
                DialogHelper.showAreaOption(getContext(), arealists, arealistss, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Only the second-level area is kept, as its string id, or the top-level
                        // one when it has no children.
                        if (arealistss.get(options1).size() > 0) {
                            tvAreaTree.setText(arealistss.get(options1).get(option2).getText());
                            areaTreeId = arealistss.get(options1).get(option2).getId();
                        } else {
                            tvAreaTree.setText(arealists.get(options1).getText());
                            areaTreeId = arealists.get(options1).getId();
                        }
                    }
                });
                break;
            case R.id.btn_delete_vedio:
                btnChoocesVedio.setVisibility(View.VISIBLE);
                btnDeleteVedio.setVisibility(View.GONE);
                // Resetting to -1 makes submit leave vid unset on the request.
                videoId = -1;
                videoplayer.stopPlayback();
                videoplayer.setVideoURI(null);
                break;
            case R.id.tv_gender://性别
                if (jobPublicBean == null) break;
                DialogHelper.showGenderOption(getContext(), jobPublicBean.getGender(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 indexes straight into the gender list from the bean. The label
                        // is shown and its value kept as the id, and the experience, education and
                        // nature cases below follow the same pattern.
                        tvGender.setText(jobPublicBean.getGender().get(options1).getText());
                        genderId = jobPublicBean.getGender().get(options1).getValue();
                    }
                });
                break;
            case R.id.tv_experience://工作经验
                if (jobPublicBean == null) break;
                DialogHelper.showExperienceOption(getContext(), jobPublicBean.getExperience(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvExperience.setText(jobPublicBean.getExperience().get(options1).getText());
                        experienceId = jobPublicBean.getExperience().get(options1).getValue();
                    }
                });
                break;
            case R.id.tv_education://教育程度
                if (jobPublicBean == null) break;
                DialogHelper.showEducationOption(getContext(), jobPublicBean.getEducation(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvEducation.setText(jobPublicBean.getEducation().get(options1).getText());
                        educationId = jobPublicBean.getEducation().get(options1).getValue();
                    }
                });
                break;
            case R.id.tv_nature://工作性质
                if (jobPublicBean == null) break;
                DialogHelper.showNatureOption(getContext(), jobPublicBean.getNature(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvNature.setText(jobPublicBean.getNature().get(options1).getText());
                        natureId = jobPublicBean.getNature().get(options1).getValue();
                    }
                });
                break;
            case R.id.btn_right_action://发布
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 matches the request code passed when VideoChooseListActivity was started. Other
        // results, or a cancelled pick, leave the current video as it is.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                VideosBean.DataBean videoListBean = (VideosBean.DataBean) data.getSerializableExtra("video_data");
                // A video without a play list is ignored, so videoId and the button visibility
                // keep their previous state.
                if (videoListBean.getPlay_list() != null) {
                    MediaController mediaController = new MediaController(this);
                    videoplayer.setVideoPath(videoListBean.getPlay_list().getMp4().getFD());
                    mediaController.setMediaPlayer(videoplayer);
                    videoplayer.setMediaController(mediaController);
                    videoId = videoListBean.getId();
                    btnChoocesVedio.setVisibility(View.GONE);
                    btnDeleteVedio.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    private void submit() {
        // Checks run top to bottom and stop at the first empty field, showing its message.
        // Industry and area are not checked, so an unpicked industry sends 0 and an unpicked area
        // sends null.
        if (TextUtils.isEmpty(edJobName.getText().toString().trim())) {
            showShortToast(R.string.job_name_no_null);
            return;
        }

        if (TextUtils.isEmpty(tvGender.getText().toString().trim())) {
            showShortToast(R.string.gender_no_null);
            return;
        }

        if (TextUtils.isEmpty(tvExperience.getText().toString().trim())) {
            showShortToast(R.string.experience_no_null);
            return;
        }

        if (TextUtils.isEmpty(tvEducation.getText().toString().trim())) {
            showShortToast(R.string.education_no_null);
            return;
        }

        if (TextUtils.isEmpty(tvNature.getText().toString().trim())) {
            showShortToast(R.string.nature_no_null);
            return;
        }

        if (TextUtils.isEmpty(edContacts.getText().toString().trim())) {
            showShortToast(R.string.contacts_no_null);
            return;
        }

        if (TextUtils.isEmpty(edContactPhone.getText().toString().trim())) {
            showShortToast(R.string.contact_phone_no_null);
            return;
        }

        if (TextUtils.isEmpty(edWorkNumber.getText().toString().trim())) {
            showShortToast(R.string.work_number_no_null);
            return;
        }
        if (TextUtils.isEmpty(edSalary.getText().toString().trim())) {
            showShortToast(R.string.salary_no_null);
            return;
        }

        if (TextUtils.isEmpty(edWorkDuties.getText().toString().trim())) {
            showShortToast(R.string.work_duties_no_null);
            return;
        }
        if (TextUtils.isEmpty(edTenureRequirements.getText().toString().trim())) {
            showShortToast(R.string.tenure_requirements_no_null);
            return;
        }
        if (!checkbox.isChecked()) {
            showShortToast(R.string.server_no_null);
            return;
        }
        RequireWork requireWork = new RequireWork();
        // When no video is attached, vid is left at whatever RequireWork starts with.
        if (videoId != -1) requireWork.vid = videoId;
        requireWork.name = edJobName.getText().toString().trim();
        requireWork.career_id = industryCatalogId;
        requireWork.gender = genderId;
        requireWork.work_time = experienceId;
        requireWork.edu = educationId;
        requireWork.job_nature = natureId;
        requireWork.area_id = areaTreeId;
        requireWork.contact = edContacts.getText().toString().trim();
        requireWork.phone = edContactPhone.getText().toString().trim();
        // parseInt throws NumberFormatException when the trimmed text is not an int, for example
        // "12.5" or "3000000000", which is above 2147483647. The same holds for salary below.
        requireWork.number = Integer.parseInt(edWorkNumber.getText().toString().trim());
        requireWork.salary = Integer.parseInt(edSalary.getText().toString().trim());
        requireWork.description = edWorkDuties.getText().toString().trim();
        requireWork.require = edTenureRequirements.getText().toString().trim();
        // Welfare ids are sent only when at least one is selected. For example, picking ids 3 and
        // 7 gives [3, 7], and with none selected the welfares field is left unset.
        if (welfares.size() > 0) {
            int[] ary = new int[welfares.size()];
            for (int i = 0; i < welfares.size(); i++) {
                ary[i] = welfares.get(i).getId();
            }
            requireWork.welfares = ary;
        }
        // The reply comes back through returnPulicResult, which finishes the screen only when it
        // succeeds.
        mPresenter.requirePublic(requireWork);
    }

}
