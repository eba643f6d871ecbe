/*
 * Stand-in for JiaoZiVideoPlayer's JZVideoPlayerStandard (cn.jzvd). The served library (6.2.12) lacks the
 * onCallBack interface and the setUp(url, screen, onCallBack) that the app calls, so this takes its place.
 * Not the real library: only the members the app calls, written from its callers. It plays through a
 * VideoView, showing the thumbnail until the video starts; one player plays at a time.
 */
package cn.jzvd;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

public class JZVideoPlayerStandard extends FrameLayout {
    private static JZVideoPlayerStandard current;

    public ImageView thumbImageView;
    private final VideoView videoView;
    private String url;
    private onCallBack callBack;

    /** Told when the video has played to its end. */
    public interface onCallBack {
        void onCompelte();
    }

    public JZVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumbImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startVideo();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                releaseAllVideos();
                if (callBack != null) callBack.onCompelte();
            }
        });
    }

    public void setUp(String url, int screen) {
        this.url = url;
    }

    public void setUp(String url, int screen, onCallBack callBack) {
        setUp(url, screen);
        this.callBack = callBack;
    }

    public void startVideo() {
        releaseAllVideos();
        current = this;
        thumbImageView.setVisibility(GONE);
        videoView.setVideoPath(url);
        videoView.start();
    }

    public boolean isCurrentPlay() {
        return current == this;
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.videoView.stopPlayback();
            current.thumbImageView.setVisibility(VISIBLE);
            current = null;
        }
    }
}
