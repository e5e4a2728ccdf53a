/*
 * Adds three rewind and three fast-forward buttons to the leanback transport controls and maps
 * each one to a seek of 10 seconds, 1 minute or 10 minutes from the current position. Every target
 * is clamped at the start, and forward seeks are also clamped to the duration. onActionClicked
 * matches the clicked action by reference against the six fields and hands every other action to
 * the base glue.
 */
package playback;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.media.PlaybackTransportControlGlue;
import androidx.leanback.widget.Action;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.PlaybackControlsRow;

import com.google.android.exoplayer2.ext.leanback.LeanbackPlayerAdapter;

import java.util.concurrent.TimeUnit;

public final class VideoPlaybackGlue extends PlaybackTransportControlGlue<LeanbackPlayerAdapter> {

    /**
     * In milliseconds these are 10000, 60000 and 600000.
     */
    public static final long SHORT_SEEK_MS = TimeUnit.SECONDS.toMillis(10);
    public static final long MEDIUM_SEEK_MS = TimeUnit.MINUTES.toMillis(1);
    public static final long LONG_SEEK_MS = TimeUnit.MINUTES.toMillis(10);

    /**
     * Each button is its own instance, so onActionClicked can tell them apart by identity.
     */
    public final PlaybackControlsRow.FastForwardAction fastForwardShort;
    public final PlaybackControlsRow.FastForwardAction fastForwardMedium;
    public final PlaybackControlsRow.FastForwardAction fastForwardLong;

    public final PlaybackControlsRow.RewindAction rewindShort;
    public final PlaybackControlsRow.RewindAction rewindMedium;
    public final PlaybackControlsRow.RewindAction rewindLong;

    public VideoPlaybackGlue(FragmentActivity context, LeanbackPlayerAdapter playerAdapter) {
        super(context, playerAdapter);
        fastForwardShort = new PlaybackControlsRow.FastForwardAction(context);
        fastForwardMedium = new PlaybackControlsRow.FastForwardAction(context);
        fastForwardLong = new PlaybackControlsRow.FastForwardAction(context);
        rewindShort = new PlaybackControlsRow.RewindAction(context);
        rewindMedium = new PlaybackControlsRow.RewindAction(context);
        rewindLong = new PlaybackControlsRow.RewindAction(context);

    }

    @Override
    public void onCreatePrimaryActions(ArrayObjectAdapter adapter) {
        super.onCreatePrimaryActions(adapter);
        // These are added after the base class's own primary actions and run from long rewind to
        // long forward, so the two short seeks sit next to each other in the middle.
        adapter.add(rewindLong);
        adapter.add(rewindMedium);
        adapter.add(rewindShort);
        adapter.add(fastForwardShort);
        adapter.add(fastForwardMedium);
        adapter.add(fastForwardLong);
    }

    public void fastForward() {
        // A duration of -1 or less skips the seek entirely. Otherwise the target is clamped to the
        // duration; e.g. position 95000 and duration 100000 give 105000, which is clamped to
        // 100000.
        if (getDuration() > -1) {
            long timeForward = getCurrentPosition() + SHORT_SEEK_MS;
            if (timeForward > getDuration()) {
                timeForward = getDuration();
            }
            getPlayerAdapter().seekTo(timeForward);
        }
    }

    /**
     * Seeks forward 10 minutes, using the same duration guard and end clamp as fastForward.
     */
    public void skipToNext() {
        if (getDuration() > -1) {
            long timeForward = getCurrentPosition() + LONG_SEEK_MS;
            if (timeForward > getDuration()) {
                timeForward = getDuration();
            }
            getPlayerAdapter().seekTo(timeForward);
        }
    }

    /**
     * Going back needs no duration check, since the target is only clamped at 0; e.g. position
     * 4000 gives -6000, which becomes 0.
     */
    public void rewind() {
        long timeBack = getCurrentPosition() - SHORT_SEEK_MS;
        if (timeBack < 0) {
            timeBack = 0;
        }
        getPlayerAdapter().seekTo(timeBack);
    }

    @Override
    public void onActionClicked(Action action) {
        // Comparison is by reference, so only these exact instances count as seeks.
        boolean isSeekAction = action ==this.rewindMedium
                || action == this.rewindLong
                || action == rewindShort
                || action == fastForwardShort
                || action == fastForwardMedium
                || action == fastForwardLong;
        if (isSeekAction) {
            long timeBack;
            // Long and medium rewinds inline the same clamp at 0 that rewind uses, with a larger
            // step.
            if (action == rewindLong) {
                timeBack = getCurrentPosition() - LONG_SEEK_MS;
                if (timeBack < 0) {
                    timeBack = 0;
                }
                getPlayerAdapter().seekTo(timeBack);

            } else if (action == rewindMedium) {
                timeBack = getCurrentPosition() - MEDIUM_SEEK_MS;
                if (timeBack < 0) {
                    timeBack = 0;
                }
                getPlayerAdapter().seekTo(timeBack);

            } else if (action == rewindShort) {
                rewind();

            } else if (action == fastForwardShort) {
                fastForward();

            } else if (action == fastForwardMedium) {
                // Medium forward repeats the guard and clamp of fastForward with a 1 minute step.
                if (getDuration() > -1) {
                    long timeForward = getCurrentPosition() + MEDIUM_SEEK_MS;
                    if (timeForward > getDuration()) {
                        timeForward = getDuration();
                    }
                    getPlayerAdapter().seekTo(timeForward);
                }

            } else if (action == fastForwardLong) {
                skipToNext();
            }
        } else {
            // Any other action, such as play and pause, keeps the base glue's handling.
            super.onActionClicked(action);
        }

    }
}
