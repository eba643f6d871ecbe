package com.dj.mobile.ui.vedio.activity;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.dj.core.commonutils.ImageLoaderUtils;
import com.dj.core.widget.swipebacklayout.SwipeBackActivity;
import com.dj.mobile.R;
import com.dj.mobile.ui.vedio.bean.VideoInfoEntity;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地视频列表: the video files of the device (the media store's), newest first. The one tapped goes
 * back to the caller as "video_data" with RESULT_OK.
 */
public class VideoFileListActivity extends SwipeBackActivity {
    public static final String VIDEO_DATA = "video_data";

    @Override
    public int getLayoutId() {
        return R.layout.act_video_file_list;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.main_color));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.title)).setText("选择视频");

        CommonRecycleViewAdapter<VideoInfoEntity> adapter =
                new CommonRecycleViewAdapter<VideoInfoEntity>(getContext(), R.layout.item_video_file) {
                    @Override
                    public void convert(ViewHolderHelper helper, VideoInfoEntity video) {
                        helper.setText(R.id.tv_title, video.getName());
                        ImageView photo = helper.getView(R.id.img_photo);
                        if (video.getUri_thumb() != null) {
                            ImageLoaderUtils.display(getContext(), photo, video.getUri_thumb());
                        }
                    }
                };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                Intent intent = new Intent();
                intent.putExtra(VIDEO_DATA, (VideoInfoEntity) item);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                return false;
            }
        });
        RecyclerView irc = (RecyclerView) findViewById(R.id.irc);
        irc.setLayoutManager(new LinearLayoutManager(getContext()));
        irc.setAdapter(adapter);
        adapter.replaceAll(loadVideos());
    }

    private List<VideoInfoEntity> loadVideos() {
        Map<String, String> thumbs = new HashMap<>();
        Cursor c = getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Thumbnails.VIDEO_ID, MediaStore.Video.Thumbnails.DATA}, null, null, null);
        if (c != null) {
            while (c.moveToNext()) {
                thumbs.put(c.getString(0), c.getString(1));
            }
            c.close();
        }
        List<VideoInfoEntity> videos = new ArrayList<>();
        c = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA},
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        if (c != null) {
            while (c.moveToNext()) {
                VideoInfoEntity video = new VideoInfoEntity();
                video.setName(c.getString(1));
                video.setPath(c.getString(2));
                video.setUri_thumb(thumbs.get(c.getString(0)));
                videos.add(video);
            }
            c.close();
        }
        return videos;
    }
}
