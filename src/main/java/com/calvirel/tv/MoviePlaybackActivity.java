/*
 * Hosts a full-screen movie player whose MoviePlaybackFragment is looked up from the layout by the
 * playback tag. Gamepad triggers and shoulder buttons are mapped to that fragment's playbackGlue.
 * An ad banner is shown only when SharePreferenceData holds an ad image, and its close button is
 * wired to AdCloseListener. The activity finishes itself in onStop, so it is not kept once hidden.
 */
package com.calvirel.tv;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.calvirel.tv.data.SharePreferenceData;
import com.calvirel.tv.player.MoviePlaybackFragment;

public class MoviePlaybackActivity extends FragmentActivity {
    /**
     * Set in onCreate only when the tagged fragment is a MoviePlaybackFragment, and both input
     * handlers assume it has been set.
     */
    public MoviePlaybackFragment playbackFragment;
    /**
     * Latches after one trigger seek, so a trigger held past the threshold seeks once rather than
     * on every motion event.
     */
    public boolean triggerPressed = false;
    public RelativeLayout adLayout;
    public ImageView closeAdButton;

    @Override
    public final boolean onGenericMotionEvent(MotionEvent event) {
        // The pressed flag only clears once both triggers are released
        if (event.getAxisValue(MotionEvent.AXIS_LTRIGGER) > 0.5F && !triggerPressed) {
            // Example: LTRIGGER at 0.8 with the flag clear rewinds once and sets the flag, and a
            // later reading of 0.7 does nothing. The 0.45 release level sits below the 0.5 press
            // level, so jitter around 0.5 cannot retrigger.
            playbackFragment.playbackGlue.rewind();
            triggerPressed = true;
        } else if (event.getAxisValue(MotionEvent.AXIS_RTRIGGER) > 0.5F && !triggerPressed) {
            playbackFragment.playbackGlue.fastForward();
            triggerPressed = true;
        } else if (event.getAxisValue(MotionEvent.AXIS_LTRIGGER) < 0.45F && event.getAxisValue(MotionEvent.AXIS_RTRIGGER) < 0.45F) {
            triggerPressed = false;

        }
        return super.onGenericMotionEvent(event);

    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        // R1 skips to the next item, and L2 and R2 seek. L1 is consumed by returning true, so the
        // default handler never sees it, while the other keys still reach super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BUTTON_R1)
            playbackFragment.playbackGlue.skipToNext();
        else if (keyCode == KeyEvent.KEYCODE_BUTTON_L1)
            return true;
        else if (keyCode == KeyEvent.KEYCODE_BUTTON_L2)
            playbackFragment.playbackGlue.rewind();
        else if (keyCode == KeyEvent.KEYCODE_BUTTON_R2)
            playbackFragment.playbackGlue.fastForward();

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_movie_playback);
        final SharePreferenceData sharePreferenceData = new SharePreferenceData(this);
        adLayout = (RelativeLayout) findViewById(R.id.adRelativelayout);
        closeAdButton = (ImageView) findViewById(R.id.closeAd);

        ImageView mBannerView = (ImageView) findViewById(R.id.banner);
        // The banner appears only when an ad image is stored, and otherwise the whole ad layout is
        // set to GONE so it takes no space.
        if (sharePreferenceData.getAdImage().equals("")) {
            adLayout.setVisibility(View.GONE);
        } else {
            adLayout.setVisibility(View.VISIBLE);
            Glide.with(this).load(sharePreferenceData.getAdImage()).into(mBannerView);
        }

        // Passes 1 as the second argument, whereas PlaybackActivity passes 2 to the same listener.
        closeAdButton.setOnClickListener(new AdCloseListener(this, 1));
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(getString(R.string.playback_tag));
        if (fragment instanceof MoviePlaybackFragment) {
            playbackFragment = (MoviePlaybackFragment) fragment;
        }
    }


    @Override
    public final void onStop() {
        super.onStop();
        // Because the activity finishes whenever it stops, returning to the app starts a new
        // instance rather than resuming this one.
        finish();
    }
}
