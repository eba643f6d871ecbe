/*
 * Runs the student certification screen, where the user enters a real name, picks a school from a
 * two-level picker and uploads three photos: ID card front, ID card back and student card.
 * initView asks the presenter for schools, and returnSchoolList fills the paired group and child
 * lists the picker reads. Tapping a photo slot records that slot and opens the image picker.
 * onActivityResult compresses the chosen file, snapshots the slot and sends the upload, and
 * returnUpload stores the returned key in that slot's key field and shows the image. submit sends
 * the request only when the name, school and all three keys are set.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.dj.core.commonutils.ACache;
import com.dj.core.commonutils.ImageLoaderUtils;
import com.dj.core.compressorutils.Compressor;
import com.dj.core.widget.swipebacklayout.SwipeBackActivity;
import com.dj.mobile.R;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.ClauseBean;
import com.dj.mobile.bean.RequireCertification;
import com.dj.mobile.bean.SchoolBean;
import com.dj.mobile.bean.SchoolItemBean;
import com.dj.mobile.ui.base.BaseDialogHelper;
import com.dj.mobile.ui.me.common.contract.CertificationContract;
import com.dj.mobile.ui.me.common.model.CertificationModel;
import com.dj.mobile.ui.me.common.presenter.CertificationPresenter;
import com.dj.mobile.ui.webview.WebviewActivity;
import com.dj.mobile.widget.ImageUploadLayout1;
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

/**
 * Acts as the view for CertificationPresenter, which calls back into returnSchoolList,
 * returnUpload and returnCertification with results.
 */
public class CertificationlActivity extends SwipeBackActivity<CertificationPresenter, CertificationModel> implements CertificationContract.View{


    @Bind(R.id.img_facade_id_card)
    ImageUploadLayout1 imgFacadeIdCard;
    @Bind(R.id.img_back_id_card)
    ImageUploadLayout1 imgBackIdCard;
    @Bind(R.id.img_facade_student_card)
    ImageUploadLayout1 imgFacadeStudentCard;
    @Bind(R.id.btn_right_action)
    TextView btnRightAction;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.btn_chooces_school)
    TextView btn_chooces_school;
    @Bind(R.id.ed_name)
    EditText edName;

    /**
     * Tags picker launches so onActivityResult handles only results that come back with this code.
     */
    private static final int REQUEST_CODE = 120;

    /**
     * Set by choosePhoto before the picker opens. onActivityResult hands this view to returnUpload,
     * so only the most recent pick is tracked at a time.
     */
    private ImageUploadLayout1 currentImageView;

    /**
     * Group entries for the picker's first column. It is empty until returnSchoolList replaces it,
     * and its index i must match childrenList's index i.
     */
    private List<SchoolItemBean> schoolList = new ArrayList<>();

    private List<List<SchoolItemBean>> childrenList = new ArrayList<>();

    /**
     * The upload key fields are null when no image is stored for a slot. submit rejects an empty
     * one, and tapping a slot's inner layout clears it.
     */
    private String img_facade_id_card_key;

    /**
     * The slot ids 100, 101 and 102 must stay distinct. returnUpload compares uploadID against
     * them to choose which key field gets the upload key.
     */
    private int img_facade_id_card = 100;

    private String img_back_id_card_key;

    private int img_back_id_card = 101;

    private String img_facade_student_card_key;

    private int img_facade_student_card = 102;

    /**
     * Slot id of the last picker launch. onSaveInstanceState saves it so onRestoreInstanceState
     * can find the slot's view again after the activity is recreated.
     */
    private int currentID;

    /**
     * uploadID and uploadImageView are copied from currentID and currentImageView when an upload
     * is sent, and returnUpload reads only these copies.
     */
    private int uploadID;

    private ImageUploadLayout1 uploadImageView;

    /**
     * Id of the chosen child school, stored as text. While it is empty, submit stops with the
     * school toast.
     */
    private String btn_chooces_schoolId;

    /**
     * Lets the image picker draw its thumbnails through ImageLoaderUtils.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            ImageLoaderUtils.display(context, imageView, path);
        }
    };

    @Override
    public void initPresenter() {
        // Hands this activity, as the view, and the model to the presenter so later mPresenter
        // calls can reach both.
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
        title.setText("学生认证");
        btnRightAction.setText("去认证");
        title.setTextColor(getResources().getColor(R.color.black));
        btnRightAction.setTextColor(getResources().getColor(R.color.black));
        // Each slot starts in its hidden state with its own placeholder drawable, and the reset
        // listeners below pass the same drawables.
        imgFacadeIdCard.hide(R.drawable.id_default_renmianxiang);
        imgBackIdCard.hide(R.drawable.id_default_guohuimian);
        imgFacadeStudentCard.hide(R.drawable.id_default_xueshengzheng);
        // The result arrives in returnSchoolList. Until then the school picker opens with empty
        // lists.
        mPresenter.requireSchoolList();

        // Tapping the slot's inner layout resets it to the placeholder and drops its key, so
        // submit will ask for a new upload for that slot.
        imgFacadeIdCard.getLinearLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgFacadeIdCard.hide(R.drawable.id_default_renmianxiang);
                img_facade_id_card_key = null;
            }
        });
        imgBackIdCard.getLinearLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgBackIdCard.hide(R.drawable.id_default_guohuimian);
                img_back_id_card_key = null;
            }
        });


        imgFacadeStudentCard.getLinearLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgFacadeStudentCard.hide(R.drawable.id_default_xueshengzheng);
                img_facade_student_card_key = null;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_certification;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only currentID survives recreation. The key fields, school id and upload snapshot are
        // not saved here.
        outState.putInt("currentID", currentID);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The default 0 matches no slot id, so slotView returns null when nothing was saved.
        currentID = savedInstanceState.getInt("currentID", 0);
        currentImageView = slotView(currentID);
    }

    /**
     * Maps a slot id to its view. For example, 101 gives imgBackIdCard, and any value other than
     * 100, 101 or 102 gives null.
     */
    private ImageUploadLayout1 slotView(int id) {
        if (id == img_facade_id_card) return imgFacadeIdCard;
        if (id == img_back_id_card) return imgBackIdCard;
        if (id == img_facade_student_card) return imgFacadeStudentCard;
        return null;
    }

    @OnClick({R.id.img_facade_id_card, R.id.btn_right_action, R.id.btn_chooces_school, R.id.img_back_id_card, R.id.img_facade_student_card,R.id.checkbox
            ,R.id.btn_server})
    public void onViewClicked(View view) {
        // Routes by view id. The checkbox case is deliberately a no-op.
        switch (view.getId()) {
            case R.id.img_facade_id_card:
                choosePhoto(imgFacadeIdCard, img_facade_id_card);
                break;
            case R.id.img_back_id_card:
                choosePhoto(imgBackIdCard, img_back_id_card);
                break;
            case R.id.img_facade_student_card:
                choosePhoto(imgFacadeStudentCard, img_facade_student_card);
                break;
            case R.id.btn_right_action:
                submit();
                break;
            case R.id.btn_chooces_school:

                // options1 indexes schoolList and childrenList in parallel, and option2 indexes
                // that group's children. The stored id is the child's value as text.
                BaseDialogHelper.showSchoolOption(getContext(),
                        schoolList,
                        childrenList,
                        new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {


                                // Example: options1 = 1 and option2 = 0 read
                                // childrenList.get(1).get(0), so the button shows that school's
                                // text and its id becomes btn_chooces_schoolId.
                                btn_chooces_school.setText(childrenList.get(options1).get(option2).getText());
                                btn_chooces_schoolId = childrenList.get(options1).get(option2).getId();
                            }
                        });

                break;
            case R.id.btn_server:
                // The clause link comes from the "clause" object in ACache. If it is absent,
                // tapping does nothing.
                ClauseBean clauseBean = (ClauseBean) ACache.get(mContext).getAsObject("clause");
                if (clauseBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString(WebviewActivity.URL_EXT, clauseBean.getStudent_auth());
                    bundle.putString("titel_ext", "条款");
                    startActivity(WebviewActivity.class, bundle);
                }
                break;
            case R.id.checkbox:
                break;
        }
    }

    /**
     * Records which slot the pick is for before launching the picker with one image and a camera
     * option. The result comes back to onActivityResult under REQUEST_CODE.
     */
    private void choosePhoto(ImageUploadLayout1 view, int currentID) {

        currentImageView = view;
        this.currentID = currentID;

                ImgSelActivity.startActivity(this, new ImgSelConfig.Builder(loader)
                        .multiSelect(false)
                        .btnBgColor(Color.TRANSPARENT)
                        .titleBgColor(ContextCompat.getColor(this, R.color.main_color))
                        .statusBarColor(ContextCompat.getColor(this, R.color.main_color))
                        .backResId(R.drawable.ic_arrow_back)
                        .title("图片")
                        .needCamera(true)
                        .maxNum(1)
                        .build(), REQUEST_CODE);


    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or null data changes nothing, so the slot keeps
        // its earlier key.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && null != data) {
            ArrayList<String> pathList = data.getStringArrayListExtra("result");

            Map<String, RequestBody> map = new HashMap<>();

            // Each picked file is compressed and sent as an image/png part. The key packs the part
            // name and file name into one string, so the first entry is named avatar0, which
            // returnUpload reads through getAvatar0.
            for (int i = 0; i < pathList.size(); i++) {
                File file = new File(pathList.get(i));
                File file1 = Compressor.getDefault(getContext()).compressToFile(file);
                RequestBody image = RequestBody.create(MediaType.parse("image/png"), file1);
                map.put("avatar" + i + "\"; filename=\"" + file1.getName() , image);

            }

            // Snapshot the slot now, so returnUpload writes the key into the slot this upload was
            // started for.
            uploadID = currentID;
            uploadImageView = currentImageView;
            mPresenter.requireUploadFile(map);
        }
    }

    /**
     * 提交认证
     */
    private void submit() {

        // Checks run in a fixed order: name, school, ID front, ID back, student card. The first
        // one missing shows its toast and stops submit.
        if (TextUtils.isEmpty(edName.getText().toString().trim())) {
            showShortToast(R.string.name_no_null);
            return;
        }

        if (TextUtils.isEmpty(btn_chooces_schoolId)) {
            showShortToast(R.string.school_no_null);
            return;
        }

        if (TextUtils.isEmpty(img_facade_id_card_key)) {
            showShortToast(R.string.facade_id_card_no_null);
            return;
        }

        if (TextUtils.isEmpty(img_back_id_card_key)) {
            showShortToast(R.string.back_id_card_no_null);
            return;
        }

        if (TextUtils.isEmpty(img_facade_student_card_key)) {
            showShortToast(R.string.facade_student_card_no_null);
            return;
        }

        // The request is always typed as a student certification, and the name is trimmed the same
        // way it was checked.
        RequireCertification requireCertification = new RequireCertification();
        requireCertification.type = RequireCertification.STUDENT_TYPE;
        requireCertification.realname = edName.getText().toString().trim();
        requireCertification.idcard1 =
                img_facade_id_card_key;
        requireCertification.idcard2 =
                img_back_id_card_key;
        requireCertification.studentcard = img_facade_student_card_key;
        requireCertification.school_id
                = btn_chooces_schoolId;

        mPresenter.requireCertification(requireCertification);
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    /**
     * Left empty, so no loading indicator appears during requests.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnCertification(BaseBean loginResult) {
        // A failed result does nothing here. On success, the "send_certification" flag is cached
        // before the screen closes.
        if (loginResult.isSuccess()) {
            showShortToast("相关认证资料，提交成功，请耐心等待管理员审核...");
            ACache.get(mContext).put("send_certification", "send");
            finish();
        }
    }

    @Override
    public void returnSchoolList(List<SchoolBean> data) {

        // Builds two lists in the same order as data. One holds the groups, with ids from
        // getValue. The other holds each group's children, with ids from getValue too. Index i in
        // one must match index i in the other for the picker lookup.
        List<List<SchoolItemBean>> list_childrens = new ArrayList<>();

        for (SchoolBean schoolBean : data) {

            List<SchoolItemBean> list_children = new ArrayList<>();
            for (SchoolBean.ChildrenBean childrenBean : schoolBean.getChildren()) {
                SchoolItemBean schoolItemBean = new SchoolItemBean();
                schoolItemBean.setText(childrenBean.getText());
                // Appending "" stores the value in its string form, which becomes
                // btn_chooces_schoolId when this child is picked.
                schoolItemBean.setId(childrenBean.getValue() + "");
                list_children.add(schoolItemBean);
            }
            list_childrens.add(list_children);

        }

        List<SchoolItemBean> posts = new ArrayList<>();
        for (SchoolBean schoolBean : data) {
            SchoolItemBean post = new SchoolItemBean();
            post.setText(schoolBean.getText());
            post.setId(schoolBean.getValue() + "");
            posts.add(post);

        }
        // Both lists are replaced together, so their indexes stay paired for the picker.
        this.schoolList = posts;
        this.childrenList = list_childrens;

    }

    @Override
    public void returnUpload(AvatarBean data2) {

        // Any errcode other than 200 shows the server message and leaves the slot and its key
        // unchanged.
        if (data2.getErrcode() != 200) {

            showShortToast(data2.getMessage());
            return;
        }

        // With no avatar0 in the reply, nothing is stored or shown.
        if (data2.getAvatar0() != null) {

            // If uploadID matches no slot, no key is stored, but the image is still shown below.
            if (uploadID == img_facade_id_card) {
                img_facade_id_card_key = data2.getAvatar0().getKey();
            } else if (uploadID == img_back_id_card) {
                img_back_id_card_key = data2.getAvatar0().getKey();
            } else if (uploadID == img_facade_student_card) {
                img_facade_student_card_key = data2.getAvatar0().getKey();
            }

            // Shows the returned URL in the slot captured when the upload started, not in
            // whichever slot was tapped last.
            uploadImageView.show(data2.getAvatar0().getUrl());

        }
    }
}
