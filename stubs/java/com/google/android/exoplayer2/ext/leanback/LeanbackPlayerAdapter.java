// Stand-in for ExoPlayer's leanback extension, which no registry here serves: a leanback
// PlayerAdapter over an ExoPlayer Player, written from the app's callers (see README, "Stand-ins").
package com.google.android.exoplayer2.ext.leanback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import androidx.leanback.media.PlaybackGlueHost;
import androidx.leanback.media.PlayerAdapter;
import androidx.leanback.media.SurfaceHolderGlueHost;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.video.VideoSize;

/**
 * Lets a leanback glue drive an ExoPlayer: transport actions go to the player, the player's state,
 * duration, position and errors go back to the glue's callback, the position every
 * updatePeriodMs while progress updating is on. A SurfaceHolderGlueHost's surface is the video
 * output.
 */
public final class LeanbackPlayerAdapter extends PlayerAdapter {
    public final Context context;
    public final Player player;
    public final int updatePeriodMs;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Events events = new Events();
    private final Runnable progressUpdate = new Runnable() {
        @Override
        public void run() {
            getCallback().onCurrentPositionChanged(LeanbackPlayerAdapter.this);
            getCallback().onBufferedPositionChanged(LeanbackPlayerAdapter.this);
            handler.postDelayed(this, updatePeriodMs);
        }
    };
    private SurfaceHolderGlueHost surfaceHost;
    private boolean hasSurface;
    private boolean notifiedPrepared;

    public LeanbackPlayerAdapter(Context context, Player player, int updatePeriodMs) {
        this.context = context;
        this.player = player;
        this.updatePeriodMs = updatePeriodMs;
    }

    @Override
    public void onAttachedToHost(PlaybackGlueHost host) {
        if (host instanceof SurfaceHolderGlueHost) {
            surfaceHost = (SurfaceHolderGlueHost) host;
            surfaceHost.setSurfaceHolderCallback(events);
        }
        player.addListener(events);
        notifyState();
    }

    @Override
    public void onDetachedFromHost() {
        player.removeListener(events);
        if (surfaceHost != null) {
            surfaceHost.setSurfaceHolderCallback(null);
            surfaceHost = null;
        }
        player.setVideoSurface(null);
        hasSurface = false;
        notifiedPrepared = false;
        setProgressUpdatingEnabled(false);
    }

    @Override
    public void setProgressUpdatingEnabled(boolean enabled) {
        handler.removeCallbacks(progressUpdate);
        if (enabled) {
            handler.post(progressUpdate);
        }
    }

    @Override
    public void play() {
        if (player.getPlaybackState() == Player.STATE_IDLE) {
            player.prepare();
        } else if (player.getPlaybackState() == Player.STATE_ENDED) {
            player.seekToDefaultPosition();
        }
        player.play();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    @Override
    public boolean isPlaying() {
        int state = player.getPlaybackState();
        return state != Player.STATE_IDLE && state != Player.STATE_ENDED && player.getPlayWhenReady();
    }

    /**
     * Prepared once the player has left the idle state and, with a surface host, has a surface.
     */
    @Override
    public boolean isPrepared() {
        return player.getPlaybackState() != Player.STATE_IDLE && (surfaceHost == null || hasSurface);
    }

    @Override
    public long getDuration() {
        long duration = player.getDuration();
        return duration == C.TIME_UNSET ? -1 : duration;
    }

    @Override
    public long getCurrentPosition() {
        return player.getPlaybackState() == Player.STATE_IDLE ? -1 : player.getCurrentPosition();
    }

    @Override
    public long getBufferedPosition() {
        return player.getBufferedPosition();
    }

    private void notifyState() {
        Callback callback = getCallback();
        boolean prepared = isPrepared();
        if (prepared != notifiedPrepared) {
            notifiedPrepared = prepared;
            callback.onPreparedStateChanged(this);
        }
        int state = player.getPlaybackState();
        callback.onPlayStateChanged(this);
        callback.onBufferingStateChanged(this, state == Player.STATE_BUFFERING);
        if (state == Player.STATE_ENDED) {
            callback.onPlayCompleted(this);
        }
    }

    private final class Events implements Player.Listener, SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            player.setVideoSurfaceHolder(holder);
            hasSurface = true;
            notifyState();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            player.clearVideoSurfaceHolder(holder);
            hasSurface = false;
            notifyState();
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            notifyState();
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            notifyState();
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            getCallback().onDurationChanged(LeanbackPlayerAdapter.this);
            getCallback().onCurrentPositionChanged(LeanbackPlayerAdapter.this);
            getCallback().onBufferedPositionChanged(LeanbackPlayerAdapter.this);
        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            getCallback().onCurrentPositionChanged(LeanbackPlayerAdapter.this);
            getCallback().onBufferedPositionChanged(LeanbackPlayerAdapter.this);
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            getCallback().onVideoSizeChanged(LeanbackPlayerAdapter.this, videoSize.width, videoSize.height);
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            // This stub passes the exception's own code and message, and offers no way to set an
            // error-message provider; ExoPlayer's adapter offers setErrorMessageProvider for
            // turning an error into the text the glue gets.
            getCallback().onError(LeanbackPlayerAdapter.this, error.errorCode, error.getMessage());
        }
    }
}
