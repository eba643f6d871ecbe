/*
 * Shows and edits a student's profile. initView requests the current profile and the major tree.
 * returnPersonalInformation fills the form, and returnBaseMajorData turns the tree into the
 * parallel lists the major picker reads. Picking a photo compresses and uploads it, and
 * returnUpload keeps the returned key in imgPhotoKey; picking a video keeps its id in videoId.
 * submit combines the form with those fields and majorId into one update request, and a successful
 * reply posts a refresh event.
 */
package com.dj.mobile.ui.me.student.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.dj.core.base.ChoocePicActivity;
import com.dj.core.commonutils.ImageLoaderUtils;
import com.dj.core.compressorutils.Compressor;
import com.dj.mobile.R;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.MajorBean;
import com.dj.mobile.bean.RequiredUpdateStudentInfo;
import com.dj.mobile.bean.SchoolItemBean;
import com.dj.mobile.bean.StudentInfosBean;
import com.dj.mobile.bean.VideosBean;
import com.dj.mobile.ui.interaction.demand.activity.DialogHelper;
import com.dj.mobile.ui.me.student.contract.PersonalContract;
import com.dj.mobile.ui.me.student.model.PersonalModel;
import com.dj.mobile.ui.me.student.presenter.PersonalPresenter;
import com.dj.mobile.ui.vedio.activity.VideoChooseListActivity;
import com.dj.mobile.widget.MyVideoView;
import com.githang.statusbar.StatusBarCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PersonalActivity extends ChoocePicActivity<PersonalPresenter, PersonalModel> implements PersonalContract.View {

	@Bind(R.id.toolbar) Toolbar toolbar;
	@Bind(R.id.img_photo) ImageView imgPhoto;
	@Bind(R.id.ed_name) EditText edName;
	@Bind(R.id.ed_age) EditText edAge;
	@Bind(R.id.ed_email) EditText edEmail;
	@Bind(R.id.ed_phone) EditText edPhone;
	@Bind(R.id.tv_industry) TextView tvIndustry;
	@Bind(R.id.tv_gender) TextView tvGender;
	@Bind(R.id.ed_address) EditText edAddress;
	@Bind(R.id.ed_nick_name) EditText edNickName;
	@Bind(R.id.btn_chooces_vedio) TextView btnChoocesVedio;
	@Bind(R.id.btn_delete_vedio) TextView btnDeleteVedio;
	@Bind(R.id.videoplayer) MyVideoView videoplayer;

	/**
	 * Request code for the photo picker. onActivityResult uses it to tell the photo result from
	 * the video result, which uses 100.
	 */
	private static final int REQUEST_CODE = 120;
	/**
	 * Major id sent by submit. It is set from the loaded profile, then from each picker choice.
	 */
	private int majorId;
	/**
	 * Storage key of the avatar: first the loaded headimg, then the key returned by an upload.
	 * submit sends headimg only when this is non-empty.
	 */
	private String imgPhotoKey;
	/**
	 * Top-level picker entries. listss at the same index holds that entry's children, and
	 * returnBaseMajorData always adds to both in the same step.
	 */
	private List<SchoolItemBean> lists = new ArrayList<>();
	private List<List<SchoolItemBean>> listss = new ArrayList<>();

	@Override public void initPresenter() {
		mPresenter.setVM(this, mModel);
	}

	@Override public void initView() {
		StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.main_color));
		setSupportActionBar(toolbar);
		// These calls rely on the toolbar installed just above as the support action bar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		// Both requests start together, and their replies may arrive in either order. The form and
		// the picker lists are filled independently.
		mPresenter.requirePersonalInformation();
		mPresenter.requireBaseMajorData();
	}

	@Override public void returnPersonalInformation(StudentInfosBean bean) {
		if (bean == null)
			return;
		else {
			// The gender value is shown as text here. submit later passes that text back through
			// AppConstant.getGender to get the value it sends.
			tvGender.setText(AppConstant.getGender(bean.getSex()));
			edName.setText(bean.getName());
			edAge.setText(bean.getAge() + "");
			edPhone.setText(bean.getContact());
			tvIndustry.setText(bean.getCollegeindtype().getName());
			// The loaded major id is kept, so a submit without touching the picker resends the
			// current major.
			majorId = bean.getCollegeindtype().getId();
			// Kept so that an unchanged avatar is resent by submit.
			imgPhotoKey = bean.getHeadimg();
			edAddress.setText(bean.getAddress());
			edNickName.setText(bean.getNickName());
			ImageLoaderUtils.displayRound(getContext(), imgPhoto, "https://www.files-host.example/file/" + bean.getHeadimg());
		}
	}

	@Override public void returnUpdatePersonalInformation(BaseBean bean) {
		if (bean.isSuccess()) {
			showShortToast("信息更新成功");
			// Posts "refresh_personal_info" with an empty payload on mRxManager for any subscriber
			// of that event. A reply that is not a success shows nothing.
			mRxManager.post("refresh_personal_info", "");
		}
	}

	@OnClick({ R.id.img_photo, R.id.btn_chooces_vedio, R.id.btn_delete_vedio, R.id.tv_gender, R.id.btn_right_action, R.id.tv_industry })
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.img_photo:
				// The chosen path comes back through onActivityResult under REQUEST_CODE.
				chooseSimplePhoto(REQUEST_CODE);
				break;
			case R.id.btn_chooces_vedio:
				// Request code 100 marks the video choice in onActivityResult.
				startActivityForResult(VideoChooseListActivity.class, 100);
				break;
			case R.id.btn_delete_vedio:
				btnChoocesVedio.setVisibility(View.VISIBLE);
				btnDeleteVedio.setVisibility(View.GONE);
				// -1 is the no-video mark, and submit leaves video_id unset while it holds.
				videoId = -1;
				videoplayer.stopPlayback();
				videoplayer.setVideoURI(null);
				break;
			case R.id.tv_gender:
				// The picker index maps straight into this three-item list, so options1 of 0, 1 or
				// 2 selects the first, second or third text.
				final List<SchoolItemBean> list1s = new ArrayList<>();
				SchoolItemBean bean = new SchoolItemBean();
				bean.setText("男");
				list1s.add(bean);
				SchoolItemBean bean1 = new SchoolItemBean();
				bean1.setText("女");
				list1s.add(bean1);
				SchoolItemBean bean2 = new SchoolItemBean();
				bean2.setText("保密");
				list1s.add(bean2);
				DialogHelper.showGenderOption1(getContext(), list1s, new OnOptionsSelectListener() {
					@Override public void onOptionsSelect(int options1, int options2, int options3, View v) {
						tvGender.setText(list1s.get(options1).getText());
					}
				});
				break;
			case R.id.btn_right_action:
				submit();
				break;
			case R.id.tv_industry:
				// The picker reads lists and listss as filled by returnBaseMajorData.
				DialogHelper.showMajorOption(getContext(), lists, listss, null, new OnOptionsSelectListener() {
					@Override public void onOptionsSelect(int options1, int options2, int options3, View v) {
						// A top-level entry with children yields its child at options2, and one
						// without children yields itself. Example: lists [A with id "3"], listss
						// [[]] and options1 0 set majorId to 3.
						if (listss.get(options1).size() > 0) {
							tvIndustry.setText(listss.get(options1).get(options2).getText());
							majorId = Integer.parseInt(listss.get(options1).get(options2).getId());
						} else {
							tvIndustry.setText(lists.get(options1).getText());
							majorId = Integer.parseInt(lists.get(options1).getId());
						}
					}
				});
				break;
			default:
				break;
		}
	}

	private void submit() {
		RequiredUpdateStudentInfo requiredInfo = new RequiredUpdateStudentInfo();
		// Sex is derived from the shown gender text, so it reflects the last picker choice or the
		// loaded value.
		requiredInfo.sex = AppConstant.getGender(tvGender.getText().toString().trim());
		// An empty age is sent as 0, as an unset age reads. One that is not a number, e.g. "20a",
		// is rejected with a toast before any request is sent.
		try {
			if (!TextUtils.isEmpty(edAge.getText().toString().trim()))
				requiredInfo.age = Integer.parseInt(edAge.getText().toString().trim());
		} catch (NumberFormatException e) {
			showShortToast("请输入正确的年龄");
			return;
		}
		// Address and nickname are set trimmed, and an empty field is set as an empty string.
		requiredInfo.address = edAddress.getText().toString().trim();
		requiredInfo.nickname = edNickName.getText().toString().trim();
		requiredInfo.major = majorId;
		if (!TextUtils.isEmpty(imgPhotoKey))
			requiredInfo.headimg = imgPhotoKey;
		// A removed or never-chosen video leaves video_id at its default.
		if (videoId != -1)
			requiredInfo.video_id = videoId;
		mPresenter.requireUpdatePersonalInformation(requiredInfo);
	}

	/**
	 * -1 means no video is chosen. onActivityResult sets a real id, and the delete button resets
	 * it to -1.
	 */
	private int videoId = -1;

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each branch requires RESULT_OK and non-null data, so a cancelled picker changes nothing.
		if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
			// Only the first path is shown as the avatar, but the loop below compresses and
			// uploads every path.
			ArrayList<String> imgsPath = data.getStringArrayListExtra("result");
			ImageLoaderUtils.displayRound(mContext, imgPhoto, imgsPath.get(0));

			Map<String, RequestBody> upmap = new HashMap<>();
			for (int i = 0; i < imgsPath.size(); i++) {
				File imgFile = new File(imgsPath.get(i));
				File tempFile = Compressor.getDefault(getContext()).compressToFile(imgFile);
				RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/png"), tempFile);
				// the part name carries the multipart filename
				upmap.put("avatar" + i + "\"; filename=\"" + tempFile.getName(), photoRequestBody);
			}
			mPresenter.requireUploadFile(upmap);
		} else if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
			VideosBean.DataBean obj = (VideosBean.DataBean) data.getSerializableExtra("video_data");
			// Without a play list the result is ignored, and the choose and delete buttons stay as
			// they were.
			if (obj.getPlay_list() != null) {
				MediaController controller = new MediaController(this);
				videoplayer.setVideoPath(obj.getPlay_list().getMp4().getFD());
				controller.setMediaPlayer(videoplayer);
				videoplayer.setMediaController(controller);
				videoId = obj.getId();
				// The same swap as the delete case, reversed: choose is hidden and delete is shown
				// once a video id is held.
				btnChoocesVedio.setVisibility(View.GONE);
				btnDeleteVedio.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override public void returnUpload(AvatarBean bean) {
		// An upload reply without avatar0 keeps the previous key, so submit resends the old
		// avatar.
		if (bean.getAvatar0() != null) {
			imgPhotoKey = bean.getAvatar0().getKey();
		}
	}

	@Override public void returnBaseMajorData(List<MajorBean> bean) {
		// Appends without clearing, so each call adds to any entries already there. Ids are stored
		// as strings and parsed back with Integer.parseInt when a major is picked.
		for (MajorBean majorBean : bean) {
			List<SchoolItemBean> list1 = new ArrayList<>();
			SchoolItemBean itemBean = new SchoolItemBean();
			itemBean.setText(majorBean.getName());
			itemBean.setId(majorBean.getId() + "");
			for (MajorBean.ChildrenBean childrenBean : majorBean.getChildren()) {
				SchoolItemBean bean1 = new SchoolItemBean();
				bean1.setText(childrenBean.getName());
				bean1.setId(childrenBean.getId() + "");
				list1.add(bean1);
			}
			lists.add(itemBean);
			listss.add(list1);
		}
	}

	@Override public int getLayoutId() {
		return R.layout.act_student_info;
	}

	/**
	 * The loading callbacks are left empty, so no progress is shown for these requests.
	 */
	@Override public void showLoading(String title) {

	}

	@Override public void stopLoading() {

	}

	/**
	 * Errors reported through the presenter appear as short toasts.
	 */
	@Override public void showErrorTip(String msg) {
		showShortToast(msg);
	}
}
