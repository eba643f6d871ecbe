/*
 * Lets the user compose and publish a news item in one of two modes held in type_id: pictures with
 * text (1) or a video with a cover picture (2). Picked pictures come back through
 * onActivityResult, are shown in the grid and sent to the presenter. returnuploadFile then
 * collects the server's keys into business in grid order, while uploading tracks batches still in
 * flight. In picture mode, publishing goes straight to submit. In video mode, saveVideo asks the
 * server for upload credentials, returnUploadVideo starts the resumable upload, and its finish
 * callback records video_id and calls submit. A successful publish posts a refresh event and
 * closes the screen.
 */
package com.dj.mobile.ui.news.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.vod.upload.ResumableVODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.common.VodUploadStateType;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;
import com.dj.core.base.ChoocePicActivity;
import com.dj.core.commonutils.ImageLoaderUtils;
import com.dj.core.commonwidget.NoScrollGridView;
import com.dj.mobile.R;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.NewEditBean;
import com.dj.mobile.bean.NewTypeBean;
import com.dj.mobile.bean.RequireNews;
import com.dj.mobile.bean.RequireVideo;
import com.dj.mobile.bean.VideoUploadBean;
import com.dj.mobile.ui.interaction.adapter.NinePicturesAdapter;
import com.dj.mobile.ui.news.contract.NewsContract;
import com.dj.mobile.ui.news.model.NewsModel;
import com.dj.mobile.ui.news.presenter.NewsUploadPresenter;
import com.dj.mobile.ui.vedio.activity.VideoFileListActivity;
import com.dj.mobile.ui.vedio.activity.VideoSigPlayActivity;
import com.dj.mobile.ui.vedio.bean.VideoInfoEntity;
import com.dj.mobile.utils.NetWatchdog;
import com.dj.mobile.utils.UploadingPictures;
import com.githang.statusbar.StatusBarCompat;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布新闻
 */
@Deprecated
public class NewsPublicActivity1 extends ChoocePicActivity<NewsUploadPresenter, NewsModel> implements NewsContract.UploadView {
    /**
     * The view binder sets each bound field when the layout is bound and sets it back to null on
     * unbind, so none is usable before bind or after unbind.
     */
    @Bind(R.id.btn_right_action)
    TextView btnRightAction;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ed_news_title)
    EditText edNewsTitle;
    @Bind(R.id.ed_news_subtitle)
    EditText edNewsSubtitle;
    @Bind(R.id.btn_image_or_text)
    TextView btnImageOrText;
    @Bind(R.id.btn_video)
    TextView btnVideo;
    @Bind(R.id.add_image)
    TextView addImage;
    @Bind(R.id.gridview)
    NoScrollGridView gridview;
    @Bind(R.id.tv_video)
    TextView tvVideo;
    @Bind(R.id.img_vedio)
    ImageView imgVedio;
    @Bind(R.id.btn_play)
    ImageView btnPlay;
    @Bind(R.id.btn_clear)
    ImageView btnClear;
    @Bind(R.id.fl_chooce)
    FrameLayout flChooce;
    @Bind(R.id.rl_add_video)
    LinearLayout rlAddVideo;
    @Bind(R.id.ed_news_content)
    EditText edNewsContent;

    private final static String TAG = "VideoUploadActivity";
    /**
     * Request code of the single-picture picker in choosePhoto. The grid's picker uses
     * REQUEST_CODE + 1 (121), and onActivityResult treats both codes the same way.
     */
    private static final int REQUEST_CODE = 120;
    /**
     * Request code of the video list screen, whose result carries a VideoInfoEntity under
     * "video_data".
     */
    private static final int REQUEST_VIDEO_CODE = 123;
    /**
     * Grid of picked pictures, built in initView with 4 as its limit argument. Its add and delete
     * callbacks keep business and uploading in step with it.
     */
    private NinePicturesAdapter ninePicturesAdapter;

    /**
     * Every upload() call creates a new client, and the network listener and the token refresh act
     * on whichever is current.
     */
    private VODUploadClientImpl uploader;
    // Watches the network for the current upload; stopped when another upload starts or the screen closes.
    private NetWatchdog netWatchdog;
    /**
     * Set in upload() before the client's init, which receives it.
     */
    private ResumableVODUploadCallback callback;
    /**
     * getVodUploadInfo overwrites these keys and the token from the token service's answer and
     * passes them to resumeWithToken. returnUploadVideo also stores the server's upload auth in
     * secretToken.
     */
    private String accessKeyId = "YOUR_ACCESS_KEY_ID";
    private String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
    private String secretToken = "YOUR_SECURITY_TOKEN";
    /** The server's upload credentials of the video, handed to the uploader when its transfer starts. */
    private VideoUploadBean videoUpload;
    /**
     * Expiration text from the same token answer, passed along with the keys.
     */
    private String expireTime = "2018-01-05T12:31:08Z";
    /**
     * Local path of the picked video, which upload() gives to the uploader.
     */
    private String videoPath;
    /**
     * Name of the picked video. saveVideo refuses to go on while it is empty, and the clear button
     * sets it to null.
     */
    private String filename;
    /**
     * Path of the last picture in the most recent picked batch, which getVodInfo uses as the
     * video's cover URL.
     */
    private String imagePath;
    /**
     * Key of the first picture (avatar0) in the latest upload answer, which saveVideo and submit
     * use as the video's cover.
     */
    private String imageKey;
    private String requestID = null;
    private VideoInfoEntity videoInfoEntity;
    /**
     * 1 means pictures with text and 2 means video. It picks both the publish path and the picture
     * limit of the grid picker.
     */
    private int type_id = 1;
    /**
     * Read from the "news_type" intent extra, and 0 when the extra is absent.
     */
    private int newsType;
    /**
     * Server keys of uploaded pictures in grid order. In picture mode submit copies them into the
     * news, and switching mode empties the list.
     */
    private List<String> business = new ArrayList<>();
    /**
     * Through keepNext, tells returnuploadFile whether each arriving key still belongs to a
     * picture in the grid, since a picture can be deleted before its upload answers.
     */
    private UploadingPictures uploading = new UploadingPictures();//上传中的图片
    /**
     * Stays -1 until a video upload finishes, and submit rejects video mode while it is -1.
     */
    private int video_id = -1;

    @Override
    public void initPresenter() {
        //初始化Presenter的view，model
        mPresenter.setVM(this, mModel);

    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(NewsPublicActivity1.this, getResources().getColor(R.color.white));
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        //给左上角图标的左边加上一个返回的图标
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.login_close);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("发布");
        btnRightAction.setText("发布");
        title.setTextColor(getResources().getColor(R.color.black));
        btnRightAction.setTextColor(getResources().getColor(R.color.black));
        OSSLog.enableLog();

        // The add tile opens the multi picker under REQUEST_CODE + 1 with the number already in
        // the grid. The limit is 1 in video mode, where the picture is the cover, and 4 otherwise.
        // With 3 pictures in picture mode the call is chooseMultiPhoto(121, 4, 3).
        ninePicturesAdapter = new NinePicturesAdapter(this, 4, new NinePicturesAdapter.OnClickAddListener() {
            @Override
            public void onClickAdd(int position) {
                if (type_id == 2) {
                    chooseMultiPhoto(REQUEST_CODE + 1, 1, ninePicturesAdapter.getPhotoCount());
                } else {
                    chooseMultiPhoto(REQUEST_CODE + 1, 4, ninePicturesAdapter.getPhotoCount());
                }

            }

            @Override
            public void onClickDel(int position) {
                // Removes the key at the same index as the deleted picture so the key list keeps
                // grid order; past the keys the picture is still uploading, and its key is dropped
                // when it comes.
                if (business.size() > 0 && position < business.size()) {
                    business.remove(position);
                } else {
                    // Example: with 2 keys held and a third picture still uploading, deleting grid
                    // position 2 calls drop(0), meaning the first picture still waiting for its
                    // key.
                    uploading.drop(position - business.size());
                }
            }
        });

        gridview.setAdapter(ninePicturesAdapter);
        // Starts in picture mode, with the picture tab selected, the video row hidden and the add
        // label showing 4.
        btnImageOrText.setSelected(true);
        btnVideo.setSelected(false);
        rlAddVideo.setVisibility(View.GONE);
        addImage.setText(String.format(getString(R.string.add_image), 4));

        if (getIntent() != null) {
            newsType = getIntent().getIntExtra("news_type", 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_new_public;
    }

    /**
     * Builds the metadata sent with the video: the trimmed title only when it is not blank,
     * category 1, processing on, no watermark, and imagePath as the cover URL.
     */
    private VodInfo getVodInfo() {
        VodInfo vodInfo = new VodInfo();
        if (!TextUtils.isEmpty(edNewsTitle.getText().toString().trim())) {
            vodInfo.setTitle(edNewsTitle.getText().toString().trim());
        }
        vodInfo.setCateId(1);
        vodInfo.setIsProcess(true);
        vodInfo.setCoverUrl(imagePath);
        vodInfo.setIsShowWaterMark(false);
        return vodInfo;
    }

    /**
     * 上传视频
     *
     */
    private void upload() {
        // Runs only after returnUploadVideo has stored the server's credentials in videoUpload,
        // which onUploadStarted reads. The callback is built first because init takes it.
        callback = new ResumableVODUploadCallback() {
            @Override
            public void onUploadTokenExpired() {
                OSSLog.logError("onExpired ------------- ");
                try {
                    // Fetches fresh keys asynchronously. The answer, not this call, resumes the
                    // upload through resumeWithToken.
                    getVodUploadInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUploadRetry(String code, String message) {
                OSSLog.logError("onUploadRetry ------------- ");
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                OSSLog.logDebug("onProgress ------------------ " + info.getFilePath() + " " + uploadedSize + " " + totalSize);

            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                OSSLog.logError("onfailed ------------------ " + info.getFilePath() + " " + code + " " + message);
                // Shows only a toast. The user can tap publish again, which repeats saveVideo and
                // starts a new upload with new credentials.
                showShortToast("上传失败，请重新上传...");

            }

            @Override
            public void onUploadStarted(UploadFileInfo info) {
                super.onUploadStarted(info);
                // Hands the server's upload auth and address for this file to the client as the
                // transfer begins.
                uploader.setUploadAuthAndAddress(info, videoUpload.getUploadAuth(), videoUpload.getUploadAddress());
            }

            @Override
            public void onUploadFinished(UploadFileInfo info, VodUploadResult result) {
                super.onUploadFinished(info, result);
                showShortToast("上传成功");
                // The news names the server's record of the video, not the upload service's id.
                // type_id is still 2 at this point, so submit() takes the video branch.
                video_id = videoUpload.getVideo_id();
                submit();
            }
        };

        uploader = new VODUploadClientImpl(getContext());
        // Part size is 512 * 1000 = 512000 bytes, so a 2,048,000-byte video goes up in four parts.
        uploader.setPartSize(512 * 1000);
        if (netWatchdog != null) {
            netWatchdog.stopWatch();
        }
        netWatchdog = new NetWatchdog(this);
        netWatchdog.setNetConnectedListener(new NetWatchdog.NetConnectedListener() {
            @Override
            public void onReNetConnected(boolean isReconnect) {
                // Resumes only a paused transfer, so a reconnect while idle or finished does
                // nothing. The pause below is its counterpart for a started transfer.
                if (uploader != null && uploader.getStatus() == VodUploadStateType.PAUSED) {
                    uploader.resume();
                }
            }

            @Override
            public void onNetUnConnected() {
                if (uploader != null && uploader.getStatus() == VodUploadStateType.STARTED) {
                    uploader.pause();
                }
            }
        });
        netWatchdog.startWatch();
        // Order matters: the callback is registered first, then the file is queued with its
        // metadata, and then start begins the transfer.
        uploader.init(callback);
        uploader.addFile(videoPath, getVodInfo());
        uploader.start();
        showShortToast("上传中...");
    }

    /**
     * 获取AK 入口
     *
     * @throws Exception
     */

    public void getVodUploadInfo() throws Exception {
        // Requests a temporary token over HTTP. enqueue returns at once, so this method ends
        // before any token exists, and the callbacks run on an OkHttp worker thread rather than
        // the UI thread.
        OkHttpClient client = new OkHttpClient.Builder().build();
        Request request = new Request.Builder().url("https://demo-vod.cn-shanghai.aliyuncs.com/voddemo/CreateSecurityToken?BusinessType=vodai&TerminalType=iphone&DeviceModel=FD394CE2-90EE-4D35-80A6-1A32D8FB77C5&UUID=x86_64&AppVersion=1.0.0").build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only logged, and no token is applied.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                if (!response.isSuccessful()) {
                    // A non-2xx answer ends the callback here, before any key is updated.
                    throw new IOException("Unexpected code " + response);
                }
                Headers responseHeaders = response.headers();
                for (int i = 0, size = responseHeaders.size(); i < size; i++) {
                    System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
                }
                try {
                    // Reads the body once as text and takes the four values from its
                    // SecurityTokenInfo object. optString does not throw on a missing key.
                    JSONObject obj = new JSONObject(body.string());
                    JSONObject result = obj.optJSONObject("SecurityTokenInfo");
                    accessKeyId = result.optString("AccessKeyId");
                    accessKeySecret = result.optString("AccessKeySecret");
                    secretToken = result.optString("SecurityToken");
                    expireTime = result.optString("Expiration");
                    //拿到之后更新
                    uploader.resumeWithToken(accessKeyId, accessKeySecret, secretToken, expireTime);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    /**
     * Lets the picker library draw thumbnails through the app's own image loading.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(final Context context, String path, ImageView imageView) {
          ImageLoaderUtils.display(context,imageView,path);
        }
    };

    private void choosePhoto() {
        // Allows single selection with the camera and at most one picture, and the result comes
        // back under REQUEST_CODE.
        ImgSelConfig config = new ImgSelConfig.Builder(loader)
                .multiSelect(false)
                .btnBgColor(Color.TRANSPARENT)
                .titleBgColor(ContextCompat.getColor(this, R.color.main_color))
                .statusBarColor(ContextCompat.getColor(this, R.color.main_color))
                .backResId(R.drawable.ic_arrow_back)
                .title("图片")
                .needCamera(true)
                .maxNum(1)
                .build();
        ImgSelActivity.startActivity(this, config, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both picture request codes share this branch, and it uses only a successful result that
        // has data.
        if ((requestCode == REQUEST_CODE||requestCode == REQUEST_CODE+1) && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            if (ninePicturesAdapter != null) {
                ninePicturesAdapter.addAll(pathList);
            }
            // Each picked file becomes one multipart part. The map key carries the field name
            // avatarN, numbered from 0 in pick order, together with the file name. This is the
            // same numbering that returnuploadFile reads back through getAvatar0 to getAvatar3.
            // Every file is sent as image/png whatever its format.
            Map<String, RequestBody> params = new HashMap<>();


            for (int i = 0; i < pathList.size(); i++) {
                File file = new File(pathList.get(i));
                RequestBody photo = RequestBody.create(MediaType.parse("image/png"), file);
                params.put("avatar" + i + "\"; filename=\"" + file.getName(), photo);
                imagePath = pathList.get(i);
            }
            // The batch size is recorded before the request goes out, so keepNext can match the
            // keys that come back, including those of pictures deleted meanwhile.
            uploading.add(pathList.size());
            mPresenter.requireUploadFile(params);

        } else if ((requestCode == REQUEST_VIDEO_CODE) && resultCode == RESULT_OK) {
            // A picked video only fills filename, videoPath and the thumbnail. Nothing is uploaded
            // until publish.
            videoInfoEntity = (VideoInfoEntity) data.getSerializableExtra("video_data");
            filename = videoInfoEntity.getName();
            videoPath = videoInfoEntity.getPath();
            flChooce.setVisibility(View.VISIBLE);
            imgVedio.setImageURI(Uri.parse(videoInfoEntity.getUri_thumb()));

        }
    }

    @Override
    public void returnPublicNews(BaseBean data) {
        // Posting "refresh_public_news" lets listeners on that event reload before this screen
        // closes.
        showShortToast("发布成功！");
        mRxManager.post("refresh_public_news", "");
        finish();

    }

    @Override
    public void returnEditNews(NewEditBean data) {

    }

    @Override
    public void returnNewType(NewTypeBean data) {

    }

    /**
     * Keys arrive in part order, avatar0 to avatar3, and each is appended to business only when
     * keepNext says its picture is still in the grid. Because of &&, keepNext is asked only for
     * keys present in the answer. imageKey takes avatar0's key even when that picture was deleted.
     * Example: in a batch of two with the first picture deleted meanwhile, only avatar1's key is
     * added.
     */
    @Override
    public void returnuploadFile(AvatarBean avatarBean) {

        if (avatarBean.getAvatar0() != null){
            if (uploading.keepNext()) business.add(avatarBean.getAvatar0().getKey());
            imageKey = avatarBean.getAvatar0().getKey();
        }
        if (avatarBean.getAvatar1() != null && uploading.keepNext()){
            business.add(avatarBean.getAvatar1().getKey());
        }
        if (avatarBean.getAvatar2() != null && uploading.keepNext()){
            business.add(avatarBean.getAvatar2().getKey());
        }
        if (avatarBean.getAvatar3() != null && uploading.keepNext()){
            business.add(avatarBean.getAvatar3().getKey());
        }
    }

    @Override
    public void returnUploadVideo(VideoUploadBean video) {
        // A null answer is ignored and leaves nothing to upload. Otherwise the credentials are
        // stored before upload() so that onUploadStarted can read them.
        if (video != null) {
            secretToken = video.getUploadAuth();
            videoUpload = video;
            upload();
        }
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @OnClick({R.id.btn_right_action, R.id.btn_image_or_text, R.id.btn_video, R.id.add_image, R.id.img_vedio, R.id.btn_clear, R.id.btn_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_right_action:
                // Video mode publishes through saveVideo, the credentials, the upload and its
                // finish callback, which then calls submit. Picture mode submits at once.
                if (type_id == 2) {
                    saveVideo();
                } else {
                    submit();

                }
                break;
            case R.id.btn_image_or_text:
                type_id = 1;
                btnImageOrText.setSelected(true);
                btnVideo.setSelected(false);
                rlAddVideo.setVisibility(View.GONE);
                addImage.setText(String.format(getString(R.string.add_image), 4));
                // Drops the keys collected for the other mode, and the add label shows the new
                // mode's limit.
                business.clear();
                break;
            case R.id.btn_video:
                type_id = 2;
                btnImageOrText.setSelected(false);
                btnVideo.setSelected(true);
                rlAddVideo.setVisibility(View.VISIBLE);
                addImage.setText(String.format(getString(R.string.add_image), 1));
                business.clear();
                break;
            case R.id.btn_add_vedio:
                startActivityForResult(VideoFileListActivity.class, REQUEST_VIDEO_CODE);
                break;
            case R.id.img_vedio:
                startActivityForResult(VideoFileListActivity.class, REQUEST_VIDEO_CODE);
                break;
            case R.id.btn_play:
                // Plays the picked file by its local path. Nothing happens before a video is
                // picked.
                if (videoInfoEntity != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("video_play_rul", videoInfoEntity.getPath());
                    startActivity(VideoSigPlayActivity.class, bundle);
                }
                break;
            case R.id.btn_clear:
                flChooce.setVisibility(View.GONE);
                imgVedio.setImageResource(R.drawable.addphoto);
                // Clearing filename makes saveVideo refuse until another video is picked.
                filename = null;
                break;


        }
    }


    /**
     * Checks the title, filename and imageKey in that order and stops with a toast at the first
     * one missing. It then asks the server for upload credentials for that title, file name and
     * cover key, and the answer comes back in returnUploadVideo.
     */
    private void saveVideo() {
        if (TextUtils.isEmpty(edNewsTitle.getText().toString().trim())) {
            showShortToast(R.string.news_title_no_null);
            return;
        }
        if (TextUtils.isEmpty(filename)) {
            showShortToast(R.string.filename_no_null);
            return;
        }
        if (TextUtils.isEmpty(imageKey)) {
            showShortToast(R.string.imagekey_no_null);
            return;
        }
        final RequireVideo requireVideo = new RequireVideo();
        requireVideo.cover = imageKey;
        requireVideo.fileName = filename;
        requireVideo.title = edNewsTitle.getText().toString().trim();
        mPresenter.requestUploadVideos(requireVideo);
    }

    /**
     * Reached from the publish tap in picture mode and from onUploadFinished in video mode.
     */
    private void submit() {
        if (TextUtils.isEmpty(edNewsTitle.getText().toString().trim())) {
            showShortToast(R.string.news_title_no_null);
            return;
        }
        if (type_id == -1) {
            showShortToast(R.string.news_type_id_no_null);
            return;
        }

        final RequireNews requireNews = new RequireNews();
        // Video mode needs both the cover key and the server's video id.
        if (type_id == 2) {
            if (TextUtils.isEmpty(imageKey)) {
                showShortToast(R.string.imagekey_no_null);
                return;
            }
            if (video_id == -1) {
                showShortToast(R.string.vedio_no_null);
                return;
            }
            requireNews.video_id = video_id;
            requireNews.image[0] = imageKey;
        } else {
            // Copies the keys in grid order, e.g. business ["k1", "k2"] gives image {"k1", "k2"}.
            // An empty list stops with a toast.
            if (business.size() > 0) {
                String[] image = new String[business.size()];
                for (int i = 0; i < business.size(); i++) {
                    image[i] = business.get(i);
                }
                requireNews.image = image;
            } else {
                showShortToast(R.string.news_iamge_no_null);
                return;
            }
        }
        requireNews.title = edNewsTitle.getText().toString().trim();
        // The news carries the mode as its type_id, plus the subtitle and content trimmed, which
        // may be empty.
        requireNews.type_id = type_id;
        requireNews.subtitle = edNewsSubtitle.getText().toString().trim();
        requireNews.desc = edNewsContent.getText().toString().trim();

        // The answer arrives in returnPublicNews.
        mPresenter.publicNews(requireNews);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (netWatchdog != null) {
            netWatchdog.stopWatch();
        }
    }
}
