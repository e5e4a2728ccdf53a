/*
 * Handles player clicks: action 0 hides the ad layout, and any other action reloads the video in
 * the web view and hides the network-check layout.
 */
package handlers;

import android.view.View;
import android.widget.LinearLayout;

import com.calvirel.tv.R;
import com.calvirel.tv.WebPlayer;

public final class WebPlayerClickListener implements View.OnClickListener {
    public final int action;
    public final WebPlayer player;

    public WebPlayerClickListener(WebPlayer player, int action) {
        this.action = action;
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                this.player.adLayout.setVisibility(View.GONE);
                return;
            default:
                // The player's videoUrl is read at click time, so the URL reloaded is whatever it
                // holds then.
                this.player.webView.loadUrl(this.player.videoUrl);
                ((LinearLayout) this.player.findViewById(R.id.checkNetwork)).setVisibility(View.GONE);
        }
    }
}
