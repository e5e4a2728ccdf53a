package com.calvirel.tv;

import android.view.View;

/**
 * The close button of a player's ad banner: kind 1 hides MoviePlaybackActivity's ad layout, kind 2
 * PlaybackActivity's.
 */
public final class AdCloseListener implements View.OnClickListener {
    /**
     * Typed Object so one class serves both activities.
     */
    public final Object activity;
    public final int kind;

    public AdCloseListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 1 casts to PlaybackActivity; the wrong host throws when clicked.
        if (kind == 1) {
            ((MoviePlaybackActivity) activity).adLayout.setVisibility(View.GONE);
        } else {
            ((PlaybackActivity) activity).adLayout.setVisibility(View.GONE);
        }
    }
}
