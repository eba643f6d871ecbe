/*
 * Lets the user pick a local video and a cover image, uploads the video to Alibaba Cloud VOD, then
 * publishes its title, cover and visibility. Choosing a video copies it into the cache directory
 * and sends its thumbnail through the presenter. returnuploadFile stores the cover key and calls
 * save, whose response, returnuploadVideos, brings the video id and upload credentials and starts
 * a VODUploadClientImpl watched by a NetWatchdog. Upload callbacks post to handler to show the
 * result. Publishing checks the title, video id, upload state and cover key, then calls
 * requireEditVideos, and returnEditVideos closes the screen on success.
 */
package com.dj.mobile.ui.vedio.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.vod.upload.ResumableVODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.common.UploadStateType;
import com.alibaba.sdk.android.vod.upload.common.VodUploadStateType;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;
import com.dj.core.base.ChoocePicActivity;
import com.dj.core.commonutils.ACache;
import com.dj.core.commonutils.ImageLoaderUtils;
import com.dj.core.compressorutils.Compressor;
import com.dj.core.compressorutils.FileUtil;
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
import com.dj.mobile.widget.VedioUploadLayout;
import com.githang.statusbar.StatusBarCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VideoUploadActivity extends ChoocePicActivity<VideoUploadPresenter, VideosModel>
        implements VideosContract.UploadView{
    private static final String TAG = "VideoUploadActivity";
    @Bind(R.id.btn_right_action)
    TextView btnRightAction;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ed_vedio_title)
    EditText edVedioTitle;
    @Bind(R.id.switch_show)
    Switch switchShow;
    @Bind(R.id.btn_chooces_vedio)
    VedioUploadLayout btnChoocesVedio;
    @Bind(R.id.img_head)
    ImageView imgHead;

    /*************** 阿里云视频上传相关 *****************************/
    //相关中间值
    private String accessKeyId = "YOUR_ACCESS_KEY_ID";
    private String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
    private String secretToken = "YOUR_SECURITY_TOKEN";
    private String expireTime = "2018-01-05T12:31:08Z";
    /**
     * Cover key from the latest image upload response, from the video thumbnail (avatar0) or a
     * chosen photo (avatar1), whichever answered last; publishing is refused while it is empty.
     */
    private String imageKey;
    /**
     * Path of the cache copy of the chosen video; the uploader reads this copy, and
     * returnuploadVideos starts nothing while it is null.
     */
    private String fileresult;
    /**
     * Original path of the chosen video, used only to open the playback preview.
     */
    private String videoPath;
    private String imagePath;

    /**
     * Replaced for each new upload; onRetry and onStop stop it and set it to null.
     */
    private VODUploadClientImpl uploader;
    // Watches the network for the current upload; stopped when another upload starts or the screen closes.
    private NetWatchdog netWatchDog;
    private ResumableVODUploadCallback callback;

    /**
     * Request codes let onActivityResult tell the cover photo picker (120) from the video list
     * (122).
     */
    private final static int REQUEST_CODE = 120;
    private static final int REQUEST_VIDEO_CODE = 122;
    /**
     * Current time in milliseconds followed by the picked file's name, e.g. 12345 and clip.mp4
     * give 12345clip.mp4, so repeated picks get distinct cache names.
     */
    private String filename;
    private String requestID = null;
    /**
     * True from uploader.start until a success message, onStop or onRetry; while true, publishing
     * is refused and closing asks for confirmation.
     */
    private boolean startUpload;
    /**
     * 1 when the show switch is on, 0 when off; sent as ishow by save and by publishing.
     */
    private int isShow = 0;
    private VideoInfoEntity videoInfoEntity;
    /**
     * Stays -1 until returnuploadVideos receives an id; publishing refuses -1.
     */
    private int videoId = -1;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this ,mModel);
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.login_close);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("发布视频");
        btnRightAction.setText("发布");
        title.setTextColor(getResources().getColor(R.color.black));
        btnRightAction.setTextColor(getResources().getColor(R.color.black));

        // Turns on SDK logging so the OSSLog calls in the upload callback are written out.
        OSSLog.enableLog();

        switchShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    isShow = 1;
                }else{
                    isShow = 0;
                }
            }
        });

        // Handles the video area's actions: pick a video, preview it, retry by picking again, or
        // stop the running upload.
        btnChoocesVedio.setOnIVedioCallBack(new VedioUploadLayout.IVedioCallBack() {
            @Override
            public void onChooceVideo() {
                startActivityForResult(VideoFileListActivity.class,REQUEST_VIDEO_CODE);
            }

            @Override
            public void onPlay() {
                if(videoPath !=null){

                    Bundle bundle = new Bundle();
                    bundle.putString("video_play_rul", videoPath);
                    startActivity(VideoSigPlayActivity.class ,bundle );
                }
            }

            @Override
            public void onRetry() {
                // The picker opens first; the old uploader is torn down at once, and the next pick
                // starts a fresh one through the normal chain.
                startActivityForResult(VideoFileListActivity.class,REQUEST_VIDEO_CODE);
                if(uploader != null){
                    uploader.clearFiles();
                    uploader.stop();
                    uploader = null;
                    startUpload = false;
                }
            }

            @Override
            public void onStop() {
                // Stopping also drops the callback and clears startUpload, so publishing is no
                // longer blocked by this upload.
                if(uploader != null){
                    uploader.clearFiles();
                    uploader.stop();
                    uploader = null;
                    callback = null;
                    startUpload = false;
                }
            }
        });
    }

    private VodInfo getVodInfo(){
        VodInfo vodInfo = new VodInfo();
        // An empty title box falls back to filename, e.g. an empty box and file 12345clip.mp4 give
        // the title 12345clip.mp4.
        vodInfo.setTitle(TextUtils.isEmpty(edVedioTitle.getText().toString())?filename: edVedioTitle.getText().toString());
        vodInfo.setFileName(filename);
        vodInfo.setIsShowWaterMark(false); //可选字段
        vodInfo.setPriority(7);  //可选字段
        return vodInfo;
    }
    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_vedio_upload;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cover photo branch: the first selected path is shown at once, then compressed and
        // uploaded under the part key avatar1.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<String> result = data.getStringArrayListExtra("result");
                ImageLoaderUtils.display(getContext(), imgHead , result.get(0));
                Map<String, RequestBody> params = new HashMap<>();
                File file = new File(result.get(0));
                //压缩图片
                File compressedImageFile = Compressor.getDefault(getContext()).compressToFile(file);
                RequestBody vehicle_front_img = RequestBody.create(MediaType.parse("image/png"), compressedImageFile);
                // The quote marks close the part name and add a filename attribute when the key is
                // placed inside a form-data name, e.g. c.jpg gives avatar1"; filename="c.jpg".
                params.put("avatar1" + "\"; filename=\"" + compressedImageFile.getName(), vehicle_front_img);
                imagePath = result.get(0);
                mPresenter.requireUploadFile(params);
            }
        }else if(requestCode == REQUEST_VIDEO_CODE && resultCode == RESULT_OK){
            // Video branch: reads the chosen entry, names and copies it into the cache, and shows
            // its thumbnail.
            videoInfoEntity= (VideoInfoEntity) data.getSerializableExtra("video_data");
            filename = System.currentTimeMillis()+videoInfoEntity.getName() ;
            videoPath = videoInfoEntity.getPath();

            fileresult = getCacheDir().getAbsolutePath() + "/" + filename;
            FileUtil.copyFile(videoPath, fileresult);
            btnChoocesVedio.chooceOkLocal(videoInfoEntity.getUri_thumb());
            // Only a thumbnail upload (avatar0) leads to save, so without a thumbnail no upload
            // record is requested and the video is never sent.
            if(videoInfoEntity.getUri_thumb() != null){
                Map<String, RequestBody> params = new HashMap<>();
                File file = new File(videoInfoEntity.getUri_thumb());
                RequestBody vehicle_front_img = RequestBody.create(MediaType.parse("image/png"), file);
                params.put("avatar0" + "\"; filename=\"" + file.getName(), vehicle_front_img);
                mPresenter.requireUploadFile(params);
                ImageLoaderUtils.display(getContext(), imgHead , videoInfoEntity.getUri_thumb());
            }

        }
    }
    @Override
    public void returnuploadVideos(final VideoUploadBean videosBean) {
        // Receives the server's record for the video; it runs only after save, with both the
        // response and the cache copy present.
        if(videosBean!=null){
            if(fileresult != null){
                videoId = videosBean.getVideo_id();
                // Stops any earlier upload before replacing it, so two uploaders never send at
                // once.
                if(uploader != null){
                    uploader.clearFiles();
                    uploader.stop();
                }
                uploader = new VODUploadClientImpl(getContext());
                // Part size in bytes; a 5,120,000-byte file goes up in 10 parts of 512,000.
                uploader.setPartSize(512000);
                callback = new ResumableVODUploadCallback() {
                    @Override
                    public void onUploadFinished(UploadFileInfo fileInfo, VodUploadResult result) {
                        super.onUploadFinished(fileInfo, result);
                    }

                    @Override
                    public void onUploadFailed(UploadFileInfo fileInfo, String code, String message) {
                        OSSLog.logError("onfailed ------------------ "+fileInfo.getFilePath() +" "+code+" "+message);
                        android.os.Message msg = new android.os.Message();
                        msg.what = FAILED;
                        msg.obj = code;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onUploadProgress(UploadFileInfo fileInfo, long uploadedSize, long totalSize) {
                        OSSLog.logDebug("onProgress ------------------ " + fileInfo.getFilePath() + " " + uploadedSize + " " + totalSize);
                        // Total size comes before uploaded size in this call.
                        btnChoocesVedio.updateProgress(totalSize,uploadedSize);
                    }

                    @Override
                    public void onUploadTokenExpired() {
                        OSSLog.logError("onExpired ------------- ");
                    }

                    @Override
                    public void onUploadRetry(String code, String message) {
                        OSSLog.logError("onUploadRetry ----------- -- " );
                    }

                    @Override
                    public void onUploadStarted(UploadFileInfo fileInfo) {
                        super.onUploadStarted(fileInfo);
                        uploader.setUploadAuthAndAddress(fileInfo, videosBean.getUploadAuth(),videosBean.getUploadAddress());
                    }

                    @Override
                    public void onUploadSucceed(UploadFileInfo fileInfo) {
                        super.onUploadSucceed(fileInfo);
                        // A SUCCESS status sends what 4; any other status sends what 5 with the
                        // status as obj, which the handler shows as a failure because FAILED is 5.
                        if(fileInfo.getStatus() == UploadStateType.SUCCESS){
                            android.os.Message msg = new android.os.Message();
                            msg.what = FINISHED;
                            handler.sendMessage(msg);
                        }else{
                            android.os.Message msg = new android.os.Message();
                            msg.what = 5;
                            msg.obj = fileInfo.getStatus();
                            handler.sendMessage(msg);
                        }
                    }
                };
                //初始化
                uploader.init(callback);
                // Only one watchdog is active: the old one is stopped before the new one is
                // created.
                if (netWatchDog != null) {
                    netWatchDog.stopWatch();
                }
                netWatchDog =new NetWatchdog(VideoUploadActivity.this);
                netWatchDog.setNetConnectedListener(new NetWatchdog.NetConnectedListener() {
                    @Override
                    public void onReNetConnected(boolean isReconnect) {
                        // Resumes only a paused upload and pauses only a running one, so network
                        // flapping leaves stopped or finished uploads alone.
                        if(uploader != null && uploader.getStatus() == VodUploadStateType.PAUSED){
                            uploader.resume();
                        }
                    }
                    @Override
                    public void onNetUnConnected() {
                        if(uploader != null && uploader.getStatus() == VodUploadStateType.STARTED){
                            uploader.pause();
                        }
                    }
                });
                netWatchDog.startWatch();
                // Queues the cache copy with its title and name info, starts the transfer, and
                // marks the screen busy.
                uploader.addFile(fileresult, getVodInfo());
                uploader.start();
                startUpload = true;
            }
        }
    }
    private Random random = new Random();

    @Override
    public void returnuploadFile(AvatarBean fileBean) {
        if(fileBean.getAvatar0() !=null){
            imageKey = fileBean.getAvatar0().getKey();
            save();
        }
        if(fileBean.getAvatar1() !=null){
            imageKey = fileBean.getAvatar1().getKey();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // While uploading, the negative button (确定) stops the upload and closes the screen,
            // and the positive button (取消) only dismisses the dialog.
            if(startUpload){
                new AlertDialog.Builder(getContext())
                        .setMessage("是否放弃此次编辑？")
                        .setTitle("系统提示")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                uploader.clearFiles();
                                uploader.stop();
                                finish();
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                dialog.dismiss();
                            }
                        })
                        .show();

            }else{
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Message codes read by handler.
     */
    public static final int FINISHED = 4;
    public static final int FAILED = 5;
    public static final int UPLOADPROGRESS = 6;
    //在Activity中定义一个handler，可以方便的转跳到UI线程，更新UI或者展示Toast等。
    final Handler handler = new Handler(){
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FINISHED:
                    showShortToast("视频上传成功");
                    btnChoocesVedio.uploadSuccess();
                    // Clearing the flag lets the publish checks pass once the video is up.
                    startUpload = false;
                    break;
                case FAILED:
                    // startUpload stays true, so publishing stays refused until the user retries
                    // or stops.
                    showShortToast("上传失败，请重新上传..." + msg.obj);
                    btnChoocesVedio.uploadFaile();
                    break;
            }
        }
    };
    @Override
    public void returnEditVideos(BaseBean baseBean) {
        // Only a successful response returns RESULT_OK and closes the screen; otherwise nothing
        // happens.
        if(baseBean.isSuccess()){
            showShortToast("发布成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick({R.id.btn_right_action, R.id.img_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_head:
                chooseSimplePhoto(REQUEST_CODE);
                break;
            case R.id.btn_right_action:
                // Checks run in order: title, video id, no running upload, cover key; only the
                // first failing one shows its toast.
                if(TextUtils.isEmpty(edVedioTitle.getText().toString().trim())){
                    showShortToast(R.string.video_title_no_null);
                    return;
                }
                if(videoId == -1){
                    showShortToast(R.string.video_no_null);
                    return;
                }
                if(startUpload){
                    showShortToast(R.string.video_uploading);
                    return;
                }

                if(TextUtils.isEmpty(imageKey)){
                    showShortToast(R.string.imagekey_no_null);
                    return;
                }
                // Publishing sends the server's video id rather than the file name, so it relies
                // on returnuploadVideos having run.
                final RequireVideo videoReq = new RequireVideo();
                videoReq.cover = imageKey;
                videoReq.id = videoId;
                videoReq.ishow = isShow;
                videoReq.title = edVedioTitle.getText().toString().trim();
                // City code comes from the local ACache under the key city_code.
                videoReq.baidu_city_code = ACache.get(getContext()).getAsString("city_code");
                mPresenter.requireEditVideos(videoReq);
                break;
        }
    }
    /**
     * Asks the server for an upload record for filename, with the cover key, visibility and title
     * (filename when the box is empty); the reply arrives at returnuploadVideos.
     */
    private void save (){
        RequireVideo videoReq = new RequireVideo();
        videoReq.cover = imageKey;
        videoReq.fileName =  filename;
        videoReq.ishow = isShow;
        videoReq.title= TextUtils.isEmpty(edVedioTitle.getText().toString())?filename: edVedioTitle.getText().toString();
        videoReq.baidu_city_code = ACache.get(getContext()).getAsString("city_code");
        mPresenter.uploadVideosDataRequest(videoReq);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops network watching so the listener no longer pauses or resumes the uploader after
        // the screen closes.
        if (netWatchDog != null) {
            netWatchDog.stopWatch();
        }
    }
}
