/*
 * Lets the user fill in and publish an original work: a name, a price, an industry, a description,
 * tags, pictures and an optional video. initView sets up the tag grid and the picture grid and
 * asks the presenter for init data. That data's industries and labels then feed the industry
 * picker and the tag dialog. Each picture is compressed and uploaded as soon as it is picked, and
 * the returned keys collect in business. submit checks the form and packs the tags, new tags, keys
 * and video id into a RequireOrigin for the presenter; a successful reply closes the screen with
 * RESULT_OK.
 */
package com.dj.mobile.ui.interaction.originality.activity;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.irecyclerview.SimpleDividerItemDecoration;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.dj.core.base.ChoocePicActivity;
import com.dj.core.commonutils.ACache;
import com.dj.core.commonutils.ImageLoaderUtils;
import com.dj.core.commonwidget.NoScrollGridView;
import com.dj.core.compressorutils.Compressor;
import com.dj.mobile.R;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.ClauseBean;
import com.dj.mobile.bean.ItemBean;
import com.dj.mobile.bean.OriginInitBean;
import com.dj.mobile.bean.RequireOrigin;
import com.dj.mobile.bean.SchoolItemBean;
import com.dj.mobile.bean.VideosBean;
import com.dj.mobile.ui.interaction.adapter.NinePicturesAdapter;
import com.dj.mobile.ui.interaction.originality.contract.OriginalityContract;
import com.dj.mobile.ui.interaction.originality.model.OriginalityModel;
import com.dj.mobile.ui.interaction.originality.presenter.PublicPresenter;
import com.dj.mobile.ui.vedio.activity.VideoChooseListActivity;
import com.dj.mobile.ui.vedio.activity.VideoSigPlayActivity;
import com.dj.mobile.ui.webview.WebviewActivity;
import com.dj.mobile.utils.UploadingPictures;
import com.githang.statusbar.StatusBarCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

//发布原创
public class   PublicOriginalityActivity extends ChoocePicActivity<PublicPresenter, OriginalityModel> implements OriginalityContract.PulicView {
    @Bind(R.id.btn_right_action)
    TextView btnRightAction;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView title;

    /**
     * REQUEST_CODE itself is never passed anywhere. Picture picking uses REQUEST_CODE + 1 and the
     * video list uses 100, and onActivityResult tells the two results apart by these values.
     */
    private static final int REQUEST_CODE = 0x78;
    @Bind(R.id.ed_original_name)
    EditText edOriginalName;
    @Bind(R.id.ed_original_prices)
    EditText edOriginalPrices;
    @Bind(R.id.tv_industry_original)
    TextView tvIndustryOriginal;
    @Bind(R.id.gridview_table)
    RecyclerView gridviewTable;
    @Bind(R.id.gridview)
    NoScrollGridView gridview;
    @Bind(R.id.ed_original_detail)
    EditText edOriginalDetail;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    private CommonRecycleViewAdapter<OriginInitBean.LabelsBean> adapter;

    private OriginInitBean originInitBean;
    /**
     * lists has one parent entry per industry, and listss at the same index holds that industry's
     * children. The picker depends on the two lists staying aligned by index.
     */
    private List<SchoolItemBean> lists = new ArrayList<>();
    private List<List<SchoolItemBean>> listss = new ArrayList<>();//行业筛选
    @Bind(R.id.btn_chooces_table)
    TextView btnChoocesTable;
    @Bind(R.id.btn_add_table)
    TextView btnAddTable;
    @Bind(R.id.ll_industry_original)
    LinearLayout llIndustryOriginal;
    /**
     * Stays null until an industry is picked, and submit refuses to publish while it is null.
     */
    private String tvIndustryOriginalId;
    /**
     * Rebuilt from the init labels every time the tag dialog opens, so the dialog's row index
     * which maps straight to tableList.get(which).
     */
    private List<OriginInitBean.LabelsBean> tableList = new ArrayList<>();//创建tag集合
    /**
     * Tags currently shown in the tag grid and sent on submit. It holds both existing labels and
     * user-created ones, which are marked with id -1.
     */
    private List<OriginInitBean.LabelsBean> tables = new ArrayList<>();
    /**
     * Holds only user-created tags (id -1), which submit sends by name as new_labels.
     */
    private List<OriginInitBean.LabelsBean> newtables = new ArrayList<>();
    /**
     * onClickDel assumes the first business.size() grid positions match these keys in order, and
     * that any later positions belong to uploads still pending in uploading.
     */
    private List<String> business=new ArrayList<>() ;//已上传图片的key
    private UploadingPictures uploading = new UploadingPictures();//上传中的图片
    private NinePicturesAdapter ninePicturesAdapter;
    @Bind(R.id.img_vedio)
    ImageView imgVedio;
    @Bind(R.id.btn_play)
    ImageView btnPlay;
    @Bind(R.id.btn_clear)
    ImageView btnClear;
    @Bind(R.id.btn_server)
    TextView btnServer;
    @Bind(R.id.fl_chooce)
    FrameLayout flChooce;
    /**
     * -1 means no video is chosen; submit sends vid only when this is not -1.
     */
    private int videoId = -1;
    /**
     * The last accepted video, whose mp4 address btn_play uses. btn_clear resets videoId but
     * leaves this value set.
     */
    private VideosBean.DataBean dataBean;

    @Override
    public int getLayoutId() {
        return R.layout.act_original_public;
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this activity as its view and to mModel, so results come back
        // through the returnUploadResult, returnInitResult and returnPulicResult callbacks.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.main_color));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置actionbar返回箭头
        getSupportActionBar().setDisplayShowTitleEnabled(false);//不显示actionbar标题
        title.setText("发布创意");
        btnRightAction.setText("提交");
        // Tapping a tag chip removes that tag. A new tag (id -1) leaves newtables and an existing
        // one leaves tableList; every tapped tag also leaves tables, and the grid is then redrawn
        // from tables.
        adapter = new CommonRecycleViewAdapter<OriginInitBean.LabelsBean>(mContext, R.layout.item_welfares) {
            @Override
            public void convert(ViewHolderHelper helper, OriginInitBean.LabelsBean dataBean) {

                TextView tvWelfares = helper.getView(R.id.tv_welfares);
                tvWelfares.setText(dataBean.getName());
                tvWelfares.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dataBean.getId() == -1) {
                            newtables.remove(dataBean);
                        } else {
                            tableList.remove(dataBean);
                        }
                        tables.remove(dataBean);
                        adapter.replaceAll(tables);
                    }
                });
            }
        };
        gridviewTable.setAdapter(adapter);
        gridviewTable.setHasFixedSize(true);
        gridviewTable.setNestedScrollingEnabled(false);//关闭嵌套滑动
        // Tag chips are laid out four per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);//创建布局管理器，指定列数
        gridviewTable.setLayoutManager(gridLayoutManager);
        gridviewTable.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        ninePicturesAdapter = new NinePicturesAdapter(this, 4, new NinePicturesAdapter.OnClickAddListener() {
            @Override
            public void onClickAdd(int position) {
                // Opens the multi-photo picker under REQUEST_CODE + 1, passing 4 and the number of
                // photos already in the grid. The picked paths come back in onActivityResult.
                chooseMultiPhoto(REQUEST_CODE + 1, 4, ninePicturesAdapter.getPhotoCount());
            }

            @Override
            public void onClickDel(int position) {
               // Example: with 2 uploaded keys and 1 upload pending, deleting position 1 removes
               // business[1]. Deleting position 2 instead calls uploading.drop(0), which targets
               // the first pending upload.
               if(business.size()>0&&position<business.size()){
                   business.remove(position);
               }else {
                   uploading.drop(position - business.size());
               }

            }
        });
        gridview.setAdapter(ninePicturesAdapter);
        // Industries and labels arrive later in returnInitResult. Until then, the industry picker
        // has no entries and the tag dialog will not open.
        mPresenter.requireInitData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==REQUEST_CODE+1&&resultCode==RESULT_OK&&data!=null) {
            List<String> paths = data.getStringArrayListExtra("result");
            if (ninePicturesAdapter != null) {
                // Thumbnails appear at once from the local paths, before any upload has finished.
                ninePicturesAdapter.addAll(paths);
            }
            Map<String, RequestBody> uploadMap = new HashMap<>();
            for (int i = 0; i < paths.size(); i++) {
                File file0 = new File(paths.get(i));
                // The compressed copy is what gets uploaded, not the file at the picked path.
                File newFile1 = Compressor.getDefault(getContext()).compressToFile(file0);
                RequestBody fileBody0 = RequestBody.create(MediaType.parse("image/png"), newFile1);
                // The key holds the part name followed by a quoted filename. For example, i = 0
                // and a file x.png give avatar0"; filename="x.png, so the pictures go out as
                // avatar0, avatar1 and so on, and returnUpload reads back avatar0 to avatar3.
                uploadMap.put("avatar" + i + "\"; filename=\"" + newFile1.getName(), fileBody0);
            }
            // Records how many uploads are pending before the request is sent, so returnUpload can
            // weigh each returned key against uploading.
            uploading.add(paths.size());
            mPresenter.requireUploadFile(uploadMap);
        }else if(requestCode==100&&resultCode==RESULT_OK&&data!=null){
            VideosBean.DataBean chosen = (VideosBean.DataBean) data.getSerializableExtra("video_data");
            // A chosen video without a play list is ignored. videoId, dataBean and the preview
            // stay as they were.
            if (chosen.getPlay_list()!=null){
                dataBean = chosen;
                videoId = dataBean.getId();
                // The preview frame becomes visible only for a video that has a play list;
                // btn_clear hides it again.
                ImageLoaderUtils.display(getContext(),imgVedio,"https://files.example/file/"+dataBean.getCover());//原图;
                flChooce.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void returnUpload(AvatarBean bean) {
        // Keys are read in avatar0 to avatar3 order. Each key is appended only when its slot is
        // non-null and uploading.keepNext() returns true; because of the short-circuit, a null
        // slot never calls keepNext. Slots beyond avatar3 are never read.
        if (bean.getAvatar0() != null && uploading.keepNext()) {
            business.add(bean.getAvatar0().getKey());
        }
        if (bean.getAvatar1() != null && uploading.keepNext()) {
            business.add(bean.getAvatar1().getKey());
        }
        if (bean.getAvatar2() != null && uploading.keepNext()) {
            business.add(bean.getAvatar2().getKey());
        }
        if (bean.getAvatar3() != null && uploading.keepNext()) {
            business.add(bean.getAvatar3().getKey());
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnPulicResult(BaseBean bean) {
        // Only a successful reply closes the screen; a failed reply leaves the form as it was.
        if (bean.isSuccess()) {
            showShortToast("发布成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void returnInitResult(OriginInitBean originInitBean) {
        // With no data, lists and listss stay empty, so the industry picker's listener returns
        // early.
        if (originInitBean == null) {
            return;
        }
        this.originInitBean = originInitBean;
        for (OriginInitBean.IndustryBean industryBean : originInitBean.getIndustry()) {
            List<SchoolItemBean> schoolItemBeen = new ArrayList<>();
            SchoolItemBean parentItem = new SchoolItemBean();
            parentItem.setText(industryBean.getLabel());
            // Ids are stored as strings, and the one the user picks is sent unchanged as
            // industry_id.
            parentItem.setId(industryBean.getId() + "");
            for (OriginInitBean.IndustryBean.ChildrenBean childrenBean : industryBean.getChildren()) {
                SchoolItemBean childItem = new SchoolItemBean();
                childItem.setText(childrenBean.getLabel());
                childItem.setId(childrenBean.getId() + "");
                schoolItemBeen.add(childItem);
            }
            listss.add(schoolItemBeen);
            lists.add(parentItem);
        }
    }

    @OnClick({R.id.tv_industry_original, R.id.btn_right_action, R.id.img_vedio, R.id.btn_play, R.id.btn_clear, R.id.btn_server, R.id.btn_chooces_table, R.id.btn_add_table, R.id.fl_chooce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_right_action://提交
                submit();
                break;
            case R.id.tv_industry_original://行业选择
                showGenderOption();
                break;
            case R.id.btn_chooces_table://选择标签
                // Without init data there are no labels to offer, so the dialog is not shown.
                if (originInitBean == null) return;
                tableList.clear();
                List<ItemBean> list = new ArrayList<>();
                for (OriginInitBean.LabelsBean labelsBean : originInitBean.getLabels()) {
                    // Labels are pre-checked by matching names against tables, not ids, so a
                    // user-created tag with the same name as a label also pre-checks that label.
                    if (isExit(tables, labelsBean.getName())) {
                        list.add(new ItemBean(labelsBean.getName(), true));
                    } else {
                        list.add(new ItemBean(labelsBean.getName(), false));
                    }
                    tableList.add(labelsBean);
                }
                // This copy is taken before the dialog changes tables, so a rejected confirmation
                // can restore the earlier selection.
                final List<OriginInitBean.LabelsBean> tablesBefore = new ArrayList<>(tables);
                DialogHelper.dialogMoreLableChoice(getContext(), list, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        if (isChecked) {
                            // Each check or uncheck edits tables right away, while the grid is
                            // refreshed only on confirm.
                            tables.add(tableList.get(which));
                        } else {
                            tables.remove(tableList.get(which));
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The tag grid is refreshed only when four or fewer tags are selected.
                        // Otherwise the selection is undone and a toast is shown.
                        if (tables.size() <= 4) {
                            adapter.replaceAll(tables);
                        } else {
                            tables.clear();
                            tables.addAll(tablesBefore);
                            showShortToast("最多4个标签");
                        }
                    }
                });
                break;
            case R.id.btn_add_table://添加标签
                DialogHelper.showDialogEditText(getContext(), new DialogHelper.OnEditTextListener() {
                    @Override
                    public void onChangeText(String text) {
                        // Example: entering a tag creates a LabelsBean with id -1 and puts it into
                        // tables, newtables and the grid at once. This path has no four-tag check.
                        OriginInitBean.LabelsBean labelsBean = new OriginInitBean.LabelsBean();
                        labelsBean.setName(text);
                        labelsBean.setId(-1);//记做新标签
                        tables.add(labelsBean);
                        newtables.add(labelsBean);
                        adapter.add(labelsBean);
                    }
                });
                break;
            case R.id.img_vedio://选择视频
                // The video branch of onActivityResult matches this request code, 100.
                startActivityForResult(VideoChooseListActivity.class,100);
                break;
            case R.id.btn_play:
                if(dataBean!=null){
                    Bundle bundle = new Bundle();
                    bundle.putString("video_play_rul",dataBean.getPlay_list().getMp4().getFD());
                    startActivity(VideoSigPlayActivity.class,bundle);
                }
                break;
            case R.id.btn_clear://取消视频
                // Hides the preview, restores the placeholder image and clears videoId, so submit
                // leaves out vid.
                flChooce.setVisibility(View.GONE);
                imgVedio.setImageResource(R.drawable.addphoto);
                videoId = -1;
                break;
            case R.id.btn_server://服务条款
                // The terms page address comes from a ClauseBean cached under "clause". If nothing
                // is cached, the tap does nothing.
                ClauseBean clauseBean = (ClauseBean) ACache.get(mContext).getAsObject("clause");
                if (clauseBean != null) {
                    Bundle extras = new Bundle();
                    extras.putString(WebviewActivity.URL_EXT, clauseBean.getDesign());
                    extras.putString("titel_ext", "条款");
                    startActivity(WebviewActivity.class, extras);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Scans the list and returns true for the first label whose name equals name, using equals
     * rather than identity.
     */
    private boolean isExit(List<OriginInitBean.LabelsBean> tables, String name) {
        for (OriginInitBean.LabelsBean labelsBean : tables) {
            if (labelsBean.getName().equals(name)) {
                return true;
            }

        }
        return false;
    }

    /**
     * Checks run in this order: name, price, industry, detail, terms checkbox. The first failure
     * shows its message and stops, so each tap shows at most one message. Text fields are trimmed
     * first, so input that is only spaces counts as empty.
     */
    private void submit() {

        if (TextUtils.isEmpty(edOriginalName.getText().toString().trim())) {
            showShortToast(R.string.original_name_no_null);
            return;
        } else if (TextUtils.isEmpty(edOriginalPrices.getText().toString().trim())) {
            showShortToast(R.string.original_prices_no_null);
            return;
        } else if (tvIndustryOriginalId==null) {
            showShortToast(R.string.industry_catalog_no_null);
            return;
        } else if (TextUtils.isEmpty(edOriginalDetail.getText().toString().trim())) {
            showShortToast(R.string.original_content_no_null);
            return;
        } else if (!checkbox.isChecked()) {
            showShortToast(R.string.server_no_null);
            return;
        }
           RequireOrigin requireOrigin = new RequireOrigin();
           requireOrigin.title=edOriginalName.getText().toString().trim();
           requireOrigin.price=edOriginalPrices.getText().toString().trim();
           requireOrigin.content=edOriginalDetail.getText().toString().trim();
           requireOrigin.industry_id=tvIndustryOriginalId;
            //标签ids
            if(tables.size()>0){
                // Example: tables with ids 5, -1 and 9 gives count 2 and labels {5, 9}. New tags
                // are left out here and sent by name below. When tables is empty, labels is never
                // assigned.
                int count=0;
                for (OriginInitBean.LabelsBean t : tables) {
                    if(t.getId()!=-1) {
                        count++;
                    }
                }
                int[] labels =new int[count];
                int n=0;
                for (int i = 0; i < tables.size(); i++) {
                    if(tables.get(i).getId()!=-1) {
                        labels[n++] = tables.get(i).getId();
                    }
                }
                requireOrigin.labels=labels;
            }
            if(newtables.size()>0){
                //新标签names
                String[] news_table = new String[newtables.size()];
                // The array is sized to newtables, and each slot is filled only when its entry has
                // id -1, which onChangeText gives every entry of newtables.
                for (int i = 0; i < newtables.size(); i++) {
                    if(newtables.get(i).getId()==-1) {
                        news_table[i] = newtables.get(i).getName();
                    }
                }
                requireOrigin.new_labels=news_table;
            }
        // Keys are copied in upload order. An empty array is sent when no picture upload has
        // finished.
        String[] business_str = new String[business.size()];
        for (int i = 0; i < business.size(); i++) {
                business_str[i] = business.get(i);
        }
        // When no video is chosen, vid is left unassigned.
        if (videoId!=-1){
            requireOrigin.vid=videoId;
        }
        requireOrigin.pic=business_str;
        mPresenter.requirePublic(requireOrigin);
    }

    private void showGenderOption() {
        //条件选择器
        DialogHelper.showGenderOption(getContext(), lists, listss, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if(listss.size()<=0) {
                    return;
                }
                // Example: an industry with children yields the chosen child's text and id, while
                // one without children yields its own. This lets a childless industry still be
                // selected.
                if (listss.get(options1).size()>0){
                    tvIndustryOriginal.setText(listss.get(options1).get(option2).getText());
                    tvIndustryOriginalId = listss.get(options1).get(option2).getId();
                }else {
                    tvIndustryOriginal.setText(lists.get(options1).getText());
                    tvIndustryOriginalId = lists.get(options1).getId();
                }
            }
        });
    }
}
