/*
 * Lets the user fill in and publish a demand: text fields, an industry and an area chosen from
 * pickers, an optional video, photos, and a terms checkbox. On start the presenter loads the
 * picker data, which returnInitDataResult turns into parallel parent and child lists. Picked
 * photos are compressed and uploaded at once, and the keys that come back collect in business in
 * grid order. Meanwhile uploading tracks photos whose keys are still pending so that deletions
 * stay aligned. submit validates the form, packs the fields, ids and keys into a RequireDemand and
 * hands it to the presenter, and a successful reply closes the screen with RESULT_OK.
 */
package com.dj.mobile.ui.interaction.demand.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.MediaController;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.dj.core.base.ChoocePicActivity;
import com.dj.core.commonutils.ACache;
import com.dj.core.commonwidget.NoScrollGridView;
import com.dj.core.compressorutils.Compressor;
import com.dj.mobile.R;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.ClauseBean;
import com.dj.mobile.bean.DemandInitBean;
import com.dj.mobile.bean.RequireDemand;
import com.dj.mobile.bean.SchoolItemBean;
import com.dj.mobile.bean.VideosBean;
import com.dj.mobile.ui.interaction.adapter.NinePicturesAdapter;
import com.dj.mobile.ui.interaction.demand.contract.DemandContract;
import com.dj.mobile.ui.interaction.demand.model.DemandModel;
import com.dj.mobile.ui.interaction.demand.presenter.PublicPresenter;
import com.dj.mobile.ui.vedio.activity.VideoChooseListActivity;
import com.dj.mobile.ui.webview.WebviewActivity;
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

/**
 * 发布需求
 */
public class PublicDemandActivity extends ChoocePicActivity<PublicPresenter, DemandModel> implements DemandContract.PulicView {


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
    @Bind(R.id.videoplayer)
    MyVideoView videoplayer;
    @Bind(R.id.gridview)
    NoScrollGridView gridview;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    private NinePicturesAdapter ninePicturesAdapter;

    /**
     * lists and listss run in parallel: lists.get(i) is an industry and listss.get(i) is its
     * children, which is what the picker's options1 and option2 indexes assume. arealists and
     * arealistss pair the same way for areas.
     */
    private List<SchoolItemBean> lists = new ArrayList<>();
    private List<List<SchoolItemBean>> listss = new ArrayList<>();
    private List<List<List<SchoolItemBean>>> listsss = new ArrayList<>();
    private List<SchoolItemBean> arealists = new ArrayList<>();
    private List<List<SchoolItemBean>> arealistss = new ArrayList<>();

    /**
     * Ids from the last picker choice; they stay 0 until a choice is made.
     */
    private int areaTreeId;
    private int industryCatalogId;
    /**
     * -1 means no video is chosen. submit then leaves vid unset, and deleting the video restores
     * -1.
     */
    private int videoId = -1;

    /**
     * Upload keys of finished photos, one per grid cell and in the grid's order; submit sends them
     * as the image array.
     */
    private List<String> business = new ArrayList<>();
    private UploadingPictures uploading = new UploadingPictures();//上传中的图片

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        //设置左边图标
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.login_close);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //去除title
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("发布需求");
        btnRightAction.setText(getString(R.string.submit));
        title.setTextColor(getResources().getColor(R.color.black));
        btnRightAction.setTextColor(getResources().getColor(R.color.black));
        // Both callbacks come from the photo grid. The add cell opens a multi-photo chooser with
        // request code 121, whose result onActivityResult uploads.
        ninePicturesAdapter = new NinePicturesAdapter(this, 4, new NinePicturesAdapter.OnClickAddListener() {
            @Override
            public void onClickAdd(int position) {
                chooseMultiPhoto(121, 4, ninePicturesAdapter.getPhotoCount());
            }

            @Override
            public void onClickDel(int position) {
                // Removes the upload key at the grid position, keys and grid cells sharing the
                // same order. A cell past the keys is still uploading: its key is dropped when it
                // comes.
                if (business.size() > 0 && position < business.size()) {
                    business.remove(position);
                } else {
                    // Example: with keys for cells 0 and 1 and a third cell still uploading,
                    // deleting position 2 calls drop(0), the first pending upload.
                    uploading.drop(position - business.size());
                }
            }
        });
        gridview.setAdapter(ninePicturesAdapter);
        // Runs after the adapter is set. The data for both pickers arrives later in
        // returnInitDataResult, so the pickers are empty until then.
        mPresenter.requireInitDemand();
    }

    @Override
    public void returnPulicResult(BaseBean bean) {
        // A failed result leaves the form open and shows nothing.
        if (bean.isSuccess()) {
            showShortToast("发布成功！");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void returnInitDataResult(DemandInitBean bean) {
        // Each area becomes a top-level item plus a list of its children, added at the same index
        // in arealists and arealistss. An area without children gets an empty list, and the area
        // picker then answers with the area itself. Nothing is cleared first, so a second call
        // would append every entry again.
        for (DemandInitBean.AreasBean areasBean : bean.getAreas()) {
            List<SchoolItemBean> arealist = new ArrayList<>();
            SchoolItemBean item = new SchoolItemBean();
            item.setText(areasBean.getName());
            item.setId(areasBean.getArea_id());
            for (DemandInitBean.AreasBean.ChildrenBeanX variable : areasBean.getChildren()) {
                SchoolItemBean itemChild = new SchoolItemBean();
                itemChild.setText(variable.getName());
                itemChild.setId(variable.getArea_id());
                arealist.add(itemChild);
            }
            arealists.add(item);
            arealistss.add(arealist);
        }
        for (DemandInitBean.IndustryBean industryBean : bean.getIndustry()) {
            List<List<SchoolItemBean>> parentList = new ArrayList<>();
            List<SchoolItemBean> list = new ArrayList<>();
            SchoolItemBean item = new SchoolItemBean();
            item.setText(industryBean.getName());
            // Industry ids are turned into strings here and parsed back with Integer.parseInt when
            // picked.
            item.setId(industryBean.getId() + "");
            for (DemandInitBean.IndustryBean.ChildrenBean variable : industryBean.getChildren()) {
                SchoolItemBean itemChild = new SchoolItemBean();
                itemChild.setText(variable.getName());
                itemChild.setId(variable.getId() + "");
                list.add(itemChild);
            }
            lists.add(item);
            listss.add(list);
        }
    }

    private void submit() {
        // Checks run in form order and stop at the first blank field, so only one toast shows per
        // attempt. Text is trimmed, so spaces alone count as blank.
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
        if (!checkbox.isChecked()) {
            showShortToast(R.string.server_no_null);
            return;
        }
        // Copies only keys already returned, so photos still uploading when submit runs are not
        // sent.
        String[] busi = new String[business.size()];
        for (int i = 0; i < business.size(); i++) {
            busi[i] = business.get(i);
        }
        RequireDemand requireDemand = new RequireDemand();
        requireDemand.title = edDemandName.getText().toString().trim();
        requireDemand.price = edDemandPrice.getText().toString().trim();
        requireDemand.industry_id = industryCatalogId;
        requireDemand.area_id = areaTreeId;
        // The video id is sent only when one is chosen; otherwise vid keeps RequireDemand's own
        // default.
        if (videoId != -1) {
            requireDemand.vid = videoId;
        }
        requireDemand.image = busi;
        requireDemand.title = edDemandName.getText().toString().trim();
        requireDemand.worktime = edDemandTime.getText().toString().trim();
        requireDemand.content = edDemandDetail.getText().toString().trim();
        requireDemand.intro = edContacts.getText().toString().trim();
        mPresenter.requirePublic(requireDemand);
    }

    @OnClick({R.id.btn_server, R.id.btn_right_action, R.id.tv_industry_catalog,
            R.id.tv_area_tree, R.id.btn_chooces_vedio, R.id.btn_delete_vedio, R.id.checkbox})
    public void onViewClicked(View view) {
        // One handler serves every bound view. The checkbox id has no case, so its click only
        // toggles it.
        switch (view.getId()) {
            case R.id.btn_right_action://提交
                submit();
                break;
            case R.id.btn_chooces_vedio://选择视频
                // Request code 100 routes the chosen video to the first branch of
                // onActivityResult.
                startActivityForResult(VideoChooseListActivity.class, 100);
                break;
            case R.id.btn_delete_vedio://删除视频
                btnChoocesVedio.setVisibility(View.VISIBLE);
                btnDeleteVedio.setVisibility(View.GONE);
                videoId = -1;
                videoplayer.stopPlayback();
                videoplayer.setVideoURI(null);
                break;
            case R.id.tv_area_tree://选择区域
                // options1 and option2 are indexes into the parallel area lists filled by
                // returnInitDataResult.
                DialogHelper.showAreaOption(getContext(), arealists, arealistss, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Takes the second-level entry, or the top-level one when it has no
                        // children; Integer.parseInt throws if the id string is not numeric.
                        if (arealistss.get(options1).size() > 0) {
                            tvAreaTree.setText(arealistss.get(options1).get(option2).getText());
                            areaTreeId = Integer.parseInt(arealistss.get(options1).get(option2).getId());
                        } else {
                            tvAreaTree.setText(arealists.get(options1).getText());
                            areaTreeId = Integer.parseInt(arealists.get(options1).getId());
                        }
                    }
                });
                break;
            case R.id.tv_industry_catalog://选择行业
                DialogHelper.showIndustryOption(getContext(), lists, listss, null, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // An empty list means the init data has not arrived or held no industries,
                        // so a toast replaces the selection. Example: options1 = 1 and option2 = 0
                        // takes listss.get(1).get(0) when industry 1 has children, else
                        // lists.get(1).
                        if (listss.size() == 0) {
                            showShortToast("无数据");
                            return;
                        } else {
                            if (listss.get(options1).size() > 0) {
                                tvIndustryCatalog.setText(listss.get(options1).get(option2).getText());
                                industryCatalogId = Integer.parseInt(listss.get(options1).get(option2).getId());
                            } else {
                                tvIndustryCatalog.setText(lists.get(options1).getText());
                                industryCatalogId = Integer.parseInt(lists.get(options1).getId());
                            }
                        }
                    }
                });
                break;
            case R.id.btn_server://选择条款
                // Reads a ClauseBean cached under the key "clause". When none is cached the button
                // does nothing and the checkbox stays as it was.
                ClauseBean myClause = (ClauseBean) ACache.get(mContext).getAsObject("clause");
                if (myClause != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString(WebviewActivity.URL_EXT, myClause.getDemand());
                    bundle.putString("titel_ext", "条款");
                    startActivity(WebviewActivity.class, bundle);
                    // Opening the terms ticks the checkbox, which submit requires.
                    checkbox.setChecked(true);
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first; then only the two request codes this screen starts are handled, and a
        // cancelled pick changes nothing.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            //选择视频
            if (data != null) {
                VideosBean.DataBean result = (VideosBean.DataBean) data.getSerializableExtra("video_data");
                // Without a play list the result is ignored and the choose button stays visible.
                // Otherwise the mp4 address goes to the player with a MediaController attached,
                // and the stored id is what submit sends.
                if (result.getPlay_list() != null) {
                    MediaController mc = new MediaController(this);
                    videoplayer.setVideoPath(result.getPlay_list().getMp4().getFD());
                    mc.setMediaPlayer(videoplayer);
                    videoplayer.setMediaController(mc);
                    videoId = result.getId();
                    btnChoocesVedio.setVisibility(View.GONE);
                    btnDeleteVedio.setVisibility(View.VISIBLE);
                }
            }
        } else if (requestCode == 121 && resultCode == RESULT_OK) {
            if (data != null) {
                List<String> obtainPathResult = data.getStringArrayListExtra("result");
                if (ninePicturesAdapter != null) {
                    // Paths go to the grid before uploading, so the new cells appear at once after
                    // the existing ones, matching the order their keys will be appended to
                    // business.
                    ninePicturesAdapter.addAll(obtainPathResult);
                }
                Map<String, RequestBody> fileBodys = new HashMap<>();
                for (int i = 0; i < obtainPathResult.size(); i++) {
                    File file = new File(obtainPathResult.get(i));
                    File newFile = Compressor.getDefault(getContext()).compressToFile(file);
                    RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), newFile);
                    // The map key carries a filename into the multipart part header. For i = 0 and
                    // file a.jpg it becomes avatar0"; filename="a.jpg, giving the part name
                    // avatar0, which matches getAvatar0 in returnUpload. Every file is declared
                    // image/png whatever its format.
                    fileBodys.put("avatar" + i + "\"; filename=\"" + newFile.getName(), fileBody);
                }
                // The pending count is recorded before the request so that returnUpload and
                // deletions can see it.
                uploading.add(obtainPathResult.size());
                mPresenter.requireUploadFile(fileBodys);

            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_public_demand;
    }

    /**
     * The loading and error callbacks do nothing, so a failed publish or upload gives no message
     * from this class.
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

    @Override
    public void returnUpload(AvatarBean result) {
        // Keys are read in part order, avatar0 to avatar3, so only four slots per reply are used.
        // Each key is appended only when uploading.keepNext() allows it, which is how a key for a
        // cell deleted during upload is dropped and business stays aligned with the grid.
        if (result.getAvatar0() != null && uploading.keepNext()) {
            business.add(result.getAvatar0().getKey());
        }
        if (result.getAvatar1() != null && uploading.keepNext()) {
            business.add(result.getAvatar1().getKey());
        }
        if (result.getAvatar2() != null && uploading.keepNext()) {
            business.add(result.getAvatar2().getKey());
        }
        if (result.getAvatar3() != null && uploading.keepNext()) {
            business.add(result.getAvatar3().getKey());
        }
    }

}
