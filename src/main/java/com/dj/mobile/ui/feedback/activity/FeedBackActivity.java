/*
 * Screen for writing feedback with attached pictures and for calling a service number. Picked
 * pictures are compressed and uploaded at once from onActivityResult. returnUpload collects the
 * returned keys into pics, while uploading tracks pictures still in flight so that deletions made
 * meanwhile are honored. submit sends the text and keys only once returnUpload has set
 * isPostSuccess. The presenter delivers server results through the return callbacks, and the call
 * button goes through a CALL_PHONE permission request before dialing.
 */
package com.dj.mobile.ui.feedback.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dj.core.base.ChoocePicActivity;
import com.dj.core.commonwidget.NoScrollGridView;
import com.dj.core.compressorutils.Compressor;
import com.dj.mobile.R;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.CodeBean;
import com.dj.mobile.bean.MajorBean;
import com.dj.mobile.bean.RequireFeedBack;
import com.dj.mobile.bean.ServiceInfoBean;
import com.dj.mobile.ui.feedback.contract.FeedBackContract;
import com.dj.mobile.ui.feedback.model.FeedBackModel;
import com.dj.mobile.ui.feedback.presenter.FeedBackPresenter;
import com.dj.mobile.ui.interaction.adapter.NinePicturesAdapter;
import com.dj.mobile.utils.UploadingPictures;
import com.githang.statusbar.StatusBarCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

public class FeedBackActivity extends ChoocePicActivity<FeedBackPresenter, FeedBackModel> implements FeedBackContract.View {
    @Bind(R.id.btn_right_action)
    TextView btnRightAction;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ed_content)
    EditText edContent;
    @Bind(R.id.gridview)
    NoScrollGridView gridview;
    /**
     * Server keys of uploaded pictures, in the order they came back; submit sends these, not the
     * local paths.
     */
    private List<String> pics = new ArrayList<>();
    private UploadingPictures uploading = new UploadingPictures();//上传中的图片
    private NinePicturesAdapter ninePicturesAdapter;
    @Bind(R.id.service_phone)
    TextView servicePhone;
    @Bind(R.id.service_worktime)
    TextView serviceWorktime;
    /**
     * Set in returnUpload and cleared when a new pick starts uploading or no key is left. submit refuses to send until it is true, so
     * feedback with no uploaded picture cannot be sent.
     */
    private boolean isPostSuccess = false;

    @Override
    public int getLayoutId() {
        return R.layout.act_feedback;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white));
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.login_close);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("反馈意见");
        btnRightAction.setText("发送");
        btnRightAction.setTextColor(getResources().getColor(R.color.black));
        // The 121 passed to chooseMultiPhoto is the request code that onActivityResult checks for.
        ninePicturesAdapter = new NinePicturesAdapter(this, 4, new NinePicturesAdapter.OnClickAddListener() {
            @Override
            public void onClickAdd(int whichOne) {
                chooseMultiPhoto(121, 4, ninePicturesAdapter.getPhotoCount());
            }

            @Override
            public void onClickDel(int whichOne) {
                // Removes when whichOne has a returned key; past the keys the picture is still
                // uploading, and its key is dropped when it comes.
                if (whichOne >= 0 && whichOne < pics.size()) {
                    pics.remove(whichOne);
                } else {
                    // With two keys in pics, deleting grid position 3 drops position 1 among the
                    // pictures still uploading (3 - 2 = 1).
                    uploading.drop(whichOne - pics.size());
                }
                // Deleting the last key turns sending off again; a delete that leaves keys behind
                // keeps the flag as it was.
                if (pics.isEmpty()) {
                    isPostSuccess = false;
                }
            }
        });
        gridview.setAdapter(ninePicturesAdapter);
        // The answer arrives in returnServiceInfo, which fills the phone text that the call button
        // requires.
        mPresenter.requireServiceInfo();
    }

    @Override
    public void returnBaseMajorData(List<MajorBean> bean) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        super.onActivityResult(requestCode, resultCode, dataIntent);
        // Only the picker launched with code 121 and a confirmed choice is handled; a cancel
        // leaves pictures and keys untouched.
        if (requestCode == 121 && resultCode == RESULT_OK) {
            if (null != dataIntent) {
                //获得选择的图片路径
                List<String> stringArrayListExtra = dataIntent.getStringArrayListExtra("result");
                if (ninePicturesAdapter != null) {
                    // The grid shows the new pictures right away, before their upload finishes.
                    ninePicturesAdapter.addAll(stringArrayListExtra);
                }
                Map<String, RequestBody> parms = new HashMap<>();
                for (int i = 0; i < stringArrayListExtra.size(); i++) {
                    File file = new File(stringArrayListExtra.get(i));
                    File compressedImageFile = Compressor.getDefault(getContext()).compressToFile(file);
                    RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), compressedImageFile);
                    // Part names start with avatar0, avatar1 and so on in pick order, matching the
                    // getAvatar0 to getAvatar3 fields that returnUpload reads back. The filename
                    // is appended inside the same name string. With two picks, the names begin
                    // with avatar0 and avatar1.
                    parms.put("avatar" +i+ "\"; filename=\"" + compressedImageFile.getName(), fileBody);
                }
                // A new batch blocks sending until its keys are back, even if every earlier
                // picture was already uploaded.
                isPostSuccess = false;
                uploading.add(stringArrayListExtra.size());
                mPresenter.requireUploadFile(parms);
            }
        }
    }

    @Override
    public void returnFeedBack(BaseBean bean) {
        // On failure nothing happens here, so the screen stays open with the text for another try.
        if (bean.isSuccess()) {
            showShortToast("反馈成功");
            finish();
        }
    }

    @Override
    public void returnServiceInfo(ServiceInfoBean bean) {
        if (bean != null) {
            servicePhone.setText(bean.getService_phone());
            serviceWorktime.setText(bean.getService_worktime());
        }
    }

    @Override
    public void returnCode(CodeBean itemBean) {

    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public void returnUpload(AvatarBean itemBean) {
        // Slots are read in order 0 to 3. Because of the short-circuit, keepNext is only asked for
        // a slot that came back non-null. A false answer skips the key of a picture deleted while
        // it uploaded.
        if (null != itemBean.getAvatar0() && uploading.keepNext()) {
            pics.add(itemBean.getAvatar0().getKey());
        }
        if (null != itemBean.getAvatar1() && uploading.keepNext()) {
            pics.add(itemBean.getAvatar1().getKey());
        }
        if (null != itemBean.getAvatar2() && uploading.keepNext()) {
            pics.add(itemBean.getAvatar2().getKey());
        }
        if (null != itemBean.getAvatar3() && uploading.keepNext()) {
            pics.add(itemBean.getAvatar3().getKey());
        }
        // Sending is allowed when the keys number one less than the adapter count, e.g. three keys
        // with getCount() of 4. This method only sets the flag and never clears it.
        if (pics.size() == (ninePicturesAdapter.getCount() - 1)) {
            //如果上传成功的数量和 上传文件的总数一致则可以点击提交
            isPostSuccess = true;
        }
    }

    @OnClick({R.id.call, R.id.btn_right_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.call:
                if (!TextUtils.isEmpty(servicePhone.getText().toString())) {
                    // Code 200 ties this request to the granted and denied callbacks below. With
                    // no phone number loaded, the click does nothing.
                    EasyPermissions.requestPermissions(this, "申请权限",
                            200, Manifest.permission.CALL_PHONE);
                }
                break;
            case R.id.btn_right_action:
                submit();
                break;
        }
    }

    private void submit() {
        // Text is checked first, so an empty message is reported even while pictures are still
        // uploading.
        if (TextUtils.isEmpty(edContent.getText().toString().trim())) {
            showShortToast(R.string.feedback_content_no_null);
            return;
        }
        if (!isPostSuccess) {
            showShortToast(R.string.upload_img);
            return;
        }
        // Copies the keys into the array form that the request's pic field takes.
        String[] mineTrend = new String[pics.size()];
        for (int i = 0; i < pics.size(); i++) {
            mineTrend[i] = pics.get(i);
        }
        RequireFeedBack requireFeedBack = new RequireFeedBack();
        requireFeedBack.content = edContent.getText().toString().trim();
        requireFeedBack.pic = mineTrend;
        mPresenter.requireFeedBack(requireFeedBack);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Hands the system result to EasyPermissions with this activity as receiver, so the grant
        // or denial comes back through the callbacks below.
        EasyPermissions.onRequestPermissionsResult(
                requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDeniedCallBack(int requestCode, List<String> permissions) {
        super.onPermissionsDeniedCallBack(requestCode, permissions);
        if (requestCode == 200 && permissions.contains(Manifest.permission.CALL_PHONE)) {
            Toast.makeText(getApplicationContext(), "没有读写权限无法使用存储功能", Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onPermissionsGrantedCallBack(int requestCode, List<String> permissions) {
        super.onPermissionsGrantedCallBack(requestCode, permissions);
        if (requestCode == 200 && permissions.contains(Manifest.permission.CALL_PHONE)) {
            // ACTION_CALL dials the shown number straight away rather than opening the dialer,
            // which is why CALL_PHONE is requested first.
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + servicePhone.getText().toString());
            intent.setData(data);
            startActivity(intent);
        }
    }
}
