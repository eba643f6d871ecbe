/*
 * Screen where a merchant views and updates its business profile. On start it asks the presenter
 * for the industry catalogue and the current merchant record, and the replies fill the form, the
 * two-level industry picker, the logo key and the business-picture keys. Picking a logo or
 * business pictures compresses and uploads them, and returnUpload stores the returned keys, guided
 * by the code field and the uploading tracker. The right toolbar button checks each field in turn
 * and then sends one update request built from the stored keys and the form text.
 */
package com.dj.mobile.ui.me.merchant.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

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
import com.dj.mobile.bean.MerchantBean;
import com.dj.mobile.bean.MerchantInfoBean;
import com.dj.mobile.bean.MerchantRequest;
import com.dj.mobile.bean.RequireCertification;
import com.dj.mobile.bean.SchoolItemBean;
import com.dj.mobile.bean.StudentInfosBean;
import com.dj.mobile.ui.interaction.adapter.NinePicturesAdapter;
import com.dj.mobile.ui.interaction.originality.activity.DialogHelper;
import com.dj.mobile.ui.me.merchant.contract.MerchantContract;
import com.dj.mobile.ui.me.merchant.model.MerchantModel;
import com.dj.mobile.ui.me.merchant.presenter.MerchantPresenter;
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

public class MerchantActivity extends ChoocePicActivity<MerchantPresenter, MerchantModel> implements MerchantContract.View {
    @Bind(R.id.btn_right_action)
    TextView btnRightAction;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.img_photo)
    ImageView imgPhoto;
    @Bind(R.id.ed_company_name)
    EditText edCompanyName;
    @Bind(R.id.ed_company_contact)
    EditText edCompanyContact;
    @Bind(R.id.ed_company_phone)
    EditText edCompanyPhone;
    @Bind(R.id.ed_businesses_address)
    EditText edBusinessesAddress;
    @Bind(R.id.gridview)
    NoScrollGridView gridview;
    @Bind(R.id.tv_industry_original)
    TextView tvIndustryOriginal;
    /**
     * Request codes passed to the picker and checked in onActivityResult: 120 is the single logo
     * photo and 121 is the business pictures. onClickAdd passes 121 as a literal.
     */
    private static final int REQUEST_CODE = 120;
    private static final int REQUEST_SINGEL_CODE = 121;
    private NinePicturesAdapter ninePicturesAdapter;
    /**
     * Holds the request code of the latest upload. returnUpload reads it to tell a logo upload
     * from a business-picture upload.
     */
    private int code;
    /**
     * Server keys of the business pictures, in the order the adapter shows them; they are sent as
     * pic on update. returnMerchantInformation replaces this list with the loaded one, and
     * returnUpload appends to it.
     */
    private List<String> business = new ArrayList<>();
    private UploadingPictures uploading = new UploadingPictures();//上传中的图片
    /**
     * logo is the server key of the logo, and tvIndustryOriginalId is the chosen sub-industry id.
     * Both must be non-empty before an update can be submitted.
     */
    private String logo, tvIndustryOriginalId;
    /**
     * Parent industries for the picker. listss holds, at the same index, that parent's children,
     * so listss.get(i) belongs to lists.get(i).
     */
    private List<SchoolItemBean> lists = new ArrayList<>();
    private List<List<SchoolItemBean>> listss = new ArrayList<>();
    /**
     * Merchant record id taken from returnMerchantInformation and sent back with the update. It
     * stays 0 until that reply arrives.
     */
    private int id;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);

    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.login_close);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("商家信息");
        btnRightAction.setText("更新");
        title.setTextColor(getResources().getColor(R.color.black));
        btnRightAction.setTextColor(getResources().getColor(R.color.black));
        // The adapter allows four pictures. onClickAdd asks the picker for up to 4 and passes the
        // current photo count along with that limit.
        ninePicturesAdapter = new NinePicturesAdapter(this, 4, new NinePicturesAdapter.OnClickAddListener() {
            @Override
            public void onClickAdd(int position) {
                chooseMultiPhoto(121, 4, ninePicturesAdapter.getPhotoCount());
            }

            @Override
            public void onClickDel(int position) {
                // The position is taken as an index into business. A position at or beyond its
                // size is a picture still uploading, whose key is dropped when it comes.
                if (position >= 0 && position < business.size()) {
                    business.remove(position);
                } else {
                    uploading.drop(position - business.size());
                }
            }
        });
        gridview.setAdapter(ninePicturesAdapter);
        // Both requests answer asynchronously, through returnBusinessList and
        // returnMerchantInformation.
        MerchantRequest request = new MerchantRequest();
        request.type = "no_condition";
        mPresenter.requireBusinessList(request);
        mPresenter.requireMerchantInformation();
    }


    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                code = REQUEST_CODE;
                ArrayList<String> images = data.getStringArrayListExtra("result");
                // The first picked path is shown at once as the round logo preview, before the
                // upload has returned a key.
                ImageLoaderUtils.displayRound(mContext, imgPhoto, images.get(0));
                Map<String, RequestBody> map = new HashMap();
                for (int i = 0; i < images.size(); i++) {
                    File file = new File(images.get(i));
                    File files = Compressor.getDefault(getContext()).compressToFile(file);
                    RequestBody photo = RequestBody.create(MediaType.parse("image/png"), files);
                    // For example, with i = 0 and a compressed file photo.png, the key reads
                    // avatar0"; filename="photo.png. This gives the part both a name and a file
                    // name. The index i matches the avatar0..avatar3 fields that returnUpload
                    // reads.
                    map.put("avatar" + i + "\"; filename=\"" + files.getName(), photo);
                }
                mPresenter.requireUploadFile(map);
            }
        } else if (requestCode == REQUEST_SINGEL_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                code = REQUEST_SINGEL_CODE;
                ArrayList<String> images = data.getStringArrayListExtra("result");
                if (ninePicturesAdapter != null) {
                    // Pictures enter the grid before their upload finishes, so for a while the
                    // adapter holds more entries than business. onClickDel relies on that gap.
                    ninePicturesAdapter.addAll(images);
                }
                Map<String, RequestBody> map = new HashMap();
                for (int i = 0; i < images.size(); i++) {
                    File file = new File(images.get(i));
                    File files = Compressor.getDefault(getContext()).compressToFile(file);
                    RequestBody photo = RequestBody.create(MediaType.parse("image/png"), files);
                    map.put("avatar" + i + "\"; filename=\"" + files.getName(), photo);
                }
                // Records how many keys are now pending, so arriving keys can be matched against
                // pictures that are still in the grid.
                uploading.add(images.size());
                mPresenter.requireUploadFile(map);
            }
        }

    }

    @Override
    public void returnBusinessList(MerchantBean listBeans) {
        // For each parent type, an item is built from its name and parent id, plus a list of its
        // children with their own ids. The parent item and its child list are appended together,
        // which keeps their indices aligned for the picker.
        for (MerchantBean.MerchanttypeBean incubatorBean : listBeans.getMerchanttype()) {
            List<SchoolItemBean> lis = new ArrayList<>();
            SchoolItemBean i = new SchoolItemBean();
            i.setText(incubatorBean.getName());
            i.setId(incubatorBean.getParent_id() + "");
            for (MerchantBean.MerchanttypeBean.ChildrenBean cbean : incubatorBean.getChildren()) {
                SchoolItemBean item = new SchoolItemBean();
                item.setText(cbean.getName());
                item.setId(cbean.getId() + "");
                lis.add(item);
            }
            listss.add(lis);
            lists.add(i);
        }

    }

    @Override
    public void returnUpload(AvatarBean imgBean) {
        // Only avatar0 can be the logo. When code is not 120, every key, avatar0 included, reaches
        // business only if uploading.keepNext() returns true. Because of the &&, keepNext is not
        // called for a field that is null.
        if (imgBean.getAvatar0() != null) {
            if (code == REQUEST_CODE) {
                logo = imgBean.getAvatar0().getKey();
            } else if (uploading.keepNext()) {
                business.add(imgBean.getAvatar0().getKey());
            }
        }
        if (imgBean.getAvatar1() != null && uploading.keepNext()) {
            business.add(imgBean.getAvatar1().getKey());
        }
        if (imgBean.getAvatar2() != null && uploading.keepNext()) {
            business.add(imgBean.getAvatar2().getKey());
        }
        if (imgBean.getAvatar3() != null && uploading.keepNext()) {
            business.add(imgBean.getAvatar3().getKey());
        }

    }

    @OnClick({R.id.img_photo, R.id.tv_industry_original, R.id.btn_server, R.id.btn_right_action, R.id.checkbox})
    public void onViewClicked(View view) {
        // Every bound clickable view lands here, and the view id chooses the action.
        switch (view.getId()) {
            case R.id.img_photo:
                chooseSimplePhoto(REQUEST_CODE);
                break;
            case R.id.tv_industry_original:
                DialogHelper.showShopOption(getContext(), lists, listss, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 indexes the parent in lists and listss, and options2 indexes
                        // the child within it. The child's text is shown and its id is kept for
                        // submission.
                        tvIndustryOriginal.setText(listss.get(options1).get(options2).getText());
                        tvIndustryOriginalId = listss.get(options1).get(options2).getId();
                    }
                });
                break;
            case R.id.btn_server:
                // The terms page opens only if a ClauseBean is cached under clause; otherwise the
                // click does nothing.
                ClauseBean clauseBean = (ClauseBean) ACache.get(mContext).getAsObject("clause");
                if (clauseBean != null) {
                    Bundle bundle=new Bundle();
                    bundle.putString(WebviewActivity.URL_EXT,clauseBean.getMerchant_auth());
                    bundle.putString("titel_ext","条款");
                    startActivity(WebviewActivity.class,bundle);
                }
                break;
            case R.id.btn_right_action:
                // Checks run in this order, and the first failure shows its message and returns
                // without sending anything.
                if (TextUtils.isEmpty(logo)) {
                    showShortToast(R.string.business_logo_no_null);
                    return;
                }
                if (TextUtils.isEmpty(edCompanyName.getText().toString().trim())) {
                    showShortToast(R.string.business_name_no_null);
                    return;
                }
                if (TextUtils.isEmpty(edCompanyName.getText().toString().trim())) {
                    showShortToast(R.string.business_name_no_null);
                    return;
                }
                if (TextUtils.isEmpty(tvIndustryOriginalId)) {
                    showShortToast(R.string.merchant_catalog_no_null);
                    return;
                }
                if (TextUtils.isEmpty(edCompanyContact.getText().toString().trim())) {
                    showShortToast(R.string.business_contact_no_null);
                    return;
                }
                if (TextUtils.isEmpty(edCompanyPhone.getText().toString().trim())) {
                    showShortToast(R.string.business_phone_no_null);
                    return;
                }
                if (TextUtils.isEmpty(edBusinessesAddress.getText().toString().trim())) {
                    showShortToast(R.string.business_address_no_null);
                    return;
                }
                if (business.size() <= 0) {
                    showShortToast(R.string.business_no_null);
                    return;
                }
                // Copies the keys into an array for the pic field of the request.
                String[] str = new String[business.size()];
                for (int i = 0; i < business.size(); i++) {
                    str[i] = business.get(i);
                }

                RequireCertification requireCertification = new RequireCertification();
                requireCertification.type = RequireCertification.BUSINESS_TYPE;
                requireCertification.logo = logo;
                // id is still 0 if the merchant record never loaded.
                requireCertification.id = id;
                requireCertification.name = edCompanyName.getText().toString().trim();
                requireCertification.contacts = edCompanyContact.getText().toString().trim();
                requireCertification.phone = edCompanyPhone.getText().toString().trim();
                requireCertification.pic = str;
                requireCertification.address = edBusinessesAddress.getText().toString().trim();
                requireCertification.merchanttype_id = tvIndustryOriginalId;
                mPresenter.requireUpdatePersonalInformation(requireCertification);

                break;
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnPersonalInformation(StudentInfosBean studentBeans) {
    }


    @Override
    public void returnMerchantInformation(MerchantInfoBean merchantInfoBean) {
        // logo and business keep bare server keys. Only the copies handed to the image loader get
        // the file-server prefix.
        logo = merchantInfoBean.getLogo();
        ImageLoaderUtils.displayRound(getContext(), imgPhoto, "https://www.files.example/file/" + logo);
        edCompanyName.setText(merchantInfoBean.getName());
        edCompanyContact.setText(merchantInfoBean.getContacts());
        // Concatenating with an empty string turns the phone value into text.
        edCompanyPhone.setText(merchantInfoBean.getPhone() + "");
        if (merchantInfoBean.getPic() != null) {
            // business now refers to the bean's own list, so later adds and removes act on that
            // list.
            business = merchantInfoBean.getPic();
            List<String> biss = new ArrayList<>();
            for (String s : merchantInfoBean.getPic()) {
                biss.add("https://www.files.example/file/" + s);
            }
            ninePicturesAdapter.addAll(biss);
        }
        id=merchantInfoBean.getId();
        // The loaded type id counts as a selection, so an unchanged form can be submitted without
        // reopening the picker.
        tvIndustryOriginalId = String.valueOf(merchantInfoBean.getMerchanttype_id());
        tvIndustryOriginal.setText(merchantInfoBean.getMerchanttype().getName());
        edBusinessesAddress.setText(merchantInfoBean.getAddress());
    }

    @Override
    public void returnUpdatePersonalInformation(BaseBean baseBean) {
        showShortToast("信息更新成功");
        // After a successful update, posts refresh_personal_info with an empty payload through
        // mRxManager.
        mRxManager.post("refresh_personal_info", "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_businesses_info;
    }
}
