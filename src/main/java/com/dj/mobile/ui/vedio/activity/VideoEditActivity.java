/*
 * Edits one video. initView fills in the title and keeps the current cover key. Picking a picture
 * compresses and uploads it at once, and returnuploadFile swaps in the server's key. Saving sends
 * the id, trimmed title, cover key and ishow to the presenter, and returnEditVideos closes the
 * screen. The uploading flag is set before an upload and cleared by its result or by any error,
 * and it blocks saving while an upload runs.
 */
package com.dj.mobile.ui.vedio.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dj.core.base.ChoocePicActivity;
import com.dj.core.commonutils.ImageLoaderUtils;
import com.dj.core.compressorutils.Compressor;
import com.dj.mobile.R;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.RequireVideo;
import com.dj.mobile.bean.VideosBean;
import com.dj.mobile.ui.vedio.contract.VideosContract;
import com.dj.mobile.ui.vedio.model.VideosModel;
import com.dj.mobile.ui.vedio.presenter.VideoEditPresenter;
import com.githang.statusbar.StatusBarCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 编辑视频: changes the title and the cover of one of my videos (extra "video_bean"), then closes
 * with RESULT_OK.
 */
public class VideoEditActivity extends ChoocePicActivity<VideoEditPresenter, VideosModel>
        implements VideosContract.EditView {
    /**
     * Request code for the picture chooser, checked in onActivityResult.
     */
    private static final int REQUEST_CODE = 120;
    private VideosBean.DataBean videoBean;
    private EditText edVedioTitle;
    private ImageView imgHead;
    /**
     * Cover key sent on save, which stays the video's own cover until an upload succeeds.
     */
    private String imageKey;
    /**
     * True from the start of an upload until returnuploadFile or showErrorTip.
     */
    private boolean uploading;

    @Override
    public int getLayoutId() {
        return R.layout.act_video_edit;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.main_color));
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.title)).setText("编辑视频");
        TextView btnRightAction = (TextView) findViewById(R.id.btn_right_action);
        btnRightAction.setText("保存");
        edVedioTitle = (EditText) findViewById(R.id.ed_vedio_title);
        imgHead = (ImageView) findViewById(R.id.img_head);

        // The caller has to put a VideosBean.DataBean under "video_bean", since the lines below
        // read it at once.
        videoBean = (VideosBean.DataBean) getIntent().getSerializableExtra("video_bean");
        edVedioTitle.setText(videoBean.getTitle());
        // Keeps the old cover, so a save without a new picture sends it unchanged.
        imageKey = videoBean.getCover();

        imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a one-picture chooser, whose answer comes back to onActivityResult with
                // REQUEST_CODE.
                chooseSimplePhoto(REQUEST_CODE);
            }
        });
        btnRightAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A save during an upload would send the old key, so it is refused with a toast.
                if (uploading) {
                    showShortToast("封面上传中，请稍候");
                    return;
                }
                RequireVideo videoReq = new RequireVideo();
                videoReq.id = videoBean.getId();
                // The title is not checked, so an empty one is sent as is.
                videoReq.title = edVedioTitle.getText().toString().trim();
                videoReq.cover = imageKey;
                // ishow is sent unchanged from the video.
                videoReq.ishow = videoBean.getIshow();
                mPresenter.requireEditVideos(videoReq);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // The chooser returns paths under "result", and only the first is used.
            ArrayList<String> result = data.getStringArrayListExtra("result");
            // The picture shows at once, before its upload is done.
            ImageLoaderUtils.display(getContext(), imgHead, result.get(0));
            // The compressed file is uploaded, not the picked original.
            File compressed = Compressor.getDefault(getContext()).compressToFile(new File(result.get(0)));
            Map<String, RequestBody> params = new HashMap<>();
            // The key puts a filename into the part header. Example: a compressed file a.png gives
            // a part with name="avatar0"; filename="a.png".
            params.put("avatar0" + "\"; filename=\"" + compressed.getName(),
                    RequestBody.create(MediaType.parse("image/png"), compressed));
            // Set before the request, so a save right after a pick is already blocked.
            uploading = true;
            mPresenter.requireUploadFile(params);
        }
    }

    @Override
    public void returnuploadFile(AvatarBean avatarBean) {
        // The reply's avatar0 entry matches the part name sent in onActivityResult.
        imageKey = avatarBean.getAvatar0().getKey();
        uploading = false;
    }

    @Override
    public void returnEditVideos(BaseBean baseBean) {
        showShortToast("修改成功");
        // RESULT_OK tells the caller the video changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showErrorTip(String msg) {
        // Any error also ends the upload state, so saving works again with the last good key.
        uploading = false;
        showShortToast(msg);
    }
}
