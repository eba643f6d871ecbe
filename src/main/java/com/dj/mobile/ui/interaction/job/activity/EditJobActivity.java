/*
 * Edits an existing job posting. The activity prefills a form from the job's current data and lets
 * the user change the pickers, welfares and video, then sends the update. initView asks the
 * presenter for two things: the shared option data (industries, areas, welfares, gender,
 * experience, education, nature) and the job itself. returnPulicListResult fills the picker lists
 * and returnEditListResult fills the form and the selected ids. Clicks go through onViewClicked,
 * which opens pickers and dialogs that write both the displayed text and the matching id fields.
 * submit validates the text fields, copies them and the ids into a RequireWork and hands it to the
 * presenter. returnEditResult closes the screen on success.
 */
package com.dj.mobile.ui.interaction.job.activity;

import android.app.Activity;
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
import android.widget.LinearLayout;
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
import com.dj.mobile.bean.JobEditBean;
import com.dj.mobile.bean.JobPublicBean;
import com.dj.mobile.bean.RequireWork;
import com.dj.mobile.bean.SchoolItemBean;
import com.dj.mobile.bean.VideosBean;
import com.dj.mobile.ui.interaction.job.contract.JobsContract;
import com.dj.mobile.ui.interaction.job.model.JobsModel;
import com.dj.mobile.ui.interaction.job.presenter.EditPresenter;
import com.dj.mobile.ui.vedio.activity.VideoChooseListActivity;
import com.dj.mobile.ui.webview.WebviewActivity;
import com.dj.mobile.widget.MyVideoView;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for EditPresenter and JobsModel; the presenter answers through the
 * JobsContract.EditView callbacks below.
 */
public class EditJobActivity extends SwipeBackActivity<EditPresenter, JobsModel> implements JobsContract.EditView {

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
    @Bind(R.id.ll_check)
    LinearLayout llCheck;

    /**
     * Ids of the current picker choices. The prefill sets them from the loaded job, each picker
     * overwrites them, and submit sends them as they are.
     */
    private int industryCatalogId;
    private int genderId;
    private int experienceId;
    private int educationId;
    private int natureId;
    /**
     * A String, unlike the other ids, because area ids arrive as strings and are passed on without
     * conversion.
     */
    private String areaTreeId;

    /**
     * Top level of the industry picker: one entry per industry catalog, holding the catalog's id
     * in text form.
     */
    private List<SchoolItemBean> lists = new ArrayList<>();
    /**
     * Second level: listss.get(i) holds the industries of catalog i, in the same order as lists.
     */
    private List<List<SchoolItemBean>> listss = new ArrayList<>();
    /**
     * Third level: listsss.get(i).get(j) holds the careers of industry j in catalog i. Only this
     * level is read when a choice is made.
     */
    private List<List<List<SchoolItemBean>>> listsss = new ArrayList<>();
    private JobPublicBean jobPublicBean;
    /**
     * Top-level areas. arealistss.get(i) holds the children of arealists.get(i), and it may be
     * empty.
     */
    private List<SchoolItemBean> arealists = new ArrayList<>();
    private List<List<SchoolItemBean>> arealistss = new ArrayList<>();

    /**
     * Welfares chosen for the job, shown in the grid and sent by submit. The prefill fills this
     * list, and each confirm of the welfare dialog replaces its contents.
     */
    private List<JobPublicBean.WelfareCatalogBean.WelfaresBean> welfares = new ArrayList<>();
    private CommonRecycleViewAdapter<JobPublicBean.WelfareCatalogBean.WelfaresBean> adapter;
    /**
     * Flat list of every welfare offered. It is rebuilt on each opening of the dialog, so the
     * dialog's positions index straight into it.
     */
    private List<JobPublicBean.WelfareCatalogBean.WelfaresBean> welfareList = new ArrayList<>();
    /**
     * -1 means no video is attached, and submit then leaves vid unset. Choosing a video sets it,
     * and deleting it resets it to -1.
     */
    private int videoId = -1;
    /**
     * Id of the job being edited, read from the JOB_ID extra. It defaults to 0 when the extra is
     * missing.
     */
    private int jobId;
    public static final String JOB_ID = "job_id";

    /**
     * Gives the presenter this activity as its view and mModel as its model, so that its requests
     * can report back here.
     */
    @Override

    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override

    public void initView() {
        // Uses a white status bar and toolbar with black title and action text. The right-hand
        // action button acts as the update button.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.login_close);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("编辑职位");
        btnRightAction.setText("更新");
        title.setTextColor(getResources().getColor(R.color.black));
        btnRightAction.setTextColor(getResources().getColor(R.color.black));
        // Whenever an intent exists, this reads the job id and hides llCheck.
        if (getIntent() != null) {
            jobId = getIntent().getIntExtra(JOB_ID, 0);
            llCheck.setVisibility(View.GONE);
        }
        // Each grid cell only shows a welfare's name; the adapter's data comes from `welfares`
        // through replaceAll and addAll.
        adapter = new CommonRecycleViewAdapter<JobPublicBean.WelfareCatalogBean.WelfaresBean>(mContext, R.layout.item_welfares) {
            @Override

            public void convert(ViewHolderHelper helper, JobPublicBean.WelfareCatalogBean.WelfaresBean item) {
                TextView textView = helper.getView(R.id.tv_welfares);
                textView.setText(item.getName());
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Lays the welfares out four to a row. Nested scrolling is turned off above so the grid
        // scrolls along with the form.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        // Both requests are sent together. The prefill sets ids directly, so the form can be
        // submitted unchanged even before the picker data has arrived.
        mPresenter.requirePublicList();
        mPresenter.requireEditList(jobId);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_public_job;
    }

    /**
     * Turns the option data into the nested lists the pickers expect. Catalog, industry and career
     * ids become strings, for example 12 becomes "12". The method appends to the fields, so the
     * pickers show what has been added so far.
     */
    @Override
    public void returnPulicListResult(JobPublicBean bean) {
        jobPublicBean = bean;

        for (JobPublicBean.IndustryCatalogBean industryCatalogBean : bean.getIndustry_catalog()) {
            List<List<SchoolItemBean>> lists2 = new ArrayList<>();
            // This local `lists` shadows the field of the same name. It collects the industries of
            // one catalog, and the field is reached through this.lists.
            List<SchoolItemBean> lists = new ArrayList<>();
            SchoolItemBean schoolItemBean = new SchoolItemBean();
            schoolItemBean.setText(industryCatalogBean.getName());
            schoolItemBean.setId(industryCatalogBean.getId() + "");
            for (JobPublicBean.IndustryCatalogBean.IndustriesBean industriesBean : industryCatalogBean.getIndustries()) {
                List<SchoolItemBean> lists3 = new ArrayList<>();
                SchoolItemBean item = new SchoolItemBean();
                item.setText(industriesBean.getName());
                item.setId(industriesBean.getId() + "");
                lists.add(item);
                for (JobPublicBean.IndustryCatalogBean.IndustriesBean.CareersBean careersBean : industriesBean.getCareers()) {
                    SchoolItemBean item2 = new SchoolItemBean();
                    item2.setText(careersBean.getName());
                    item2.setId(careersBean.getId() + "");
                    lists3.add(item2);
                }
                // lists3 is appended for every industry, even one with no careers, so
                // listsss.get(i).get(j) stays aligned with listss.get(i).get(j).
                lists2.add(lists3);
            }
            // The three levels are appended together, so index i means the same catalog in all of
            // them.
            this.lists.add(schoolItemBean);
            this.listss.add(lists);
            this.listsss.add(lists2);

        }
        for (JobPublicBean.AreaTreeBean areaTreeBean : bean.getArea_tree()) {
            List<SchoolItemBean> lists3 = new ArrayList<>();
            SchoolItemBean schoolItemBean = new SchoolItemBean();
            schoolItemBean.setText(areaTreeBean.getName());
            // Area ids are stored without conversion, while the industry ids above are turned into
            // strings.
            schoolItemBean.setId(areaTreeBean.getArea_id());
            for (JobPublicBean.AreaTreeBean.ChildrenBean children : areaTreeBean.getChildren()) {
                SchoolItemBean item2 = new SchoolItemBean();
                item2.setText(children.getName());
                item2.setId(children.getArea_id());
                lists3.add(item2);
            }
            arealists.add(schoolItemBean);
            arealistss.add(lists3);
        }
    }

    @Override

    public void showLoading(String title) {

    }

    @Override

    public void stopLoading() {

    }

    /**
     * Shows any error from the presenter as a short toast. showLoading and stopLoading do nothing,
     * so no progress is shown.
     */
    @Override

    public void showErrorTip(String msg) {
        showShortToast(msg);
    }


    @Override

    public void returnPulicResult(BaseBean bean) {

    }


    /**
     * One handler for every clickable view in the form, chosen by view id. The views missing the
     * jobPublicBean check (industry, area) fall back on lists that stay empty until the option
     * data has arrived.
     */
    @OnClick({R.id.btn_chooces_vedio, R.id.img_add, R.id.tv_industry_catalog, R.id.tv_area_tree, R.id.btn_delete_vedio, R.id.checkbox, R.id.tv_gender, R.id.tv_experience, R.id.tv_education, R.id.tv_nature, R.id.btn_right_action, R.id.btn_server})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_server:
                // The clause URL comes from the ACache entry under "clause"; when nothing is
                // cached, the click does nothing. The URL goes under WebviewActivity.URL_EXT and
                // the title under the literal key titel_ext.
                ClauseBean clauseBean = (ClauseBean) ACache.get(mContext).getAsObject("clause");
                if (clauseBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString(WebviewActivity.URL_EXT, clauseBean.getJobs());
                    bundle.putString("titel_ext", "条款");
                    startActivity(WebviewActivity.class, bundle);
                }

                break;
            case R.id.btn_chooces_vedio:
                // Request code 100 has to match the check in onActivityResult, which is where the
                // chosen video comes back.
                startActivityForResult(VideoChooseListActivity.class, 100);
                break;
            case R.id.img_add:
                if (jobPublicBean == null) {
                    break;
                }
                // Opening the dialog starts a new selection. The current welfares, including those
                // prefilled from the job, are kept until the dialog's confirm button replaces them.
                final List<JobPublicBean.WelfareCatalogBean.WelfaresBean> selected = new ArrayList<>();
                welfareList.clear();
                //弹出dialog
                List<String> data = new ArrayList<>();
                List<Integer> ids = new ArrayList<>();
                // Flattens every catalog's welfares into welfareList, in catalog order, as new
                // beans that carry only id and name. For example, catalogs [A: w1, w2] and [B: w3]
                // give welfareList [w1, w2, w3].
                for (JobPublicBean.WelfareCatalogBean welfareCatalogBean : jobPublicBean.getWelfare_catalog()) {
                    for (int i = 0; i < welfareCatalogBean.getWelfares().size(); i++) {
                        JobPublicBean.WelfareCatalogBean.WelfaresBean welfaresBean = new JobPublicBean.WelfareCatalogBean.WelfaresBean();
                        welfaresBean.setId(welfareCatalogBean.getWelfares().get(i).getId());
                        welfaresBean.setName(welfareCatalogBean.getWelfares().get(i).getName());
                        welfareList.add(welfaresBean);
                    }
                }
                // data holds the labels shown in the dialog, in welfareList order, so the dialog's
                // index `which` points at the same welfare.
                for (int i = 0; i < welfareList.size(); i++) {
                    data.add(welfareList.get(i).getName());
                    ids.add(welfareList.get(i).getId());
                }
                DialogHelper.dialogMoreChoice(getContext(), data, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        if (isChecked) {
                            // Adds or removes the bean at the same position. With the example
                            // above, `which` = 2 toggles w3. The final list keeps the order in
                            // which items were checked.
                            selected.add(welfareList.get(which));
                        } else {
                            selected.remove(welfareList.get(which));
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The grid only updates on confirm; checking items changes the pending
                        // selection but not what is displayed.
                        welfares.clear();
                        welfares.addAll(selected);
                        adapter.replaceAll(welfares);
                    }
                });
                break;
            case R.id.tv_industry_catalog:
                // The three-level picker for catalog, industry and career. Only the career chosen
                // at the third level is kept.
                DialogHelper.showIndustryOption(getContext(), lists, listss, listsss, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The three indices walk the nested lists. For example, (0, 1, 2) picks
                        // the third career of the second industry in the first catalog, and its
                        // stored id "42" is parsed back to 42.
                        tvIndustryCatalog.setText(listsss.get(options1).get(option2).get(options3).getText());
                        industryCatalogId = Integer.parseInt(listsss.get(options1).get(option2).get(options3).getId());
                    }
                });
                break;
            case R.id.tv_area_tree:
                DialogHelper.showAreaOption(getContext(), arealists, arealistss, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Area uses the second-level child, or the top-level area when it has no
                        // children, and its id is sent unchanged as the string area_id.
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
                // Swaps the buttons back and resets videoId to -1, so the next submit carries no
                // video.
                btnChoocesVedio.setVisibility(View.VISIBLE);
                btnDeleteVedio.setVisibility(View.GONE);
                videoId = -1;
                videoplayer.stopPlayback();
                // Clearing the URI after stopping playback removes the old video from the player.
                videoplayer.setVideoURI(null);
                break;
            case R.id.tv_gender:
                // Gender, experience, education and nature work the same way: they need the option
                // data, options1 indexes the list handed to the picker, the shown text comes from
                // `text` and the id comes from `value`.
                if (jobPublicBean == null) {
                    break;
                }
                DialogHelper.showGenderOption(getContext(), jobPublicBean.getGender(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvGender.setText(jobPublicBean.getGender().get(options1).getText());
                        genderId = jobPublicBean.getGender().get(options1).getValue();
                    }
                });
                break;

            case R.id.tv_experience:
                if (jobPublicBean == null) {
                    break;
                }
                DialogHelper.showExperienceOption(getContext(), jobPublicBean.getExperience(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvExperience.setText(jobPublicBean.getExperience().get(options1).getText());
                        experienceId = jobPublicBean.getExperience().get(options1).getValue();
                    }
                });
                break;
            case R.id.tv_education:
                if (jobPublicBean == null) {
                    break;
                }
                DialogHelper.showEducationOption(getContext(), jobPublicBean.getEducation(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvEducation.setText(jobPublicBean.getEducation().get(options1).getText());
                        educationId = jobPublicBean.getEducation().get(options1).getValue();
                    }
                });
                break;
            case R.id.tv_nature:
                if (jobPublicBean == null) {
                    break;
                }
                DialogHelper.showNatureOption(getContext(), jobPublicBean.getNature(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvNature.setText(jobPublicBean.getNature().get(options1).getText());
                        natureId = jobPublicBean.getNature().get(options1).getValue();
                    }
                });
                break;
            case R.id.btn_right_action:
                // The update button leads to submit, which validates the form before anything is
                // sent.
                submit();
                break;
        }
    }

    /**
     * Only acts on request 100 with RESULT_OK and data. A video is applied only when it has a play
     * list. Its mp4 path is loaded into the player with a MediaController, its id is kept for
     * submit, and the choose button is swapped for the delete button.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            VideosBean.DataBean dataBean = (VideosBean.DataBean) data.getSerializableExtra("video_data");
            if (dataBean.getPlay_list() != null) {
                MediaController controller = new MediaController(this);
                videoplayer.setVideoPath(dataBean.getPlay_list().getMp4().getFD());
                controller.setMediaPlayer(videoplayer);
                videoplayer.setMediaController(controller);
                videoId = dataBean.getId();
                btnChoocesVedio.setVisibility(View.GONE);
                btnDeleteVedio.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 提交职位修改信息
     */
    private void submit() {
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
        RequireWork work = new RequireWork();
        if (videoId != -1) {
            work.vid = videoId;
        }
        work.name = edJobName.getText().toString().trim();
        work.career_id = industryCatalogId;
        work.gender = genderId;
        work.work_time = experienceId;
        work.edu = educationId;
        work.job_nature = natureId;
        work.area_id = areaTreeId;
        work.contact = edContacts.getText().toString().trim();
        work.phone = edContactPhone.getText().toString().trim();
        // number and salary are parsed from the trimmed text, so "12" becomes 12.
        work.number = Integer.parseInt(edWorkNumber.getText().toString().trim());
        work.salary = Integer.parseInt(edSalary.getText().toString().trim());
        work.description = edWorkDuties.getText().toString().trim();
        work.require = edTenureRequirements.getText().toString().trim();
        // Sends welfare ids in selection order; with welfares of ids 3 and 7 this gives [3, 7].
        // With no welfares, work.welfares is not set.
        if (welfares.size() > 0) {
            int ids[] = new int[welfares.size()];
            for (int i = 0; i < welfares.size(); i++) {
                ids[i] = welfares.get(i).getId();
            }
            work.welfares = ids;
        }
        work.id = jobId;
        mPresenter.requireEdit(work);
    }


    /**
     * Only a successful result closes the screen, returning RESULT_OK to the caller. A failure
     * leaves the form open and shows nothing here.
     */
    @Override

    public void returnEditResult(BaseBean bean) {
        if (bean.isSuccess()) {
            showShortToast("更新成功！");
            setResult(Activity.RESULT_OK);
            finish();
        }
    }


    /**
     * Prefills the form from the loaded job; a null bean changes nothing. Each picker's text and
     * id are set together, so an untouched field is sent back with its current value.
     */
    @Override

    public void returnEditListResult(JobEditBean bean) {
        if (bean != null) {
            edJobName.setText(bean.getName());
            tvAreaTree.setText(bean.getArea().getName());
            tvEducation.setText(bean.getEdu().getText());
            tvExperience.setText(bean.getWork_time().getText());
            tvGender.setText(bean.getGender().getText());
            tvIndustryCatalog.setText(bean.getCareer().getName());
            tvNature.setText(bean.getJob_nature().getText());
            industryCatalogId = bean.getCareer().getId();
            genderId = bean.getGender().getValue();
            experienceId = bean.getWork_time().getValue();
            educationId = bean.getEdu().getValue();
            natureId = bean.getJob_nature().getValue();
            areaTreeId = bean.getArea().getArea_id();
            edContacts.setText(bean.getContact());
            edContactPhone.setText(bean.getPhone());
            edWorkNumber.setText(bean.getNumber() + "");
            edSalary.setText(bean.getSalary() + "");
            edWorkDuties.setText(bean.getDescription());
            edTenureRequirements.setText(bean.getRequire());
            // Welfare ids come from the pivot's welfare_id, which matches the ids the dialog
            // offers and the ids submit sends.
            for (JobEditBean.WelfaresBean welfaresBean : bean.getWelfares()) {
                JobPublicBean.WelfareCatalogBean.WelfaresBean welfare = new JobPublicBean.WelfareCatalogBean.WelfaresBean();
                welfare.setId(welfaresBean.getPivot().getWelfare_id());
                welfare.setName(welfaresBean.getName());
                welfares.add(welfare);
            }
            // The beans are appended to `welfares` and the adapter. The first confirm of the
            // welfare dialog later replaces them.
            adapter.addAll(welfares);
        }
    }
}
