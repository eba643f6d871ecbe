/*
 * Lets the user edit an existing demand: on start it reads the demand id from the intent, asks the
 * presenter for the picker options and the demand's saved values, and fills the form when they
 * return. Pictures picked from the gallery appear in the grid at once, are compressed and
 * uploaded, and the keys the server returns are appended to business, which is kept in grid order
 * and sent as the image list. The industry and area pickers and the video chooser store ids in
 * fields; submit checks that no text field is blank, sends everything with requireUpdate, and a
 * successful reply closes the screen with RESULT_OK.
 */
package com.dj.mobile.ui.interaction.demand.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.dj.core.base.ChoocePicActivity;
import com.dj.core.commonwidget.NoScrollGridView;
import com.dj.core.compressorutils.Compressor;
import com.dj.mobile.R;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.DemandEditBean;
import com.dj.mobile.bean.DemandInitBean;
import com.dj.mobile.bean.RequireDemand;
import com.dj.mobile.bean.SchoolItemBean;
import com.dj.mobile.bean.VideosBean;
import com.dj.mobile.ui.interaction.adapter.NinePicturesAdapter;
import com.dj.mobile.ui.interaction.demand.contract.DemandContract;
import com.dj.mobile.ui.interaction.demand.model.DemandModel;
import com.dj.mobile.ui.interaction.demand.presenter.EditPresenter;
import com.dj.mobile.ui.vedio.activity.VideoChooseListActivity;
import com.dj.mobile.widget.MyVideoView;
import com.dj.mobile.utils.UploadingPictures;
import com.githang.statusbar.StatusBarCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EditDemandActivity extends ChoocePicActivity<EditPresenter, DemandModel>
        implements DemandContract.EditView {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.btn_right_action)
    TextView btnRightAction;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.ed_demand_name)
    EditText edDemandName;
    @Bind(R.id.ed_contacts)
    EditText edContacts;
    @Bind(R.id.ed_demand_price)
    EditText edDemandPrice;
    @Bind(R.id.ed_demand_time)
    EditText edDemandTime;
    @Bind(R.id.tv_industry_catalog)
    TextView tvIndustryCatalog;
    @Bind(R.id.tv_area_tree)
    TextView tvAreaTree;
    @Bind(R.id.btn_chooces_vedio)
    TextView btnChoocesVedio;
    @Bind(R.id.btn_delete_vedio)
    TextView btnDeleteVedio;
    @Bind(R.id.ed_demand_detail)
    EditText edDemandDetail;
    @Bind(R.id.gridview)
    NoScrollGridView gridview;
    @Bind(R.id.ll_service)
    LinearLayout llService;
    @Bind(R.id.videoplayer)
    MyVideoView videoplayer;
    /**
     * Industry picker data: lists holds the top-level entries and listss at the same index holds
     * that entry's children, so both must be appended together.
     */
    private List<SchoolItemBean> lists = new ArrayList<>();
    private List<List<SchoolItemBean>> listss = new ArrayList<>();
    private List<List<List<SchoolItemBean>>> listsss = new ArrayList<>();
    /**
     * Area picker data, paired by index the same way as the industry lists.
     */
    private List<SchoolItemBean> arealists = new ArrayList<>();
    private List<List<SchoolItemBean>> arealistss = new ArrayList<>();
    /**
     * -1 means no video is attached; submit sends vid only when this differs.
     */
    private int videoId = -1;//视频id
    private NinePicturesAdapter ninePicturesAdapter;
    /**
     * Server keys of uploaded pictures in grid order; after loading it is the demand's own image
     * list, and deletes and uploads change that list.
     */
    private List<String> business = new ArrayList<>();
    private UploadingPictures uploading = new UploadingPictures();//上传中的图片
    /**
     * Both ids start from the loaded demand and are replaced by picker selections; submit sends
     * whatever they hold.
     */
    private int industryCatalogId;//行业类别Id
    private int areaTreeId;//区域id
    public static final String DEMANDID = "demandid";
    /**
     * Stays 0 when the intent carries no id extra.
     */
    private int demandId;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_public_demand;
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.login_close);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("编辑需求");
        btnRightAction.setText(getString(R.string.submit));
        title.setTextColor(getResources().getColor(R.color.black));
        btnRightAction.setTextColor(getResources().getColor(R.color.black));
        if (getIntent() != null) {
            demandId = getIntent().getIntExtra(DEMANDID, 0);
        }
        // The service section of the shared layout is hidden on this screen.
        llService.setVisibility(View.GONE);
        // The 4 given to the adapter is also the chooser's limit; 121 is the request code that
        // onActivityResult matches for picked pictures.
        ninePicturesAdapter = new NinePicturesAdapter(this, 4, new NinePicturesAdapter.OnClickAddListener() {
            @Override
            public void onClickAdd(int clickPosition) {
                chooseMultiPhoto(121, 4, ninePicturesAdapter.getPhotoCount());
            }

            @Override
            public void onClickDel(int delPosition) {
                // Drops the key at the deleted tile's position, so keys follow grid order. A tile
                // past the keys is still uploading, and its key is dropped when it comes.
                if (business.size() > 0 && delPosition < business.size()) {
                    business.remove(delPosition);
                } else {
                    uploading.drop(delPosition - business.size());
                }
            }
        });
        gridview.setAdapter(ninePicturesAdapter);
        // Picker options and the saved demand are requested together; returnInitDataResult and
        // returnEditData each fill their part on arrival.
        mPresenter.requireInitDemand();
        mPresenter.requireEditData(demandId);
    }

    /**
     * No loading indicator or error message is shown for any request.
     */
    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
    }

    /**
     * Only a successful reply toasts, sets RESULT_OK and closes; a failed one leaves the form open
     * without a message.
     */
    @Override
    public void returnPulicResult(BaseBean bean) {
        if (bean.isSuccess()) {
            showShortToast("更新成功！");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void returnEditData(DemandEditBean bean) {
        if (bean != null) {
            edDemandName.setText(bean.getList().getTitle());
            edContacts.setText(bean.getList().getIntro());
            edDemandPrice.setText(bean.getList().getPrice());
            // Concatenating with an empty string turns the work time into text whatever its type.
            edDemandTime.setText(bean.getList().getWorktime() + "");
            tvIndustryCatalog.setText(bean.getList().getIndustry_name());
            industryCatalogId = bean.getList().getIndustry_id();
            tvAreaTree.setText(bean.getList().getArea_name());
            areaTreeId = bean.getList().getArea_id();
            edDemandDetail.setText(bean.getList().getContent());
            if (null != bean.getList().getImage()) {
                // business takes the loaded keys as they are, since submit sends bare keys, while
                // the grid gets display URLs built by prefixing each key with a fixed base
                // address, e.g. key a.png becomes that address followed by a.png.
                business = bean.getList().getImage();
                List<String> thirdList = new ArrayList<>();
                for (String item : bean.getList().getImage()) {
                    thirdList.add("https://www.sample-files.example/file/" + item);
                }
                ninePicturesAdapter.addAll(thirdList);
            }
        }
    }

    /**
     * Converts the init data into the parallel picker lists; entries are appended, so each
     * picker's index pairs match the order of the reply.
     */
    @Override
    public void returnInitDataResult(DemandInitBean bean) {
        for (DemandInitBean.AreasBean item : bean.getAreas()) {
            List<SchoolItemBean> mList = new ArrayList<>();
            SchoolItemBean dataBean0_01 = new SchoolItemBean();
            dataBean0_01.setText(item.getName());
            // Area ids go in unchanged, while industry ids below are turned into strings with +
            // ""; both pickers turn them back with Integer.parseInt.
            dataBean0_01.setId(item.getArea_id());
            for (DemandInitBean.AreasBean.ChildrenBeanX itemChildren1 : item.getChildren()) {
                SchoolItemBean dataBean01 = new SchoolItemBean();
                dataBean01.setText(itemChildren1.getName());
                dataBean01.setId(itemChildren1.getArea_id());
                mList.add(dataBean01);
            }
            arealists.add(dataBean0_01);
            arealistss.add(mList);
        }
        for (DemandInitBean.IndustryBean industryItem : bean.getIndustry()) {
            List<SchoolItemBean> thirdList = new ArrayList<>();
            List<SchoolItemBean> mList = new ArrayList<>();
            SchoolItemBean dataBean0_02 = new SchoolItemBean();
            dataBean0_02.setText(industryItem.getName());
            dataBean0_02.setId(industryItem.getId() + "");
            for (DemandInitBean.IndustryBean.ChildrenBean industryItemChirdren : industryItem.getChildren()) {
                SchoolItemBean dataBean0_020 = new SchoolItemBean();
                dataBean0_020.setText(industryItemChirdren.getName());
                dataBean0_020.setId(industryItemChirdren.getId() + "");
                mList.add(dataBean0_020);
            }
            lists.add(dataBean0_02);
            listss.add(mList);
        }
    }

    @OnClick({R.id.btn_right_action, R.id.tv_industry_catalog, R.id.tv_area_tree,
            R.id.btn_chooces_vedio, R.id.btn_delete_vedio})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_right_action://提交
                submit();
                break;
            case R.id.tv_industry_catalog://行业
                DialogHelper.showIndustryOption(getContext(), lists, listss, null, new
                        OnOptionsSelectListener() {

                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                                // An industry with children yields the child at option2; one
                                // without children yields the top-level entry, e.g. options1 = 2
                                // with an empty child list picks lists.get(2).
                                if (listss.get(options1).size() > 0) {
                                    tvIndustryCatalog.setText(listss.get(options1).get(option2).getText());
                                    industryCatalogId = Integer.parseInt(listss.get(options1).get(option2).getId());
                                } else {
                                    tvIndustryCatalog.setText(lists.get(options1).getText());
                                    industryCatalogId = Integer.parseInt(lists.get(options1).getId());
                                }
                            }
                        });
                break;
            case R.id.tv_area_tree://区域
                DialogHelper.showAreaOption(getContext(), arealists, arealistss, new OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View view) {
                        // The area picker always takes the child entry at option2 of the chosen
                        // region.
                        tvAreaTree.setText(arealistss.get(options1).get(option2).getText());
                        areaTreeId = Integer.parseInt(arealistss.get(options1).get(option2).getId());
                    }
                });
                break;
            case R.id.btn_chooces_vedio://选择视频
                // Request code 100 is matched in onActivityResult to read the chosen video.
                startActivityForResult(VideoChooseListActivity.class, 100);
                break;
            case R.id.btn_delete_vedio://删除视频
                // Restores the no-video state: the chooser button returns, playback stops, and
                // videoId goes back to -1 so submit leaves vid unset.
                btnChoocesVedio.setVisibility(View.VISIBLE);
                btnDeleteVedio.setVisibility(View.GONE);
                videoId = -1;
                videoplayer.stopPlayback();
                videoplayer.setVideoURI(null);
                break;
            default:
                break;
        }
    }

    /**
     * Checks the seven text fields in form order and stops at the first blank one, so only one
     * message shows per attempt.
     */
    private void submit() {
        if (TextUtils.isEmpty(edDemandName.getText().toString().trim())) {
            showShortToast(R.string.demand_name_no_null);
            return;
        }
        if (TextUtils.isEmpty(edContacts.getText().toString().trim())) {
            showShortToast(R.string.demand_describer_no_null);
            return;
        }
        if (TextUtils.isEmpty(edDemandPrice.getText().toString().trim())) {
            showShortToast(R.string.demand_price_no_null);
            return;
        }
        if (TextUtils.isEmpty(edDemandTime.getText().toString().trim())) {
            showShortToast(R.string.demand_time_no_null);
            return;
        }
        if (TextUtils.isEmpty(tvIndustryCatalog.getText().toString().trim())) {
            showShortToast(R.string.industry_catalog_no_null);
            return;
        }
        if (TextUtils.isEmpty(tvAreaTree.getText().toString().trim())) {
            showShortToast(R.string.area_rree_no_null);
            return;
        }
        if (TextUtils.isEmpty(edDemandDetail.getText().toString().trim())) {
            showShortToast(R.string.demand_detail_no_null);
            return;
        }
        // Only keys already returned by the server are copied; pictures still uploading are not
        // part of this submit.
        String[] objects = new String[business.size()];
        for (int i = 0; i < business.size(); i++) {
            objects[i] = business.get(i);
            objects[i] = business.get(i);
        }
        RequireDemand bean = new RequireDemand();
        bean.title = edDemandName.getText().toString().trim();
        bean.price = edDemandPrice.getText().toString().trim();
        bean.industry_id = industryCatalogId;
        bean.area_id = areaTreeId;
        if (videoId != -1) {
            bean.vid = videoId;//视频id
        }
        bean.image = objects;
        bean.title = edDemandName.getText().toString().trim();
        bean.worktime = edDemandTime.getText().toString().trim();
        bean.content = edDemandDetail.getText().toString().trim();
        bean.intro = edContacts.getText().toString().trim();
        // The reply comes back through returnPulicResult.
        mPresenter.requireUpdate(demandId, bean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches require RESULT_OK and data, so a cancelled chooser changes nothing.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {//视频选择页面
            VideosBean.DataBean dataBean = (VideosBean.DataBean) data.getSerializableExtra("video_data");
            // A video without a play list is ignored and the current video state stays as it was.
            if (dataBean.getPlay_list() != null) {
                MediaController controller = new MediaController(this);
                videoplayer.setVideoPath(dataBean.getPlay_list().getMp4().getFD());
                controller.setMediaPlayer(videoplayer);
                videoplayer.setMediaController(controller);
                videoId = dataBean.getId();
                btnChoocesVedio.setVisibility(View.GONE);
                btnDeleteVedio.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 121 && resultCode == RESULT_OK && data != null) {//图片选择
            List<String> mSelectPath = data.getStringArrayListExtra("result");
            if (ninePicturesAdapter != null) {
                // New tiles go into the grid before their upload finishes, so they sit after the
                // keys already in business; onClickDel relies on this order.
                ninePicturesAdapter.addAll(mSelectPath);
            }
            Map<String, RequestBody> map = new HashMap<>();
            for (int index = 0; index < mSelectPath.size(); index++) {
                File file = new File(mSelectPath.get(index));
                File newFile = Compressor.getDefault(getContext()).compressToFile(file);
                RequestBody avatar = RequestBody.create(MediaType.parse("image/png"), newFile);
                // The map key carries both the part name avatarN and a file name, e.g. index 0
                // with file img.png gives avatar0"; filename="img.png; the index matches the
                // avatar0 to avatar3 slots read in returnUpload.
                map.put("avatar" + index + "\"; filename=\"" + newFile.getName(), avatar);
            }
            // The batch size is recorded before the request so returnUpload can account for each
            // returned key.
            uploading.add(mSelectPath.size());
            mPresenter.requireUploadFile(map);
        }
    }

    @Override
    public void returnUpload(AvatarBean bean) {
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
}
