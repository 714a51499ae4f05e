// Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp), not rebuilt here: a player that decodes nothing: each play runs as an empty video (begin, progress 0/0, end) through the listener.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    public static final int PLAY_EVT_PLAY_BEGIN = 2004, PLAY_EVT_PLAY_PROGRESS = 2005, PLAY_EVT_PLAY_END = 2006;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private String url;
    private boolean playing;

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setConfig(TXVodPlayConfig config) {
    }

    public void setRenderMode(int mode) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    /**
     * No stream is loaded or shown. startPlay only queues begin, one progress and end events on
     * the main thread, all with zero duration and progress, while the real SDK plays the video.
     */
    public int startPlay(String playUrl) {
        if (playUrl == null || playUrl.isEmpty()) return -1;
        url = playUrl;
        play();
        return 0;
    }

    private void play() {
        playing = true;
        handler.removeCallbacksAndMessages(null);
        handler.post(() -> event(PLAY_EVT_PLAY_BEGIN));
        handler.post(() -> event(PLAY_EVT_PLAY_PROGRESS));
        handler.post(() -> {
            playing = false;
            event(PLAY_EVT_PLAY_END);
        });
    }

    private void event(int event) {
        Bundle param = new Bundle();
        param.putString("EVT_PLAY_URL", url);
        param.putInt("EVT_PLAY_DURATION_MS", 0);
        param.putInt("EVT_PLAY_PROGRESS_MS", 0);
        param.putInt("EVT_PLAYABLE_DURATION_MS", 0);
        param.putString("EVT_MSG", "");
        if (listener != null) listener.onPlayEvent(this, event, param);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        playing = false;
        handler.removeCallbacksAndMessages(null);
    }

    /** 从头再放一遍 (空视频) */
    public void resume() {
        if (url != null) play();
    }

    public void seek(int seconds) {
    }

    public int stopPlay(boolean clearLastFrame) {
        pause();
        url = null;
        return 0;
    }
}
