/*
 * Stand-in for JiaoZiVideoPlayer's JZVideoPlayerStandard (cn.jzvd). The served library has no
 * onCallBack nor the setUp(url, screen, onCallBack) that the app calls. Not the real library: only
 * the members the app calls, written from its callers.
 */
package cn.jzvd;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

/** A video with its cover; one video plays at a time. */
public class JZVideoPlayerStandard extends FrameLayout {

    /** Told when the video has played to its end. */
    public interface onCallBack {
        void onCompelte();
    }

    private static JZVideoPlayerStandard current;

    public ImageView thumbImageView;
    private final VideoView videoView;
    private String url;
    private onCallBack callBack;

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
    }

    public void setUp(String url, int screen, Object... objects) {
        this.url = url;
    }

    public void setUp(String url, int screen, onCallBack callBack) {
        this.url = url;
        this.callBack = callBack;
    }

    /** Plays this video, stopping the one that played before. */
    public void startVideo() {
        if (url == null) {
            return;
        }
        releaseAllVideos();
        current = this;
        thumbImageView.setVisibility(GONE);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                release();
                if (callBack != null) {
                    callBack.onCompelte();
                }
            }
        });
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    public boolean isCurrentPlay() {
        return current == this;
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.release();
        }
    }

    private void release() {
        videoView.stopPlayback();
        thumbImageView.setVisibility(VISIBLE);
        if (current == this) {
            current = null;
        }
    }
}
