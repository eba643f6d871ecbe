/*
 * Lists the device's video files from the media store, newest added first, and returns the tapped
 * one to the caller. initView sets up the toolbar and builds a recycler adapter that shows each
 * entry's name and loads an image from its path. It then fills the adapter once with loadVideos,
 * which walks the media-store cursor and calls thumbnail for each row to write a cached JPEG. A
 * tap puts the chosen VideoInfoEntity, a Serializable, into the result intent under VIDEO_DATA,
 * sets RESULT_OK and finishes, so the caller reads it in onActivityResult.
 */
package com.dj.mobile.ui.vedio.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地视频列表: the video files of the device (the media store's), newest first. The one tapped goes
 * back to the caller as "video_data" with RESULT_OK.
 */
public class VideoFileListActivity extends SwipeBackActivity {
    /**
     * Extra key under which the chosen entity is returned; the caller must read the result with
     * this same key.
     */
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
        // setSupportActionBar on the line before must run first, or getSupportActionBar returns
        // null here; the layout's own title TextView takes the place of the default title.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.title)).setText("选择视频");

        CommonRecycleViewAdapter<VideoInfoEntity> adapter =
                new CommonRecycleViewAdapter<VideoInfoEntity>(getContext(), R.layout.item_video_file) {
                    @Override
                    public void convert(ViewHolderHelper helper, VideoInfoEntity video) {
                        helper.setText(R.id.tv_title, video.getName());
                        ImageView photo = helper.getView(R.id.img_photo);
                        ImageLoaderUtils.display(getContext(), photo, video.getPath());
                    }
                };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                Intent intent = new Intent();
                // The item is the VideoInfoEntity bound to the tapped row, and it travels in the
                // intent as a Serializable extra.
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
        // The list is read once, synchronously, while the view is built, and the adapter gets
        // everything loadVideos returned.
        adapter.replaceAll(loadVideos());
    }

    private List<VideoInfoEntity> loadVideos() {
        List<VideoInfoEntity> videos = new ArrayList<>();
        // The projection order fixes the column indexes read below: 0 is _ID, 1 is DISPLAY_NAME
        // and 2 is DATA, so reordering it would misread them. No selection is given, so every
        // video row comes back, sorted by DATE_ADDED descending.
        Cursor c = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA},
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        // query may return null; the returned list then stays empty.
        if (c != null) {
            while (c.moveToNext()) {
                VideoInfoEntity video = new VideoInfoEntity();
                video.setName(c.getString(1));
                video.setPath(c.getString(2));
                video.setUri_thumb(thumbnail(c.getLong(0)));
                videos.add(video);
            }
            c.close();
        }
        return videos;
    }

    /** Saves the media store's thumbnail of the video in the cache; null when it has none. */
    private String thumbnail(long videoId) {
        // MINI_KIND asks the media store for its small thumbnail of this id, and null options
        // leave decoding at its defaults.
        Bitmap bitmap = MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(), videoId,
                MediaStore.Video.Thumbnails.MINI_KIND, null);
        if (bitmap == null) {
            return null;
        }
        // The file name is keyed by the media id, so id 42 always writes video_thumb_42.jpg in the
        // cache directory, and each new thumbnail replaces the earlier copy.
        File file = new File(getCacheDir(), "video_thumb_" + videoId + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // The JPEG is written at quality 90 of 100, and try-with-resources closes the stream
            // even when writing fails.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // A failed write is treated like a missing thumbnail, so the entry gets null.
            return null;
        }
        return file.getPath();
    }
}
