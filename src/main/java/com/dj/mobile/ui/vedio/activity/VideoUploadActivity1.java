/*
 * Lets the user pick a cover image and a local video, then registers the video with the server and
 * uploads the files through the VOD upload client. A picked image is sent as multipart through the
 * presenter, and returnuploadFile stores the returned key and shows the preview. A picked video
 * from VideoFileListActivity sets its name and path, plays it in the video view and marks
 * isCreateFile. Save checks the title, file name and image key, then sends a RequireVideo;
 * returnuploadVideos takes the returned upload auth as securityToken and calls upload. The upload
 * client is created in initView, and it is paused, resumed and released by lifecycle callbacks and
 * by a NetWatchdog.
 */
package com.dj.mobile.ui.vedio.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig;
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;
import com.dj.core.commonutils.ImageLoaderUtils;
import com.dj.core.widget.swipebacklayout.SwipeBackActivity;
import com.dj.mobile.R;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.RequireVideo;
import com.dj.mobile.bean.VideoUploadBean;
import com.dj.mobile.ui.vedio.bean.VideoInfoEntity;
import com.dj.mobile.ui.vedio.contract.VideosContract;
import com.dj.mobile.ui.vedio.model.VideosModel;
import com.dj.mobile.ui.vedio.presenter.VideoUploadPresenter;
import com.dj.mobile.utils.NetWatchdog;
import com.dj.mobile.widget.MyVideoView;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Deprecated
public class VideoUploadActivity1 extends SwipeBackActivity<VideoUploadPresenter, VideosModel> implements VideosContract.UploadView {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.img_vedio)
    ImageView imgVedio;
    @Bind(R.id.ed_vedio_title)
    EditText edVedioTitle;
    @Bind(R.id.btn_add_vedio_pic)
    TextView btn_add_vedio_pic;
    @Bind(R.id.btn_add_vedio)
    TextView btn_add_vedio;
    @Bind(R.id.videoplayer)
    MyVideoView videoplayer;


    // 上传SDK客户端实例
    private VODSVideoUploadClientImpl vodsVideoUploadClient = null;
    /**
     * These four credential values feed the session builder in upload and also refreshSTSToken
     * when the token expires. upload stops with a toast if any of them is empty. Only
     * securityToken is reassigned, from the upload auth in returnuploadVideos.
     */
    private String accessKeyId = "YOUR_ACCESS_KEY_ID";
    private String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
    private String securityToken = "YOUR_SECURITY_TOKEN";
    private String expriedTime = "2018-01-05T12:31:08Z";
    /**
     * Set from the picked video in onActivityResult; upload requires it to name an existing file.
     */
    private String videoPath;
    /**
     * Holds the path of the last image in the picker result; upload requires it to exist on disk.
     */
    private String imagePath;

    /**
     * Stays null here and is passed to the session builder as is.
     */
    private String requestID = null;


    /**
     * Rebuilt on every upload call.
     */
    private VodSessionCreateInfo vodSessionCreateInfo;
    /**
     * Whole percent, 0 to 100, written by the upload progress callback and read by the handler.
     */
    private long progress;
    /**
     * Becomes true once a video has been picked and is never reset. upload checks it before
     * touching videoPath.
     */
    private boolean isCreateFile;
    private String filename;
    /**
     * Cover key returned by the image upload; save refuses to proceed while it is empty.
     */
    private String imageKey;

    @Override
    public int getLayoutId() {
        return R.layout.act_vedio_upload;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model, so its results come back through the return
        // methods below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        OSSLog.enableLog();
        // The client must be created and initialised before the watchdog listener below can pause
        // or resume it.
        vodsVideoUploadClient = new VODSVideoUploadClientImpl(getContext());
        vodsVideoUploadClient.init();
        netWatchdog = new NetWatchdog(this);
        // A lost connection pauses the upload, and a reconnection resumes it.
        netWatchdog.setNetConnectedListener(new NetWatchdog.NetConnectedListener() {
            @Override
            public void onReNetConnected(boolean isReconnect) {
                if (vodsVideoUploadClient != null) {
                    vodsVideoUploadClient.resume();
                }
            }

            @Override
            public void onNetUnConnected() {
                vodsVideoUploadClient.pause();
            }
        });
        // Paired with stopWatch in onDestroy.
        netWatchdog.startWatch();
    }



    /**
     * Runs only after returnuploadVideos has supplied securityToken. Save already requires
     * imageKey, which exists only after an image was picked, so imagePath is set on that path.
     */
    private void upload() {
        // Checked first because videoPath is still null until a video is picked, and new
        // File(null) below would throw.
        if(!isCreateFile){
            Toast.makeText(getContext(),"Please Wait, The videoPath and imagePath is null",Toast.LENGTH_LONG).show();
            return;
        }
        if (StringUtil.isEmpty(accessKeyId)) {
            Toast.makeText(getContext(),"The specified parameter accessKeyId cannot be null",Toast.LENGTH_LONG).show();
            return;
        } else if (StringUtil.isEmpty(accessKeySecret)) {
            Toast.makeText(getContext(),"The specified parameter \"accessKeySecret\" cannot be null",Toast.LENGTH_LONG).show();
            return;
        } else if (StringUtil.isEmpty(securityToken)) {
            Toast.makeText(getContext(),"The specified parameter \"securityToken\" cannot be null",Toast.LENGTH_LONG).show();
            return;
        } else if (StringUtil.isEmpty(expriedTime)) {
            Toast.makeText(getContext(),"The specified parameter \"expriedTime\" cannot be null",Toast.LENGTH_LONG).show();
            return;
        } else if (!new File(videoPath).exists()) {
            Toast.makeText(getContext(),"The specified parameter \"videoPath\" file not exists",Toast.LENGTH_LONG).show();
            return;
        } else if (!new File(imagePath).exists()) {
            Toast.makeText(getContext(),"The specified parameter \"imagePath\" file not exists",Toast.LENGTH_LONG).show();
            return;
        }

        // 创建上传任务的http配置
        VodHttpClientConfig vodHttpClientConfig = new VodHttpClientConfig.Builder()
                .setMaxRetryCount(2)
                .setConnectionTimeout(15 * 1000)
                .setSocketTimeout(15 * 1000)
                .build();

        // The VOD title is the video's file name, so /sdcard/a/clip.mp4 gives "clip.mp4". The
        // title typed in edVedioTitle goes only to the server request in onViewClicked.
        SvideoInfo svideoInfo = new SvideoInfo();
        svideoInfo.setTitle(new File(videoPath).getName());
        svideoInfo.setDesc("");
        svideoInfo.setCateId(1);

        // The session bundles both file paths, the four credential values and the HTTP config, and
        // asks for transcoding.
        vodSessionCreateInfo = new VodSessionCreateInfo.Builder()
                .setImagePath(imagePath)
                .setVideoPath(videoPath)
                .setAccessKeyId(accessKeyId)
                .setAccessKeySecret(accessKeySecret)
                .setSecurityToken(securityToken)
                .setExpriedTime(expriedTime)
                .setRequestID(requestID)
                .setIsTranscode(true)
                .setSvideoInfo(svideoInfo)
                .setVodHttpClientConfig(vodHttpClientConfig)
                .build();

        // Success, failure and retry are only logged; nothing on screen changes when the upload
        // ends.
        vodsVideoUploadClient.uploadWithVideoAndImg(vodSessionCreateInfo, new VODSVideoUploadCallback() {
            @Override
            public void onUploadSucceed(String videoId, String imageUrl) {
                Log.d(TAG, "onUploadSucceed"+"videoId:" + videoId+"imageUrl"+imageUrl);

            }

            @Override
            public void onUploadFailed(String code, String message) {
                Log.d(TAG, "onUploadFailed"+"code" + code + "message" + message);
            }

            @Override
            public void onUploadProgress(long uploadedSize, long totalSize) {
                // Multiplying before dividing keeps the percent precise; for example, 512 of 2048
                // bytes gives 51200 / 2048 = 25.
                long p = uploadedSize * 100 / totalSize;
                Log.d(TAG, "onUploadProgress"+p);
                progress = p;
                // Passes the value to the handler instead of handling it in the SDK callback.
                handler.sendEmptyMessage(0);
            }


            @Override
            public void onSTSTokenExpried() {
                Log.d(TAG, "onSTSTokenExpried");
                // Re-submits the same stored four values; securityToken here is the last upload
                // auth from the server.
                vodsVideoUploadClient.refreshSTSToken(accessKeyId, accessKeySecret, securityToken, expriedTime);
            }

            @Override
            public void onUploadRetry(String code, String message) {
                Log.d(TAG, "onUploadRetry"+"code" + code + "message" + message);
            }

            @Override
            public void onUploadRetryResume() {
                Log.d(TAG, "onUploadRetryResume");
            }
        });
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * messages run there. Only the progress field is logged, and the message content is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.d(TAG, "progress:" + progress);
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // The upload is paused while the screen is in the background, and onResume continues it.
        vodsVideoUploadClient.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        vodsVideoUploadClient.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the upload client and stops the network watch, ending both when the activity is
        // destroyed.
        vodsVideoUploadClient.release();
        netWatchdog.stopWatch();
    }

    private NetWatchdog netWatchdog;
    /**
     * REQUEST_CODE and REQUEST_VIDEO_CODE let onActivityResult tell the image picker apart from
     * the video list.
     */
    private static final int REQUEST_CODE = 120;
    private static final String TAG = "VideoUploadActivity";
    private static final int REQUEST_VIDEO_CODE = 121;

    /**
     * Adapts the picker's image display to ImageLoaderUtils.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            ImageLoaderUtils.display(context, imageView, path);
        }
    };

    /**
     * Opens the picker for exactly one image, with a camera entry first; the result comes back to
     * onActivityResult under REQUEST_CODE.
     */
    private void choosePhoto() {
        ImgSelConfig config = new ImgSelConfig.Builder(loader)
                // 是否多选
                .multiSelect(false)
                // 确定按钮背景色
                .btnBgColor(Color.TRANSPARENT)
                // 标题背景色
                .titleBgColor(ContextCompat.getColor(this, R.color.main_color))
                // 状态栏颜色
                .statusBarColor(ContextCompat.getColor(this, R.color.main_color))
                // 返回图标ResId
                .backResId(R.drawable.ic_arrow_back)
                .title("图片")
                // 第一个是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(1)
                .build();

        // 跳转到图片选择器
        ImgSelActivity.startActivity(this, config, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra("result");
            Map<String, RequestBody> requestBodyMap = new HashMap<>();
            File file;
            // Each part name carries the file name inside the Content-Disposition header. For
            // photo.png it becomes avatar0"; filename="photo.png, and the "avatar0" part is what
            // returnuploadFile reads back. Every file is sent as image/png.
            for (int i = 0; i < result.size(); i++) {
                file = new File(result.get(i));
                RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
                requestBodyMap.put("avatar" + i + "\"; filename=\"" + file.getName(), body);
                imagePath=result.get(i);
            }
            // The server's answer arrives at returnuploadFile.
            mPresenter.requireUploadFile(requestBodyMap);
        }else if(requestCode==REQUEST_VIDEO_CODE&&resultCode==RESULT_OK){
            // The video list returns its pick as a VideoInfoEntity under "video_data".
            VideoInfoEntity videoInfoEntity= (VideoInfoEntity) data.getSerializableExtra("video_data");
            filename = videoInfoEntity.getName();
            videoPath= videoInfoEntity.getPath();
            // Hides the add button and lets the user play back the chosen file through a
            // MediaController.
            btn_add_vedio.setVisibility(View.GONE);
            MediaController mediaController = new MediaController(this);
            videoplayer.setVideoPath(videoPath);
            mediaController.setMediaPlayer(videoplayer);
            videoplayer.setMediaController(mediaController);
            // Set last, after the path is stored, so upload finds videoPath filled.
            isCreateFile=true;
        }
    }
    @OnClick({R.id.btn_right_action, R.id.btn_save, R.id.btn_cancle,R.id.btn_add_vedio_pic,R.id.btn_add_vedio})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The right action and cancel buttons are bound but do nothing.
            case R.id.btn_right_action:
            case R.id.btn_cancle:
                break;
            case R.id.btn_add_vedio_pic:
                choosePhoto();
                break;
            case R.id.btn_add_vedio:
                startActivityForResult(VideoFileListActivity.class,REQUEST_VIDEO_CODE);
                break;
            case R.id.btn_save:
                // The checks run in this order, and the first empty value shows its toast and
                // stops the save; the title is trimmed before both the check and the request.
                if (TextUtils.isEmpty(edVedioTitle.getText().toString().trim())) {
                    showShortToast(R.string.video_title_no_null);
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
                RequireVideo requireVideo = new RequireVideo();
                requireVideo.cover = imageKey;
                requireVideo.fileName = filename;
                requireVideo.title = edVedioTitle.getText().toString().trim();
                // The server reply comes back in returnuploadVideos, which starts the actual file
                // upload.
                mPresenter.uploadVideosDataRequest(requireVideo);
                break;
        }
    }


    @Override
    public void returnuploadVideos(VideoUploadBean videoUploadBean) {
        // A null reply is ignored, so no upload starts.
        if (null != videoUploadBean) {
            securityToken=videoUploadBean.getUploadAuth();
            upload();
        }

    }

    @Override
    public void returnEditVideos(BaseBean baseBean) {
    }

    @Override
    public void returnuploadFile(AvatarBean avatarBean) {
        if (null != avatarBean) {
            // Reads avatar0 because onActivityResult names the single part "avatar0". It then
            // swaps the add button for the image preview.
            imageKey = avatarBean.getAvatar0().getKey();
            imgVedio.setVisibility(View.VISIBLE);
            btn_add_vedio_pic.setVisibility(View.GONE);
            ImageLoaderUtils.display(getContext(), imgVedio, avatarBean.getAvatar0().getUrl());
        }
    }

    @Override
    public void showLoading(String procotol) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void stopLoading() {

    }
}
