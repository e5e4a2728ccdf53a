/*
 * Play button handler for a LinkStepFragment link dialog. It closes the dialog and opens either
 * WebPlayer or PlaybackActivity for videoUrl, passing the fragment's title and the URL under
 * "title" and "vid".
 */
package app.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calvirel.tv.PlaybackActivity;
import com.calvirel.tv.WebPlayer;

public final class PlayClickListener implements View.OnClickListener {

    public final LinkStepFragment fragment;
    public final String videoUrl;
    public final Dialog dialog;

    public PlayClickListener(LinkStepFragment fragment, String videoUrl, Dialog dialog) {
        this.fragment = fragment;
        this.videoUrl = videoUrl;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // URLs containing "html" or "embed" go to WebPlayer as web pages; any other string, for
        // example one ending in .m3u8, goes to PlaybackActivity.
        if (videoUrl.contains("html") || videoUrl.contains("embed")) {
            dialog.dismiss();
            Intent intent = new Intent(fragment.getActivity(), WebPlayer.class);
            Bundle bundle = new Bundle();
            //you can set values for your next activity using bundle.
            bundle.putString("title", fragment.title);
            bundle.putString("vid", videoUrl);
            intent.putExtras(bundle);
            //next nextScreen
            fragment.getActivity().startActivity(intent);
        } else {
            dialog.dismiss();
            Intent intent = new Intent(fragment.getActivity(), PlaybackActivity.class);
            Bundle bundle = new Bundle();
            //you can set values for your next activity using bundle.
            bundle.putString("title", fragment.title);
            bundle.putString("vid", videoUrl);
            // PlaybackActivity also receives refer, origin and user_agent keys, which are all
            // empty strings here.
            bundle.putString("refer", "");
            bundle.putString("origin", "");
            bundle.putString("user_agent", "");
            intent.putExtras(bundle);
            //next nextScreen
            fragment.getActivity().startActivity(intent);
        }
    }

}
