/*
 * Lets the user load an existing creative by its id, edit its text fields, industry, labels,
 * pictures and video, and send the update. initView sets up the label chip grid and the picture
 * grid, then asks the presenter for the industry and label catalogue and for the creative itself.
 * The returnInitResult, returnEditData, returnUpload and returnPulicResult callbacks fill the
 * shared lists. The click handler and onActivityResult change the same lists. tables holds the
 * labels on screen, newtables the typed ones with id -1, and business the server keys of the
 * pictures. submit checks the required fields and builds a RequireOrigin from this state.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.irecyclerview.SimpleDividerItemDecoration;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.dj.core.base.ChoocePicActivity;
import com.dj.core.commonutils.ImageLoaderUtils;
import com.dj.core.commonwidget.NoScrollGridView;
import com.dj.core.compressorutils.Compressor;
import com.dj.mobile.R;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.ItemBean;
import com.dj.mobile.bean.OriginEditBean;
import com.dj.mobile.bean.OriginInitBean;
import com.dj.mobile.bean.RequireOrigin;
import com.dj.mobile.bean.SchoolItemBean;
import com.dj.mobile.bean.VideosBean;
import com.dj.mobile.ui.interaction.adapter.NinePicturesAdapter;
import com.dj.mobile.ui.interaction.originality.contract.OriginalityContract;
import com.dj.mobile.ui.interaction.originality.model.OriginalityModel;
import com.dj.mobile.ui.interaction.originality.presenter.EditPresenter;
import com.dj.mobile.ui.vedio.activity.VideoChooseListActivity;
import com.dj.mobile.ui.vedio.activity.VideoSigPlayActivity;
import com.dj.mobile.utils.UploadingPictures;
import com.githang.statusbar.StatusBarCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

//修改创意

public class EditOriginalityActivity extends ChoocePicActivity<EditPresenter, OriginalityModel> implements
        OriginalityContract.EditView {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.btn_right_action)
    TextView btnRightAction;
    @Bind(R.id.title)
    TextView title;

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
    @Bind(R.id.fl_chooce)
    FrameLayout flChooce;
    @Bind(R.id.img_vedio)
    ImageView imgVedio;
    /**
     * This is the creative being edited. It comes from the ORIGINID extra and falls back to 0 when
     * the extra is absent.
     */
    private int originId;

    private NinePicturesAdapter ninePicturesAdapter;
    private OriginInitBean originInitBean;
    private CommonRecycleViewAdapter<OriginInitBean.LabelsBean> adapter;

    /**
     * Parallel lists for the industry picker: lists holds each parent industry, and listss at the
     * same index holds that parent's children.
     */
    private List<SchoolItemBean> lists = new ArrayList<>();
    private List<List<SchoolItemBean>> listss = new ArrayList<>();
    /**
     * This is the label catalogue, rebuilt each time the label dialog opens so that a dialog row
     * index maps straight to an entry.
     */
    private List<OriginInitBean.LabelsBean> tableList = new ArrayList<>();
    /**
     * These are the labels currently shown as chips and sent on submit. Catalogue labels keep
     * their server id, and typed labels carry id -1.
     */
    private List<OriginInitBean.LabelsBean> tables = new ArrayList<>();
    private List<OriginInitBean.LabelsBean> newtables = new ArrayList<>();
    private String tvIndustryOriginalId;
    /**
     * Server keys of the pictures. Index i matches grid position i, because loaded keys and their
     * paths are added in the same order.
     */
    private List<String> business = new ArrayList<>();
    private UploadingPictures uploading = new UploadingPictures();//上传中的图片
    public static final String ORIGINID = "originid";

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_original_edit;
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.main_color));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("更新创意");
        btnRightAction.setText(getString(R.string.submit));
        if (getIntent() != null) {
            originId = getIntent().getIntExtra(ORIGINID, 0);
        }
        // Each chip removes its own label when tapped. A typed label (id -1) is also dropped from
        // newtables, and any other label is dropped from tableList. tables loses it in both cases
        // before the grid is redrawn from tables.
        adapter = new CommonRecycleViewAdapter<OriginInitBean.LabelsBean>(mContext, R.layout.item_welfares) {
            @Override
            public void convert(ViewHolderHelper helper, final OriginInitBean.LabelsBean dataBean) {
                TextView textView = helper.getView(R.id.tv_welfares);
                textView.setText(dataBean.getName());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
        gridviewTable.setNestedScrollingEnabled(false);
        // Four chips per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        gridviewTable.setLayoutManager(layoutManager);
        gridviewTable.addItemDecoration(new SimpleDividerItemDecoration(getContext()));


        // onClickAdd starts a picture pick with request code 121, which the first branch of
        // onActivityResult handles.
        ninePicturesAdapter = new NinePicturesAdapter(this, 4, new NinePicturesAdapter.OnClickAddListener() {
            @Override
            public void onClickAdd(int position) {
                chooseMultiPhoto(121, 4, ninePicturesAdapter.getPhotoCount());
            }

            @Override
            public void onClickDel(int position) {
                // Keys are removed by grid position, in picture order. A picture past the keys is
                // still uploading, and its key is dropped when it comes.
                if (business.size() > 0 && position < business.size()) {
                    business.remove(position);
                } else {
                    // Example: with 3 keys stored and 2 pictures still uploading, deleting grid
                    // position 4 calls drop(1), the second pending picture.
                    uploading.drop(position - business.size());
                }
            }
        });
        gridview.setAdapter(ninePicturesAdapter);

        // Both requests are sent only after both adapters exist, because their callbacks write
        // into adapter and ninePicturesAdapter.
        mPresenter.requireInitData();
        mPresenter.requireEditData(originId);
    }

    private static final int REQUEST_CODE = 120;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each path is added to the grid at once, before its upload has finished. Each file is
        // compressed and sent as a PNG body.
        if (requestCode == 121 && resultCode == RESULT_OK && data != null) {
            List<String> paths = data.getStringArrayListExtra("result");//获取
            if (ninePicturesAdapter != null) {
                ninePicturesAdapter.addAll(paths);//添加照片
            }
            Map<String, RequestBody> map = new HashMap<>();
            RequestBody fileBody;
            for (int i = 0; i < paths.size(); i++) {
                File file = new File(paths.get(i));// 创建文件

                File compressToFile = Compressor.getDefault(getContext()).compressToFile(file);
                fileBody = RequestBody.create(MediaType.parse("image/png"), compressToFile);
                // The map key holds the part name avatarN and then a filename attribute taken from
                // the compressed copy. The index i follows the avatar0 to avatar3 slots read back
                // in returnUpload.
                map.put("avatar" + i + "\"; filename=\"" + compressToFile.getName(), fileBody);

            }
            // This records how many pictures are now pending, so returnUpload can match the keys
            // that come back.
            uploading.add(paths.size());
            mPresenter.requireUploadFile(map);
        } else if (requestCode == 100 && resultCode == RESULT_OK && data != null) {//选择视频
            // A chosen video is used only when it has a play list. Without one, the previous
            // videoId, cover and playPath stay as they were.
            dataBean = (VideosBean.DataBean) data.getSerializableExtra("video_data");

            if (dataBean.getPlay_list() != null) {
                videoId = dataBean.getId();
                ImageLoaderUtils.display(getContext(), imgVedio, "https://www.app-server.example/file/" + dataBean.getCover());
                flChooce.setVisibility(View.VISIBLE);
                playPath = dataBean.getPlay_list().getM3u8().getFD();
            }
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
    public void showEmpty() {

    }


    @Override
    public void returnPulicResult(BaseBean baseBean) {
        // On failure nothing happens, so the screen stays open with its edits intact.
        if (baseBean.isSuccess()) {
            showShortToast("更新成功！");
            setResult(RESULT_OK);
            finish();

        }
    }

    @Override
    public void returnUpload(AvatarBean data) {
        // The slots are checked in order 0 to 3, and a key is stored only when the slot is present
        // and uploading.keepNext() approves it. This skips keys of pictures deleted while they
        // were uploading.
        if (data.getAvatar0() != null && uploading.keepNext()) {
            business.add(data.getAvatar0().getKey());
        }
        if (data.getAvatar1() != null && uploading.keepNext()) {
            business.add(data.getAvatar1().getKey());
        }
        if (data.getAvatar2() != null && uploading.keepNext()) {
            business.add(data.getAvatar2().getKey());
        }
        if (data.getAvatar3() != null && uploading.keepNext()) {
            business.add(data.getAvatar3().getKey());
        }
    }

    @Override
    public void returnEditData(OriginEditBean originEditBean) {
        if (originEditBean != null) {
            edOriginalName.setText(originEditBean.getList().getTitle());
            edOriginalPrices.setText(originEditBean.getList().getPrice());
            edOriginalDetail.setText(originEditBean.getList().getContent());
            tvIndustryOriginal.setText(originEditBean.getList().getIndustry_name());
            tvIndustryOriginalId = String.valueOf(originEditBean.getList().getIndustry_id());
            // Active and inactive labels are both shown as chips, active ones first.
            tables.addAll(originEditBean.getList().getLabel_active());
            tables.addAll(originEditBean.getList().getLabel_no());
            adapter.addAll(tables);
            // business takes the server's picture keys. The grid paths below are built from the
            // same list in the same order, so grid position i maps to key i.
            business = originEditBean.getList().getPic();
            List<String> photoPaths = new ArrayList<>();
            for (String url : originEditBean.getList().getPic()) {
                photoPaths.add("https://www.app-server.example/file/" + url);
            }
            ninePicturesAdapter.addAll(photoPaths);
            // The video id and cover are set whenever a video exists, but playPath is set only
            // when it has a play list. Without one, btn_play does nothing.
            if (originEditBean.getList().getVideo() != null) {
                videoId = originEditBean.getList().getVideo().getId();
                ImageLoaderUtils.display(getContext(), imgVedio, "https://www.app-server.example/file/" + originEditBean.getList().getVideo().getCover());
                flChooce.setVisibility(View.VISIBLE);
                if (originEditBean.getList().getVideo().getPlay_list() != null) {
                    playPath = originEditBean.getList().getVideo().getPlay_list().getM3u8().getFD();
                }
            }
        }
    }

    @Override
    public void returnInitResult(OriginInitBean initBean) {//初始化行业
        // A null result leaves originInitBean null, so the label dialog stays closed and the
        // industry picker gets empty lists.
        if (initBean == null) {
            return;
        } else {
            originInitBean = initBean;
        }
        //更新行业数据
        for (OriginInitBean.IndustryBean i : initBean.getIndustry()) {
            // Ids are stored as strings. The industry picker passes the chosen child's id straight
            // to tvIndustryOriginalId.
            List<SchoolItemBean> children = new ArrayList<>();
            //行业
            SchoolItemBean schoolItemBean0 = new SchoolItemBean();
            schoolItemBean0.setText(i.getLabel());
            schoolItemBean0.setId(i.getId() + "");
            for (OriginInitBean.IndustryBean.ChildrenBean c : i.getChildren()) {
                SchoolItemBean schoolItemBean1 = new SchoolItemBean();
                schoolItemBean1.setText(c.getLabel());
                schoolItemBean1.setId(c.getId() + "");
                children.add(schoolItemBean1);
            }
            listss.add(children);
            lists.add(schoolItemBean0);
        }


    }

    @OnClick({R.id.tv_industry_original, R.id.btn_clear, R.id.btn_chooces_table,R.id.btn_add_table, R.id.btn_right_action, R.id.img_vedio, R.id.btn_play, R.id.btn_server})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_industry_original:
                // Only the child industry is kept, found by the parent and child indexes in
                // listss. The parent choice alone sets nothing.
                DialogHelper.showGenderOption(getContext(), lists, listss, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {//行业选择
                        tvIndustryOriginal.setText(listss.get(options1).get(option2).getText());
                        tvIndustryOriginalId = listss.get(options1).get(option2).getId();
                    }
                });

                break;
            case R.id.btn_clear://删除
                flChooce.setVisibility(View.GONE);
                imgVedio.setImageResource(R.drawable.addphoto);
                // videoId -1 and a null playPath mean there is no video. submit then leaves vid
                // unset, and btn_play does nothing.
                videoId = -1;
                playPath = null;
                break;

            case R.id.btn_chooces_table://标签选择
                if (originInitBean == null) {
                    return;
                }
                // The dialog rows and tableList are rebuilt together from the catalogue, so row
                // index which points at the same label in both. A row starts checked when a chip
                // with that name is already in tables.
                tableList.clear();
                List<ItemBean> list = new ArrayList<>();
                for (OriginInitBean.LabelsBean i : originInitBean.getLabels()) {
                    if (isExit(tables, i.getName())) {
                        list.add(new ItemBean(i.getName(), true));
                    } else {
                        list.add(new ItemBean(i.getName(), false));
                    }
                    tableList.add(i);
                }
                // This snapshot of the chips is taken before the dialog changes tables, so
                // confirming more than 4 labels can roll back to it.
                final List<OriginInitBean.LabelsBean> tablesBefore = new ArrayList<>(tables);
                DialogHelper.dialogMoreLableChoice(getContext(), list, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        if (isChecked) {
                            tables.add(tableList.get(which));
                        } else {
                            // Unchecking removes every catalogue chip with that name, scanning
                            // from the end so a removal does not shift entries not yet visited.
                            // Typed chips with the same name stay.
                            for (int i = tables.size() - 1; i >= 0; i--) {
                                if (tables.get(i).getId() != -1 && tables.get(i).getName().equals(tableList.get(which).getName())) {
                                    tables.remove(i);
                                }
                            }
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The limit of 4 is checked only on confirm. Past it, the selection is
                        // undone and the grid keeps its old content.
                        if (tables.size() <= 4) {
                            adapter.replaceAll(tables);
                        } else {
                            // Example: 3 chips, then 2 more checked, gives 5. tables is reset to
                            // the 3 from the snapshot, and the grid was never redrawn.
                            tables.clear();
                            tables.addAll(tablesBefore);
                            showShortToast("最多4个标签");
                        }

                    }
                });
                break;
                case R.id.btn_add_table:
                DialogHelper.showDialogEditText(getContext(), new DialogHelper.OnEditTextListener() {
                    @Override
                    public void onChangeText(String str) {
                        // Typed labels get id -1. This is what excludes them from the label ids in
                        // submit and sends them through new_labels instead.
                        OriginInitBean.LabelsBean bean = new OriginInitBean.LabelsBean();
                        bean.setName(str);
                        bean.setId(-1);
                        tables.add(bean);
                        newtables.add(bean);
                        adapter.add(bean);

                    }
                });
                break;
            case R.id.btn_right_action://提交
                // Submitting only sends the request. The screen closes in returnPulicResult once
                // the server reports success.
                submit();
                break;
            //选择视频
            case R.id.img_vedio:
                startActivityForResult(VideoChooseListActivity.class, 100);
                break;
            case R.id.btn_play:
                // Playback needs a play path from a loaded or newly chosen video. Without one, the
                // tap does nothing.
                if (playPath != null) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("video_play_rul", playPath);
                    startActivity(VideoSigPlayActivity.class, bundle1);
                }
                break;
        }
    }


    /**
     * Labels match by exact name, case-sensitive, and the first match ends the scan.
     */
    private boolean isExit(List<OriginInitBean.LabelsBean> tablesTemp, String name) {
        for (OriginInitBean.LabelsBean labelsBean : tablesTemp) {
            if (labelsBean.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    private VideosBean.DataBean dataBean;//视频


    private int videoId = -1;
    private String playPath;

    /**
     * The checks run in a fixed order and stop at the first failure, so only one message shows.
     * Title, price and content are checked after trimming, so blank or spaces-only input fails.
     */
    private void submit() {
        if (TextUtils.isEmpty(edOriginalName.getText().toString().trim())) {
            showShortToast(R.string.original_name_no_null);
            return;
        }
        if (TextUtils.isEmpty(edOriginalPrices.getText().toString().trim())) {
            showShortToast(R.string.original_prices_no_null);
            return;
        }
        // The industry id is set from the loaded creative or from the picker. It is null only when
        // neither has supplied one yet.
        if (tvIndustryOriginalId == null) {
            showShortToast(R.string.industry_catalog_no_null);
            return;
        }

        if (TextUtils.isEmpty(edOriginalDetail.getText().toString().trim())) {
            showShortToast(R.string.original_content_no_null);
            return;
        }

        RequireOrigin requireOrigin = new RequireOrigin();

        requireOrigin.title = edOriginalName.getText().toString().trim();
        requireOrigin.price = edOriginalPrices.getText().toString().trim();
        requireOrigin.content = edOriginalDetail.getText().toString().trim();
        requireOrigin.industry_id = tvIndustryOriginalId;
        // With no chips, labels is left unset rather than sent as an empty array.
        if (tables.size() > 0) {
            // Typed labels are skipped. Example: ids [5, -1, 9] give {5, 9}.
            int count = 0;
            for (OriginInitBean.LabelsBean t : tables) {
                if (t.getId() != -1) {
                    count++;
                }
            }
            int[] labels = new int[count];
            int n = 0;
            for (int i = 0; i < tables.size(); i++) {
                if (tables.get(i).getId() != -1) {
                    labels[n++] = tables.get(i).getId();
                }
            }
            requireOrigin.labels = labels;
        }

        if (newtables.size() > 0) {
            String[] new_labels = new String[newtables.size()];
            for (int i = 0; i < newtables.size(); i++) {
                // new labels are marked with id -1
                if (newtables.get(i).getId() == -1) {
                    new_labels[i] = newtables.get(i).getName();
                }
            }
            requireOrigin.new_labels = new_labels;
        }
        // Picture keys are sent in grid order. Pictures still uploading have no key yet, so they
        // are not included.
        String[] picUrl = new String[business.size()];
        for (int i = 0; i < business.size(); i++) {
            picUrl[i] = business.get(i);
        }
        // vid is sent only for a real video id. A cleared video or no video leaves it unset.
        if (videoId != -1) {
            requireOrigin.vid = videoId;
        }
        requireOrigin.pic = picUrl;
        mPresenter.requireUpdate(originId,requireOrigin);


    }
}
