/*
 * Shows and edits a company's profile. initView asks the presenter for the current profile;
 * returnPersonalInformation fills the form, the picker lists and both photo grids; submit checks
 * the required fields and sends one update object. Head photo, qualification and banner images all
 * go through the same upload call, and the shared currentCode tells returnUploadFile which list
 * gets the returned keys. Grid keys live in zjLists and adLists, and their trackers are told of
 * each batch and asked per returned key whether to keep it. A chosen video is kept as its play
 * address and id.
 */
package com.dj.mobile.ui.me.company.activity;

import android.content.Context;
import android.content.Intent;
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
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.dj.core.commonutils.ImageLoaderUtils;
import com.dj.core.commonutils.TimeUtil;
import com.dj.core.commonwidget.NoScrollGridView;
import com.dj.core.compressorutils.Compressor;
import com.dj.core.widget.swipebacklayout.SwipeBackActivity;
import com.dj.mobile.R;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.CompanyInfoBean;
import com.dj.mobile.bean.RequiredUpdateCompanyInfo;
import com.dj.mobile.bean.SchoolItemBean;
import com.dj.mobile.bean.VideosBean;
import com.dj.mobile.ui.interaction.adapter.NinePicturesAdapter;
import com.dj.mobile.ui.interaction.demand.activity.DialogHelper;
import com.dj.mobile.ui.me.company.contract.PersonalContract;
import com.dj.mobile.ui.me.company.model.PersonalModel;
import com.dj.mobile.ui.me.company.presenter.UpdatePersonalPresenter;
import com.dj.mobile.ui.vedio.activity.VideoChooseListActivity;
import com.dj.mobile.ui.vedio.activity.VideoSigPlayActivity;
import com.dj.mobile.widget.VedioUploadLayout;
import com.dj.mobile.utils.UploadingPictures;
import com.githang.statusbar.StatusBarCompat;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * mPresenter and mModel come from SwipeBackActivity; this class answers the presenter through the
 * return* callbacks of PersonalContract.UpdateView.
 */
public class UpdateCompanyInfoActivity extends SwipeBackActivity<UpdatePersonalPresenter, PersonalModel>
    implements PersonalContract.UpdateView {

  @Bind(R.id.title) TextView title;
  @Bind(R.id.btn_right_action) TextView btn_right_action;
  @Bind(R.id.toolbar) Toolbar toolbar;
  @Bind(R.id.img_photo) ImageView imgPhoto;
  @Bind(R.id.tv_company_name) TextView tvCompanyName;
  @Bind(R.id.ed_contact_phone) EditText edContactPhone;
  @Bind(R.id.tv_employee) TextView tvEmployee;
  @Bind(R.id.tv_year) TextView tvYear;
  @Bind(R.id.tv_industry_original) TextView tvIndustryOriginal;
  @Bind(R.id.tv_contacts) EditText tvContacts;
  @Bind(R.id.tv_fax) EditText tvFax;
  @Bind(R.id.tv_email) EditText tvEmail;
  @Bind(R.id.tv_site) EditText tvSite;
  @Bind(R.id.tv_address) EditText tvAddress;
  @Bind(R.id.tv_content) EditText tvContent;
  @Bind(R.id.gridview) NoScrollGridView gridview;
  @Bind(R.id.gridview_banner) NoScrollGridView gridviewBanner;
  @Bind(R.id.videoplayer) VedioUploadLayout videoplayer;

  /**
   * Industry picker levels, filled by returnPersonalInformation. lists holds catalogs, listss the
   * industries of the catalog at the same index, and listsss the careers of each industry. They
   * stay empty until the profile arrives, so the option dialogs have nothing to offer before then.
   */
  private List<SchoolItemBean> lists = new ArrayList<>();
  private List<List<SchoolItemBean>> listss = new ArrayList<>();
  private List<List<List<SchoolItemBean>>> listsss = new ArrayList<>();
  /**
   * Company size choices for the employee picker; only their text is kept.
   */
  private List<SchoolItemBean> scalelists = new ArrayList<>();
  /**
   * Image keys behind the qualification grid (zjLists) and the banner grid (adLists), as submit
   * sends them: saved keys from the profile plus keys returned by uploads.
   */
  private List<String> zjLists = new ArrayList<>();
  private List<String> adLists = new ArrayList<>();
  /**
   * Each tracker is given the size of every upload batch and the positions dropped in onClickDel.
   * It is asked with keepNext() for each returned key, which decides whether that key reaches the
   * list.
   */
  private UploadingPictures zjUploading = new UploadingPictures();
  private UploadingPictures adUploading = new UploadingPictures();

  /**
   * Id of the chosen industry, from the profile or the picker; submit always sends it, so the
   * default 0 goes out if neither has set it.
   */
  private int tvIndustryOriginalId;
  /**
   * Stored key of the head photo; submit sends it as headimg only when it is non-empty.
   */
  private String imgPhotoKey;

  /**
   * Request codes for ImgSelActivity: a single-pick head photo and the two multi-pick grids. The
   * video chooser uses the literal 100 instead.
   */
  private static final int REQUEST_CODE = 120;
  private static final int REQUEST_ZJ_CODE = 121;
  private static final int REQUEST_AD_CODE = 122;
  private int currentCode;
  private NinePicturesAdapter ninePicturesAdapter;
  private NinePicturesAdapter nineBannerPicturesAdapter;
  private String vedioUrl;
  /**
   * -1 means no video is chosen; submit leaves video_id unset in that case.
   */
  private int videoId = -1;

  @Override public int getLayoutId() {
    return R.layout.act_company_info;
  }

  /**
   * Sets up the toolbar, starts the profile request and builds both photo adapters. Their add
   * callbacks open the multi-picker with overall caps of 3 qualification images and 4 banner
   * images.
   */
  @Override public void initView() {
    StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.main_color));
    title.setText("企业信息");
    btn_right_action.setText("更新");
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    // The reply arrives in returnPersonalInformation, which also fills the lists that the option
    // dialogs read.
    mPresenter.requirePersonalInformation();
    ninePicturesAdapter =
        new NinePicturesAdapter(this, 4, new NinePicturesAdapter.OnClickAddListener() {
          @Override public void onClickAdd(int position) {
            choosePhoto(REQUEST_ZJ_CODE, 3, ninePicturesAdapter);
          }

          @Override public void onClickDel(int position) {
            // Positions below zjLists.size() are stored keys and are removed directly. Any later
            // position goes to the tracker offset by that size: with 2 keys, deleting position 3
            // calls drop(1).
            if (position >= 0 && position < zjLists.size()) {
              zjLists.remove(position);
            } else {
              zjUploading.drop(position - zjLists.size());
            }
          }
        });
    nineBannerPicturesAdapter =
        new NinePicturesAdapter(this, 4, new NinePicturesAdapter.OnClickAddListener() {
          @Override public void onClickAdd(int position) {
            choosePhoto(REQUEST_AD_CODE, 4, nineBannerPicturesAdapter);
          }

          @Override public void onClickDel(int position) {
            // Same split as the qualification grid, checked against adLists and adUploading.
            if (position >= 0 && position < adLists.size()) {
              adLists.remove(position);
            } else {
              adUploading.drop(position - adLists.size());
            }
          }
        });

    gridview.setAdapter(ninePicturesAdapter);
    gridviewBanner.setAdapter(nineBannerPicturesAdapter);
    // Only choosing and playing are handled; stop and retry do nothing here.
    videoplayer.setOnIVedioCallBack(new VedioUploadLayout.IVedioCallBack() {
      @Override public void onStop() {
      }

      @Override public void onRetry() {
      }

      // onActivityResult matches request code 100 to read the chosen video.
      @Override public void onChooceVideo() {
        UpdateCompanyInfoActivity.this.startActivityForResult(VideoChooseListActivity.class, 100);
      }

      // Playback needs an address from the profile or the chooser; until one is set, taps on play
      // are ignored.
      @Override public void onPlay() {
        if (vedioUrl != null) {
          Bundle bundle = new Bundle();
          bundle.putString("video_play_rul", vedioUrl);
          startActivity(VideoSigPlayActivity.class, bundle);
        }
      }
    });
  }

  @Override public void initPresenter() {
    mPresenter.setVM(this, mModel);
  }

  @Override public void showErrorTip(String msg) {
    showShortToast(msg);
  }

  @Override public void showLoading(String title) {

  }

  @Override public void stopLoading() {

  }

  @OnClick({
      R.id.img_photo, R.id.ll_employee, R.id.ll_year, R.id.ll_industry, R.id.btn_clear,
      R.id.btn_right_action
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_photo:
        choosePhoto(REQUEST_CODE);
        break;
      case R.id.ll_employee:
        // The dialog lists scalelists, and index op1 picks the text shown, e.g. op1 = 2 shows the
        // third size.
        DialogHelper.showEmployeeOption(getContext(), scalelists,
            new OnOptionsSelectListener() {
              @Override public void onOptionsSelect(int op1, int op2, int op3, View v) {
                tvEmployee.setText(scalelists.get(op1).getText());
              }
            });
        break;
      case R.id.ll_year:
        DialogHelper.showTimeSelector(getContext(), new OnTimeSelectListener() {
          @Override public void onTimeSelect(Date date, View v) {
            // Only the four-digit year of the picked date is kept.
            tvYear.setText(TimeUtil.getStringByFormat(date, "yyyy"));
          }
        });
        break;
      case R.id.ll_industry:
        // listsss is not passed; the dialog gets the catalog and industry levels and null for the
        // third.
        DialogHelper.showIndustryOption(getContext(), lists, listss, null,
            new OnOptionsSelectListener() {
              @Override public void onOptionsSelect(int op1, int op2, int op3, View v) {
                // A catalog with industries yields the industry at op2; a catalog with none yields
                // the catalog itself. For example, op1 = 1 with an empty listss.get(1) takes both
                // text and id from lists.get(1). Ids are held as strings on SchoolItemBean and
                // parsed back to int.
                if (listss.get(op1).size() > 0) {
                  tvIndustryOriginal.setText(listss.get(op1).get(op2).getText());
                  tvIndustryOriginalId = Integer.parseInt(listss.get(op1).get(op2).getId());
                } else {
                  tvIndustryOriginal.setText(lists.get(op1).getText());
                  tvIndustryOriginalId = Integer.parseInt(lists.get(op1).getId());
                }
              }
            });
        break;
      case R.id.btn_clear:
        // Only the text is cleared, so submit's content check blocks sending until new text is
        // entered.
        tvContent.setText("");
        break;
      case R.id.btn_right_action:
        submit();
        break;
      default:
        break;
    }
  }

  /**
   * Lets the picker library draw its thumbnails through the app's ImageLoaderUtils.
   */
  private ImageLoader loader = new ImageLoader() {
    @Override public void displayImage(Context context, String path, ImageView imageView) {
      ImageLoaderUtils.display(context, imageView, path);
    }
  };

  /**
   * Multi-select picker for a grid. The cap is the grid total minus the photos the adapter already
   * holds: maxNum 4 with 1 photo allows 3 more. The result returns to onActivityResult under
   * responseCode.
   */
  private void choosePhoto(int responseCode, int maxNum,
      NinePicturesAdapter ninePicturesAdapter) {
    ImgSelConfig config = new ImgSelConfig.Builder(loader)
        .multiSelect(true)
        .btnBgColor(0)
        .titleBgColor(ContextCompat.getColor(this, R.color.main_color))
        .statusBarColor(ContextCompat.getColor(this, R.color.main_color))
        .backResId(R.drawable.ic_arrow_back)
        .title("图片")
        .needCamera(true)
        .maxNum(maxNum - ninePicturesAdapter.getPhotoCount())
        .build();
    ImgSelActivity.startActivity(this, config, responseCode);
  }

  /**
   * Single-pick variant used for the head photo, capped at one image.
   */
  private void choosePhoto(int responseCode) {
    ImgSelConfig config = new ImgSelConfig.Builder(loader)
        .multiSelect(false)
        .btnBgColor(0)
        .titleBgColor(ContextCompat.getColor(this, R.color.main_color))
        .statusBarColor(ContextCompat.getColor(this, R.color.main_color))
        .backResId(R.drawable.ic_arrow_back)
        .title("图片")
        .needCamera(true)
        .maxNum(1)
        .build();
    ImgSelActivity.startActivity(this, config, responseCode);
  }

  /**
   * Dispatches by request code and acts only on RESULT_OK. The three image branches build one
   * multipart map per pick and start a single upload, and code 100 reads the chosen video.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
      ArrayList<String> pathList = data.getStringArrayListExtra("result");
      Map<String, RequestBody> params = new HashMap<>();
      for (int i = 0; i < pathList.size(); i++) {
        File file = new File(pathList.get(i));
        RequestBody requestBody =
            RequestBody.create(MediaType.parse("image/png"), file);
        // The key splices a filename attribute after the part name, e.g. avatar0";
        // filename="a.png, so a multipart header built from it names both. Index i yields avatar0,
        // avatar1 and so on, which returnUploadFile reads back as getAvatar0() to getAvatar3().
        params.put("avatar" + i + "\"; filename=\"" + file.getName(), requestBody);
      }
      // returnUploadFile routes the answer by currentCode, the picker of the upload it answers.
      currentCode = requestCode;
      mPresenter.requireUploadFile(params);
    } else if (requestCode == REQUEST_ZJ_CODE && resultCode == RESULT_OK) {
      if (data != null) {
        ArrayList<String> pathList = data.getStringArrayListExtra("result");
        if (pathList != null) {
          // The grid shows the local paths at once; matching keys reach zjLists only when the
          // upload answers.
          ninePicturesAdapter.addAll(pathList);
        }
        Map<String, RequestBody> params = new HashMap<>();
        // Uploads the compressed copy returned by Compressor, not the picked file, and the
        // compressed file's name goes into the key.
        for (int i = 0; i < pathList.size(); i++) {
          File file = new File(pathList.get(i));

          // 压缩
          File newFile = Compressor.getDefault(getContext()).compressToFile(file);

          RequestBody requestBody =
              RequestBody.create(MediaType.parse("image/png"), newFile);
          params.put("avatar" + i + "\"; filename=\"" + newFile.getName(), requestBody);
        }
        currentCode = requestCode;
        // The batch size goes to the tracker before the request starts; returnUploadFile then asks
        // this same tracker, key by key, whether to keep each result.
        zjUploading.add(pathList.size());
        mPresenter.requireUploadFile(params);
      }
    } else if (requestCode == REQUEST_AD_CODE && resultCode == RESULT_OK) {
      if (data != null) {
        ArrayList<String> pathList = data.getStringArrayListExtra("result");
        if (pathList != null) {
          nineBannerPicturesAdapter.addAll(pathList);
        }
        Map<String, RequestBody> params = new HashMap<>();
        // Banner files are uploaded as picked, without compression; the bookkeeping matches the
        // qualification branch.
        for (int i = 0; i < pathList.size(); i++) {
          File file = new File(pathList.get(i));
          RequestBody requestBody =
              RequestBody.create(MediaType.parse("image/png"), file);
          params.put("avatar" + i + "\"; filename=\"" + file.getName(), requestBody);
        }
        currentCode = requestCode;
        adUploading.add(pathList.size());
        mPresenter.requireUploadFile(params);
      }
    } else if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
      VideosBean.DataBean vedioBean = (VideosBean.DataBean) data.getSerializableExtra("video_data");
      if (vedioBean.getPlay_list() != null) {
        videoplayer.chooceOk(vedioBean.getCover());
        videoplayer.uploadSuccess();
        // onPlay hands this m3u8 address to the player; submit sends the id.
        vedioUrl = vedioBean.getPlay_list().getM3u8().getFD();
        videoId = vedioBean.getId();
      }
    }
  }

  /**
   * Stops at the first empty required field, checked in the order phone, contacts, address,
   * content, and shows that field's message. Optional text fields are sent as read, even when
   * empty. The reply comes to returnUpdatePersonalInformation.
   */
  private void submit() {
    if (TextUtils.isEmpty(edContactPhone.getText().toString().trim())) {
      showShortToast(R.string.phone_no_null);
      return;
    }
    if (TextUtils.isEmpty(tvContacts.getText().toString().trim())) {
      showShortToast(R.string.contacts_no_null);
      return;
    }
    if (TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
      showShortToast(R.string.address_no_null);
      return;
    }
    if (TextUtils.isEmpty(tvContent.getText().toString().trim())) {
      showShortToast(R.string.content_no_null);
      return;
    }

    RequiredUpdateCompanyInfo requiredUpdateCompanyInfo = new RequiredUpdateCompanyInfo();
    requiredUpdateCompanyInfo.address = tvAddress.getText().toString().trim();
    requiredUpdateCompanyInfo.contacts = tvContacts.getText().toString().trim();
    requiredUpdateCompanyInfo.content = tvContent.getText().toString().trim();
    requiredUpdateCompanyInfo.email = tvEmail.getText().toString().trim();
    requiredUpdateCompanyInfo.employee = tvEmployee.getText().toString().trim();
    requiredUpdateCompanyInfo.faxnum = tvFax.getText().toString().trim();
    // Without a key from the profile or an upload, headimg is left unset rather than sent empty.
    if (!TextUtils.isEmpty(imgPhotoKey)) {
      requiredUpdateCompanyInfo.headimg = imgPhotoKey;
    }
    requiredUpdateCompanyInfo.industry = tvIndustryOriginalId;
    requiredUpdateCompanyInfo.phone = edContactPhone.getText().toString().trim();
    requiredUpdateCompanyInfo.website = tvSite.getText().toString().trim();
    // Year is sent only when tvYear holds digits. It is filled from getYear() or the yyyy picker.
    String yearText = tvYear.getText().toString().trim();
    if (!TextUtils.isEmpty(yearText) && TextUtils.isDigitsOnly(yearText)) {
      requiredUpdateCompanyInfo.year = Integer.parseInt(yearText);
    }
    if (videoId != -1) {
      requiredUpdateCompanyInfo.video_id = videoId;
    }
    // Lists are copied into arrays only when non-empty, so an empty grid leaves qualification or
    // banner unset.
    if (zjLists.size() > 0) {
      String[] str = new String[zjLists.size()];
      for (int i = 0; i < zjLists.size(); i++) {
        str[i] = zjLists.get(i);
      }
      requiredUpdateCompanyInfo.qualification = str;
    }
    if (adLists.size() > 0) {
      String[] str = new String[adLists.size()];
      for (int i = 0; i < adLists.size(); i++) {
        str[i] = adLists.get(i);
      }
      requiredUpdateCompanyInfo.banner = str;
    }
    mPresenter.requireUpdatePersonalInformation(requiredUpdateCompanyInfo);
  }

  /**
   * A null reply is ignored. Otherwise the form fields are filled from getModel() first, then the
   * key lists and grids, then the picker data from the catalog and scale lists.
   */
  @Override public void returnPersonalInformation(CompanyInfoBean companyInfoBean) {
    if (companyInfoBean == null) return;
    tvCompanyName.setText(companyInfoBean.getModel().getName());
    tvAddress.setText(companyInfoBean.getModel().getAddress());
    tvContacts.setText(companyInfoBean.getModel().getContacts());
    tvContent.setText(companyInfoBean.getModel().getContent());
    tvEmployee.setText(companyInfoBean.getModel().getEmployee());
    tvFax.setText(companyInfoBean.getModel().getFaxnum());
    // Industry is optional in the profile; without it, the label and id keep their current values.
    if (companyInfoBean.getModel().getIndustry_info() != null) {
      tvIndustryOriginal.setText(companyInfoBean.getModel().getIndustry_info().getName());
      tvIndustryOriginalId = companyInfoBean.getModel().getIndustry_info().getId();
    }
    tvSite.setText(companyInfoBean.getModel().getWebsite());
    tvYear.setText(companyInfoBean.getModel().getYear() + "");
    edContactPhone.setText(companyInfoBean.getModel().getPhone());
    tvEmail.setText(companyInfoBean.getModel().getEmail());

    // A saved video sets the mp4 address used for playback and the id that submit sends back, and
    // shows its cover.
    if (companyInfoBean.getModel().getVideo() != null) {
      vedioUrl = companyInfoBean.getModel().getVideo().getPlay_list().getMp4().getFD();
      videoplayer.chooceOk(companyInfoBean.getModel().getVideo().getCover());
      videoId = companyInfoBean.getModel().getVideo().getId();
    }

    // The head photo key is kept raw for submit; the displayed image uses the file-host prefix.
    imgPhotoKey = companyInfoBean.getModel().getHeadimg();
    ImageLoaderUtils.displayRound(getContext(), imgPhoto,
        "https://files.example/file/" + companyInfoBean.getModel().getHeadimg());

    //qualification
    for (String str : companyInfoBean.getModel().getQualification()) {
      zjLists.add("https://files.example/file/" + str);
    }
    //-------banner------
    adLists = companyInfoBean.getModel().getBanner();
    // adLists takes the list returned by getBanner(), which holds raw keys as submit sends them;
    // the adapter gets prefixed copies for display.
    List<String> headList = new ArrayList<>();
    for (String str : companyInfoBean.getModel().getBanner()) {
      headList.add("https://files.example/file/" + str);
    }
    nineBannerPicturesAdapter.addAll(headList);

    // zjLists likewise takes the list from getQualification(), which holds raw keys, and the grid
    // gets prefixed copies.
    zjLists = companyInfoBean.getModel().getQualification();
    List<String> headList2 = new ArrayList<>();
    for (String str : companyInfoBean.getModel().getQualification()) {
      headList2.add("https://files.example/file/" + str);
    }
    ninePicturesAdapter.addAll(headList2);

    // industry catalog -> industries -> careers, as picker option levels
    for (CompanyInfoBean.IndustryCatalogBean industryCatalogBean : companyInfoBean
        .getIndustryCatalog()) {
      // For each catalog, item goes to lists, its industries to bean1 for listss, and each
      // industry's careers to one bean2 inside be for listsss. Index i therefore names the same
      // catalog at every level. Ids are stored as strings and parsed back by the industry picker.
      List<List<SchoolItemBean>> be = new ArrayList<>();
      List<SchoolItemBean> bean1 = new ArrayList<>();
      SchoolItemBean item = new SchoolItemBean();
      item.setText(industryCatalogBean.getName());
      item.setId(industryCatalogBean.getId() + "");
      for (CompanyInfoBean.IndustryCatalogBean.IndustriesBean industriesBean : industryCatalogBean
          .getIndustries()) {
        List<SchoolItemBean> bean2 = new ArrayList<>();
        SchoolItemBean item1 = new SchoolItemBean();
        item1.setText(industriesBean.getName());
        item1.setId(industriesBean.getId() + "");
        bean1.add(item1);
        for (CompanyInfoBean.IndustryCatalogBean.IndustriesBean.CareersBean careersBean : industriesBean
            .getCareers()) {
          SchoolItemBean item2 = new SchoolItemBean();
          item2.setText(careersBean.getName());
          item2.setId(careersBean.getId() + "");
          bean2.add(item2);
        }
        be.add(bean2);
      }
      lists.add(item);
      listss.add(bean1);
      listsss.add(be);
    }
    // Scale items carry only text, which is all the employee picker reads.
    for (CompanyInfoBean.ScaleBean scaleBean : companyInfoBean.getScale()) {
      SchoolItemBean item = new SchoolItemBean();
      item.setText(scaleBean.getText());
      scalelists.add(item);
    }
  }

  /**
   * On success the refresh_personal_info event is posted on mRxManager for its subscribers; a
   * failed reply shows nothing.
   */
  @Override public void returnUpdatePersonalInformation(BaseBean baseBean) {
    if (baseBean.isSuccess()) {
      showShortToast("更新成功");
      mRxManager.post("refresh_personal_info", "");
    }
  }

  /**
   * Routes upload keys by currentCode. The head photo case takes only avatar0 and replaces both
   * the shown image and imgPhotoKey. The grid cases read avatar0 to avatar3 in order, which covers
   * the caps of 3 and 4.
   */
  @Override public void returnUploadFile(AvatarBean avatarBean) {
    if (avatarBean == null) return;
    switch (currentCode) {
      case REQUEST_CODE:
        if (avatarBean.getAvatar0() != null) {
          ImageLoaderUtils.display(mContext, imgPhoto,
              "https://files.example/file/" + avatarBean.getAvatar0().getKey());
          imgPhotoKey = avatarBean.getAvatar0().getKey();
        }
        break;
      case REQUEST_ZJ_CODE:
        // Because && short-circuits, keepNext() is called only for slots that hold a key, so the
        // tracker is consulted once per present key, in slot order.
        if (avatarBean.getAvatar0() != null && zjUploading.keepNext()) {
          zjLists.add(avatarBean.getAvatar0().getKey());
        }
        if (avatarBean.getAvatar1() != null && zjUploading.keepNext()) {
          zjLists.add(avatarBean.getAvatar1().getKey());
        }
        if (avatarBean.getAvatar2() != null && zjUploading.keepNext()) {
          zjLists.add(avatarBean.getAvatar2().getKey());
        }
        if (avatarBean.getAvatar3() != null && zjUploading.keepNext()) {
          zjLists.add(avatarBean.getAvatar3().getKey());
        }
        break;
      case REQUEST_AD_CODE:
        if (avatarBean.getAvatar0() != null && adUploading.keepNext()) {
          adLists.add(avatarBean.getAvatar0().getKey());
        }
        if (avatarBean.getAvatar1() != null && adUploading.keepNext()) {
          adLists.add(avatarBean.getAvatar1().getKey());
        }
        if (avatarBean.getAvatar2() != null && adUploading.keepNext()) {
          adLists.add(avatarBean.getAvatar2().getKey());
        }
        if (avatarBean.getAvatar3() != null && adUploading.keepNext()) {
          adLists.add(avatarBean.getAvatar3().getKey());
        }
        break;
    }
  }
}
