/*
 * Screen where a user applies for merchant certification by picking a logo, up to four business
 * pictures and a category from a two-level picker, filling in contact fields and then submitting.
 * Each picked image is compressed and uploaded through the presenter. returnUpload receives server
 * keys, putting the logo's key in logo and the others in business, and the field code records
 * which picker started the latest upload. initView asks for the category tree, which
 * returnBusinessList turns into the parallel lists and listss read by the picker. onViewClicked
 * checks every input and the accepted terms before sending a RequireCertification, and
 * returnCertification closes the screen on success.
 */
package com.dj.mobile.ui.me.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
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
import com.dj.mobile.bean.MerchantRequest;
import com.dj.mobile.bean.RequireCertification;
import com.dj.mobile.bean.SchoolItemBean;
import com.dj.mobile.ui.interaction.adapter.NinePicturesAdapter;
import com.dj.mobile.ui.interaction.originality.activity.DialogHelper;
import com.dj.mobile.ui.me.common.contract.BusinessContract;
import com.dj.mobile.ui.me.common.model.BusinessModel;
import com.dj.mobile.ui.me.common.presenter.BusinessPresenter;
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

/**
 * ChoocePicActivity supplies mPresenter and mModel, and server replies arrive through the
 * BusinessContract.View callbacks below.
 */
public class BusinessesCertificationlActivity extends ChoocePicActivity<BusinessPresenter, BusinessModel>	 implements BusinessContract.View {
	/**
	 * The two request codes let onActivityResult tell a logo pick apart from a business picture
	 * pick.
	 */
	private static final int REQUEST_CODE = 120;
	private static final int REQUEST_SINGEL_CODE = 121;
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
	@Bind(R.id.checkbox)
	CheckBox checkbox;
	/**
	 * Request code of the latest upload started. returnUpload reads it to decide whether avatar0
	 * is the logo or a business picture.
	 */
	private int code;
	private NinePicturesAdapter ninePicturesAdapter;
	private String logo;
	/**
	 * Server keys of uploaded business pictures, in arrival order. Their count gates submission,
	 * and they are sent as the business array.
	 */
	private List<String> business = new ArrayList<>();
	private UploadingPictures uploading = new UploadingPictures();//上传中的图片
	/**
	 * Id of the chosen child category. Submission is refused while it is empty.
	 */
	private String tvIndustryOriginalId;
	/**
	 * First picker column of top-level categories. listss holds, at the same index, that
	 * category's children for the second column.
	 */
	private List<SchoolItemBean> lists = new ArrayList<>();
	private List<List<SchoolItemBean>> listss = new ArrayList<>();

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
		title.setText("商家认证");
		btnRightAction.setText("去认证");
		title.setTextColor(getResources().getColor(R.color.black));
		btnRightAction.setTextColor(getResources().getColor(R.color.black));
		// Shows up to four pictures. The add button passes the cap of 4 and the count already
		// shown to the multi-photo picker.
		ninePicturesAdapter = new NinePicturesAdapter(this, 4, new NinePicturesAdapter.OnClickAddListener() {

			@Override
			public void onClickAdd(int position) {
				chooseMultiPhoto(REQUEST_SINGEL_CODE, 4, ninePicturesAdapter.getPhotoCount());
			}

			// Example: with two keys stored and one picture still uploading, deleting position 2
			// calls uploading.drop(0).
			@Override
			public void onClickDel(int position) {
				// Removes the key at the deleted picture's index. Past the keys the picture is
				// still uploading, and its key is dropped when it comes.
				if (position >= 0 && position < business.size())
					business.remove(position);
				else
					uploading.drop(position - business.size());
			}
		});
		gridview.setAdapter(ninePicturesAdapter);
		// Asks for the full category tree, and the reply comes back in returnBusinessList.
		MerchantRequest request = new MerchantRequest();
		request.type = "no_condition";
		mPresenter.requireBusinessList(request);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Logo branch: the first image is shown right away, before its upload has returned a key.
		if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
			code = REQUEST_CODE;
			ArrayList<String> pics = data.getStringArrayListExtra("result");
			ImageLoaderUtils.displayRound(mContext, imgPhoto, pics.get(0));
			Map<String, RequestBody> params = new HashMap<>();
			for (int i = 0; i < pics.size(); i++) {
				File file = new File(pics.get(i));
				File newFile = Compressor.getDefault(getContext()).compressToFile(file);
				RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), newFile);
				// The key holds a closing quote and a filename field, so once it sits inside a
				// quoted form-data name the part also carries the compressed file's name. Names
				// avatar0, avatar1 and so on match the getters read in returnUpload.
				params.put("avatar" + i + "\"; filename=\"" + newFile.getName(), requestBody);
			}
			mPresenter.requireUploadFile(params);
		} else if (requestCode == REQUEST_SINGEL_CODE && resultCode == RESULT_OK && data != null) {
			code = REQUEST_SINGEL_CODE;
			ArrayList<String> pics = data.getStringArrayListExtra("result");
			if (ninePicturesAdapter != null) {
				ninePicturesAdapter.addAll(pics);
			}
			Map<String, RequestBody> params = new HashMap<>();
			for (int i = 0; i < pics.size(); i++) {
				File file = new File(pics.get(i));
				File newFile = Compressor.getDefault(getContext()).compressToFile(file);
				RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), newFile);
				params.put("avatar" + i + "\"; filename=\"" + newFile.getName(), requestBody);
			}
			// Records how many pictures are now in flight, so keys arriving in returnUpload can be
			// matched against deletions made in the meantime.
			uploading.add(pics.size());
			mPresenter.requireUploadFile(params);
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
		showShortToast(msg);
	}


	@Override
	public void returnCertification(BaseBean bean) {
		// On failure nothing happens here and the screen stays open.
		if (bean.isSuccess()) {
			showShortToast("相关认证资料，提交成功，请耐心等待管理员审核...");
			// Stores a send_certification entry in the cache to mark that a request was sent.
			ACache.get(mContext).put("send_certification", "send");
			finish();
		}
	}

	@Override
	public void returnBusinessList(MerchantBean value) {
		// Each top-level category adds one entry to lists and one child list to listss at the same
		// index, which the picker relies on. Example: two categories with three and one children
		// give lists of size 2 and listss of sizes 3 and 1.
		for (MerchantBean.MerchanttypeBean wordsBean : value.getMerchanttype()) {
			List<SchoolItemBean> cities = new ArrayList<>();
			SchoolItemBean schoolItemBean = new SchoolItemBean();
			schoolItemBean.setText(wordsBean.getName());
			// The parent entry takes its parent_id as id. Only child ids are ever submitted.
			schoolItemBean.setId(wordsBean.getParent_id() + "");
			for (MerchantBean.MerchanttypeBean.ChildrenBean item : wordsBean.getChildren()) {
				SchoolItemBean itemBean = new SchoolItemBean();
				itemBean.setText(item.getName());
				itemBean.setId(item.getId() + "");
				cities.add(itemBean);
			}
			listss.add(cities);
			lists.add(schoolItemBean);
		}

	}

	@Override
	public void returnUpload(AvatarBean value) {
		// Only keys avatar0 to avatar3 are read. avatar0 becomes the logo when the latest upload
		// was a logo pick. Otherwise each key is added only when keepNext allows it, which skips
		// pictures deleted while they were still uploading.
		if (value.getAvatar0() != null) {
			if (code == REQUEST_CODE)
				logo = value.getAvatar0().getKey();
			else if (uploading.keepNext())
				business.add(value.getAvatar0().getKey());
		}
		if (value.getAvatar1() != null && uploading.keepNext())
			business.add(value.getAvatar1().getKey());
		if (value.getAvatar2() != null && uploading.keepNext())
			business.add(value.getAvatar2().getKey());
		if (value.getAvatar3() != null && uploading.keepNext())
			business.add(value.getAvatar3().getKey());
	}

	/**
	 * One handler serves all five clickable views and branches on the view id.
	 */
	@OnClick({R.id.btn_right_action, R.id.img_photo, R.id.checkbox, R.id.tv_industry_original, R.id.btn_server})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.img_photo:
				chooseSimplePhoto(REQUEST_CODE);
				break;
			case R.id.tv_industry_original:
				// options1 picks the category and option2 its child in listss. For example, 1 and
				// 0 select the first child of the second category, whose text is shown and whose
				// id is kept for submission.
				DialogHelper.showGenderOption(getContext(), lists, listss, new OnOptionsSelectListener() {
					@Override
					public void onOptionsSelect(int options1, int option2, int options3, View v) {
						tvIndustryOriginal.setText(listss.get(options1).get(option2).getText());
						tvIndustryOriginalId = listss.get(options1).get(option2).getId();
					}
				});
				break;
			case R.id.btn_server:
				// The terms are read from the cache, and if none are stored the click does
				// nothing. Opening the terms page also ticks the checkbox.
				ClauseBean clause = (ClauseBean) ACache.get(mContext).getAsObject("clause");
				if (clause != null) {
					Bundle bundle = new Bundle();
					bundle.putString(WebviewActivity.URL_EXT, clause.getMerchant_auth());
					bundle.putString("titel_ext", "条款");
					startActivity(WebviewActivity.class, bundle);
					checkbox.setChecked(true);
				}
				break;
			case R.id.btn_right_action:
				// The checks run in order and stop at the first failure, each with its own
				// message. The logo needs a key returned by its upload, so an image that is picked
				// but not yet uploaded fails here.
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
				// Needs at least one uploaded picture key. Pictures still uploading do not count.
				if (business.size() <= 0) {
					showShortToast(R.string.business_no_null);
					return;
				}
				if (!checkbox.isChecked()) {
					showShortToast(R.string.server_no_null);
					return;
				}
				// Copies the keys into the array form that RequireCertification.business takes.
				String[] ff = new String[business.size()];
				for (int i = 0; i < business.size(); i++) {
					ff[i] = business.get(i);
				}
				RequireCertification certification = new RequireCertification();
				certification.type = RequireCertification.BUSINESS_TYPE;
				certification.logo = logo;
				certification.name = edCompanyName.getText().toString().trim();
				certification.contacts = edCompanyContact.getText().toString().trim();
				certification.phone = edCompanyPhone.getText().toString().trim();
				certification.business = ff;
				certification.address = edBusinessesAddress.getText().toString().trim();
				certification.merchanttype_id = tvIndustryOriginalId;
				// The server's answer arrives in returnCertification.
				mPresenter.requireCertification(certification);
				break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.act_certification_businesses;
	}


}
