/*
 * Restarts movie playback from the fragment's saved link and position when the player reports an
 * error, using a retry count that onPlayerError raises and onPlaybackStateChanged clears once the
 * player is ready. The fragment is shared state: its player, playback glue, title, episode, link,
 * position and buildMediaSource are all read during recovery, so they must be set up before the
 * player can report an error.
 */
package playback;

import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;
import com.calvirel.tv.player.MoviePlaybackFragment;

import java.util.List;

/**
 * Only the two error callbacks and the state callback do any work. Every other Player.Listener
 * callback is an empty override, so track and timeline changes are ignored here.
 */
public final class MoviePlayerListener implements Player.Listener {

    /**
     * Owns the player and glue this listener drives; the field is final, so one listener serves
     * one fragment.
     */
    public final MoviePlaybackFragment fragment;
    // Errors since playback was last ready
    public int retries;
    /**
     * No fragment field is read here, so the fragment's link and player may still be unset when
     * the listener is built.
     */
    public MoviePlayerListener(MoviePlaybackFragment moviePlaybackFragment) {
        this.fragment =moviePlaybackFragment;
    }

    @Override
    public void onTracksChanged(@NonNull Tracks tracks) {

    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

    }

    public void onSeekProcessed() {

    }

    /**
     * Clearing on ready makes the limit count errors in a row with no successful start between
     * them; e.g. error, error, ready, error leaves the count at 1, not 3.
     */
    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_READY) {
            retries = 0;
        }
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {

    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {

    }

    @Override
    public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {

    }

    @Override
    public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition, @NonNull Player.PositionInfo newPosition, int reason) {

    }

    @Override
    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {

    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {

    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onTrackSelectionParametersChanged(@NonNull TrackSelectionParameters parameters) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {

    }

    @Override
    public void onAvailableCommandsChanged(@NonNull Player.Commands availableCommands) {

    }

    @Override
    public void onCues(@NonNull List<Cue> cues) {

    }

    @Override
    public void onPlaybackParametersChanged(@NonNull PlaybackParameters playbackParameters) {

    }

    /**
     * Recovers from any playback error by rebuilding the source from fragment.link and resuming
     * at fragment.position. Each later error runs this again, up to three times before playback
     * is ready again; a fourth error tells the user and leaves the player stopped.
     */
    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        // Pre-increment: the first, second and third errors give 1, 2 and 3 and retry, while the
        // fourth gives 4 and returns. The count keeps rising after that, so each later error also
        // takes this branch until playback is ready.
        if (++retries > 3) {
            android.support.v4.media.n_2.g(fragment.getActivity(), "Can't play this link. Please try another one!");
            return;
        }

        this.fragment.player.stop();
        // Title and subtitle are set again from the fragment, so the controls show the same item
        // after the restart.
        this.fragment.playbackGlue.setTitle(fragment.title);
        this.fragment.playbackGlue.setSubtitle(fragment.episode);
        // Uri.parse throws on a null string, so link must already be set before any error
        // arrives.
        Uri uri = Uri.parse(fragment.link);
        // A new source is built from the link on each retry instead of reusing the one that
        // failed.
        final BaseMediaSource mediaSource = fragment.buildMediaSource(uri);
        // Order matters: setMediaSource resets the position, so the seek to fragment.position must
        // come after it. prepare and play-when-ready then resume from that point, and the glue is
        // told to play as well.
        fragment.player.setMediaSource(mediaSource);
        fragment.player.prepare();
        fragment.player.setPlayWhenReady(true);
        fragment.player.seekTo(fragment.position);
        fragment.playbackGlue.play();
        // Logged only on the retry path; the give-up branch returns before reaching this line.
        Log.d("ActivityStreamPlayer", "onPlayerError " + error);
    }

    @Override
    public void onPlayerErrorChanged(@Nullable PlaybackException error) {
        // The error may be null here, and it is then logged as null.
        Log.d("ActivityStreamPlayer", "onPlayerErrorChanged " + error);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    }

    @Override
    public void onMetadata(@NonNull Metadata metadata) {

    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

    }

    @Override
    public void onPlaylistMetadataChanged(@NonNull MediaMetadata mediaMetadata) {

    }

    @Override
    public void onVideoSizeChanged(@NonNull VideoSize videoSize) {

    }

    public void onTracksChanged(@NonNull TrackGroupArray trackGroups, @NonNull TrackSelectionArray trackSelections) {

    }

    @Override
    public void onMediaMetadataChanged(@NonNull MediaMetadata mediaMetadata) {

    }

    @Override
    public void onTimelineChanged(@NonNull Timeline timeline, int reason) {

    }

    @Override
    public void onEvents(@NonNull Player player, @NonNull Player.Events events) {

    }

    @Override
    public void onAudioAttributesChanged(@NonNull AudioAttributes audioAttributes) {

    }

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {

    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onRenderedFirstFrame() {

    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {

    }

    @Override
    public void onVolumeChanged(float volume) {

    }
}
