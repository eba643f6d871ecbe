/*
 * Collects a company's name, contact and phone plus up to four business images, and submits them
 * as a certification request. Picked images appear in the NinePicturesAdapter grid at once, are
 * compressed and uploaded through the presenter, and returnUpload appends the returned server keys
 * to business. A deletion in the grid either removes a key from business or is passed to
 * uploading, depending on its position. The submit click validates the fields in order and hands a
 * RequireCertification to the presenter; returnCertification closes the screen on success.
 */
package com.dj.mobile.ui.me.common.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dj.core.commonutils.ACache;
import com.dj.core.commonutils.ImageLoaderUtils;
import com.dj.core.commonwidget.NoScrollGridView;
import com.dj.core.compressorutils.Compressor;
import com.dj.core.widget.swipebacklayout.SwipeBackActivity;
import com.dj.mobile.R;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.ClauseBean;
import com.dj.mobile.bean.RequireCertification;
import com.dj.mobile.bean.SchoolBean;
import com.dj.mobile.bean.SchoolItemBean;
import com.dj.mobile.ui.interaction.adapter.NinePicturesAdapter;
import com.dj.mobile.ui.me.common.contract.CertificationContract;
import com.dj.mobile.ui.me.common.model.CertificationModel;
import com.dj.mobile.ui.me.common.presenter.CertificationPresenter;
import com.dj.mobile.ui.webview.WebviewActivity;
import com.dj.mobile.utils.UploadingPictures;
import com.githang.statusbar.StatusBarCompat;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CompanyCertificationlActivity extends SwipeBackActivity<CertificationPresenter, CertificationModel> implements CertificationContract.View {
    @Bind(R.id.btn_right_action)
    TextView btnRightAction;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ed_company_name)
    EditText edCompanyName;
    @Bind(R.id.ed_company_contact)
    EditText edCompanyContact;
    @Bind(R.id.ed_company_phone)
    EditText edCompanyPhone;
    @Bind(R.id.gridview)
    NoScrollGridView gridview;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    /**
     * Links the picker launch in choosePhoto to its result in onActivityResult.
     */
    private static final int REQUEST_CODE = 120;

    private NinePicturesAdapter ninePicturesAdapter;
    /**
     * Server keys of uploaded images in arrival order; its size is the boundary between grid
     * positions that already have a key and those still uploading.
     */
    private List<String> business = new ArrayList<>();
    private UploadingPictures uploading = new UploadingPictures();//上传中的图片
    //显示图片
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            ImageLoaderUtils.display(context, imageView, path);
        }
    };

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model; every mPresenter request in this class
        // depends on that link.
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
        title.setText("企业认证");
        btnRightAction.setText("去认证");
        title.setTextColor(getResources().getColor(R.color.black));
        btnRightAction.setTextColor(getResources().getColor(R.color.black));
        // The grid is capped at four pictures. The listener opens the picker from the add cell and
        // keeps business in step when a picture is deleted.
        ninePicturesAdapter = new NinePicturesAdapter(this, 4, new NinePicturesAdapter.OnClickAddListener() {
            @Override
            public void onClickAdd(int position) {
                choosePhoto();
            }

            // Example: with 2 keys in business and 3 pictures shown, deleting position 2 calls
            // uploading.drop(0), the first picture still pending.
            @Override
            public void onClickDel(int position) {
                // A key is removed when the position has a returned key; past the keys the
                // picture is still uploading, and its key is dropped when it comes.
                if (position >= 0 && position < business.size())
                    business.remove(position);
                else
                    uploading.drop(position - business.size());
            }
        });
        gridview.setAdapter(ninePicturesAdapter);
    }

    private void choosePhoto() {
        // The picker allows multi-select and the camera, and maxNum limits the choice to the free
        // slots. With one photo already in the grid, it is 4 - 1 = 3.
        ImgSelActivity.startActivity(this,
                new ImgSelConfig.Builder(
                        loader)
                        // 是否多选
                        .multiSelect(true)
                        .btnBgColor(Color.TRANSPARENT)
                        .titleBgColor(ContextCompat.getColor(this, R.color.main_color))
                        // 设置状态栏颜色
                        .statusBarColor(ContextCompat.getColor(this, R.color.main_color))
                        .backResId(R.drawable.ic_arrow_back)
                        .title("图片")
                        .needCamera(true)
                        .maxNum(4 - ninePicturesAdapter.getPhotoCount())
                        .build(),
                REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled picker, leaves the grid and uploads untouched.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                //返回已选择图片路径
                List<String> stringArrayListExtra = data.getStringArrayListExtra("result");

                if (ninePicturesAdapter != null) {
                    // Thumbnails appear before the upload runs, so the grid can show pictures
                    // whose keys are not yet in business.
                    ninePicturesAdapter.addAll(stringArrayListExtra);
                }

                Map<String, okhttp3.RequestBody> paramsMap = new HashMap<>();
                // Each picked path is compressed and becomes its own part in a single request.
                for (int i = 0; i < stringArrayListExtra.size(); i++) {
                    File file = new File(stringArrayListExtra.get(i));
                    File compressedImageFile = Compressor.getDefault(getContext()).compressToFile(file);//压缩文件
                    // For i = 0 and a compressed file a.png, the map key becomes avatar0";
                    // filename="a.png, which produces part name avatar0 carrying that file name.
                    okhttp3.RequestBody requestBtbbody = okhttp3.RequestBody.create(
                            MediaType.parse("image/png")
                            , compressedImageFile);
                    // the part name carries the file name for the multipart upload
                    paramsMap.put("avatar" + i + "\"; filename=\"" + compressedImageFile.getName(), requestBtbbody);

                }
                // Registers how many pictures are awaiting keys before the request goes out, so
                // that returnUpload can account for them as the answer arrives.
                uploading.add(stringArrayListExtra.size());
                mPresenter.requireUploadFile(paramsMap);
            }
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.act_certification_company;
    }

    @Override
    public void returnCertification(BaseBean bean) {
        // A response that is not successful does nothing here, and the screen stays open.
        if (bean.isSuccess()) {
            showShortToast("相关认证资料，提交成功，请耐心等待管理员审核...");
            //存入认证状态
            ACache.get(mContext).put("send_certification", "send");
            finish();
        }
    }

    @Override
    public void returnSchoolList(List<SchoolBean> list) {
        // Builds one district list per province and a flat province list from the school tree,
        // turning numeric ids into strings.
        List<List<SchoolItemBean>> cityList = new ArrayList<List<SchoolItemBean>>();
        SchoolItemBean itemCity;
        for (SchoolBean bean : list) {
            List<SchoolItemBean> city = new ArrayList<>();
            for (SchoolBean.ChildrenBean district : bean.getChildren()) {
                itemCity = new SchoolItemBean();
                itemCity.setText(district.getText());
                itemCity.setId(district.getArea_id() + "");
                city.add(itemCity);
            }
            cityList.add(city);
        }
        List<SchoolItemBean> provinceList = new ArrayList<SchoolItemBean>();
        for (SchoolBean bean : list) {
            itemCity = new SchoolItemBean();
            itemCity.setText(bean.getText());
            itemCity.setId(bean.getValue() + "");
            provinceList.add(itemCity);
        }
    }

    @Override
    public void returnUpload(AvatarBean bean) {
        // Reads avatar0 through avatar3 in order, the same names used for the upload parts.
        // Because of &&, keepNext is consulted only for fields that are present, and a key is kept
        // only when it returns true.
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

    @OnClick({R.id.btn_right_action})
    public void onViewClicked() {
        // Checks run name, contact, phone, then images. The first failure shows its message and
        // stops, so at most one toast appears per tap.
        if (TextUtils.isEmpty(edCompanyName.getText().toString().trim())) {
            showShortToast(R.string.company_name_no_null);
            return;
        }
        if (TextUtils.isEmpty(edCompanyContact.getText().toString().trim())) {
            showShortToast(R.string.company_contact_no_null);
            return;
        }

        if (TextUtils.isEmpty(edCompanyPhone.getText().toString().trim())) {
            showShortToast(R.string.company_phone_no_null);
            return;
        }

        // Pictures still uploading do not count here; at least one key must already have come
        // back.
        if (business.size() <= 0) {
            showShortToast(R.string.business_no_null);
            return;
        }

        // Copies the keys into an array, the form the business field takes.
        String[] busine = new String[business.size()];
        for (int i = 0; i < business.size(); i++) {
            busine[i] = business.get(i);
        }

        RequireCertification certificationBean = new RequireCertification();
        // The type is fixed to company for every request sent from this screen.
        certificationBean.type = RequireCertification.COMPANY_TYPE;
        certificationBean.name = edCompanyName.getText().toString().trim();
        certificationBean.rep = edCompanyContact.getText().toString().trim();
        certificationBean.phone = edCompanyPhone.getText().toString().trim();
        certificationBean.business = busine;
        mPresenter.requireCertification(certificationBean);
    }

    @OnClick({R.id.checkbox, R.id.btn_server})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A tap on the checkbox reaches this case but triggers nothing.
            case R.id.checkbox:
                break;
            case R.id.btn_server:
                // The terms address comes from a ClauseBean cached under "clause"; if none is
                // cached, the tap does nothing.
                ClauseBean clauseBean = (ClauseBean) ACache.get(mContext).getAsObject("clause");
                if (clauseBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString(WebviewActivity.URL_EXT, clauseBean.getCompany_auth());
                    bundle.putString("titel_ext", "条款");
                    startActivity(WebviewActivity.class, bundle);
                }
                break;
        }
    }
}
