/*
 * Play-button handler shared by the live and movie screens. It dismisses the dialog, then sends
 * the link to WebPlayer when it looks like an embedded page, or otherwise to the native player for
 * that mode. In the native case it reads the headers, and for movies the episode, from the
 * fragment's link list at the action's id. The mode must match the fragment type passed in, since
 * each branch casts the fragment to one concrete class.
 */
package app.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.GuidedAction;

import com.calvirel.tv.MoviePlaybackActivity;
import com.calvirel.tv.PlaybackActivity;
import com.calvirel.tv.WebPlayer;
import com.calvirel.tv.models.LiveLink;
import com.calvirel.tv.models.MovieLink;

public final class PlayClickListener2 implements View.OnClickListener {
    /**
     * Must be a LiveStepFragment in mode 0 and a MovieDetailFragment otherwise; the casts in
     * onClick throw ClassCastException on a mismatch.
     */
    public final GuidedStepSupportFragment fragment;
    /**
     * Its id is the index of the chosen entry in the fragment's link list.
     */
    public final GuidedAction action;
    public final Dialog dialog;
    public final String link;
    /**
     * 0 selects the live branch; any other value selects the movie branch.
     */
    public final int mode;

    public PlayClickListener2(GuidedStepSupportFragment fragment, String link, Dialog dialog, GuidedAction action, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.link = link;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        Bundle bundle;
        Intent intent2;
        Bundle bundle2;
        int i = mode;
        String link = this.link;
        Dialog dialog = this.dialog;
        GuidedAction action = this.action;
        GuidedStepSupportFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // Embedded pages go to the web player, streams to the native player
                if (link.contains("html") || link.contains("embed")) {
                    dialog.dismiss();
                    LiveStepFragment liveStepFragment = (LiveStepFragment) fragment;
                    intent2 = new Intent(liveStepFragment.getActivity(), WebPlayer.class);
                    bundle2 = new Bundle();
                    bundle2.putString("title", liveStepFragment.title);
                    bundle2.putString("vid", link);
                } else {
                    dialog.dismiss();
                    PlayClickListener2 playClickListener2 = this;
                    LiveStepFragment liveStepFragment = (LiveStepFragment) fragment;
                    Intent intent3 = new Intent(liveStepFragment.getActivity(), PlaybackActivity.class);
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("title", liveStepFragment.title);
                    bundle3.putString("vid", link);
                    LiveStepFragment liveStepFragment2 = (LiveStepFragment) playClickListener2.fragment;
                    // Referer, origin and user agent come from the LiveLink at the action's id, so
                    // the fragment's links must still hold that entry when Play is pressed.
                    bundle3.putString("refer", ((LiveLink) liveStepFragment2.links.get((int) action.getId())).getRefer());
                    LiveStepFragment liveStepFragment3 = (LiveStepFragment) playClickListener2.fragment;
                    bundle3.putString("origin", ((LiveLink) liveStepFragment3.links.get((int) action.getId())).getOrigin());
                    LiveStepFragment liveStepFragment4 = (LiveStepFragment) playClickListener2.fragment;
                    String main_agent = ((LiveLink) liveStepFragment4.links.get((int) action.getId())).getUser_agent();
                    String key2= "user_agent";
                    bundle3.putString(key2, main_agent);
                    intent2 = intent3;
                    bundle2 = bundle3;
                }
                // Both paths join here, and the extras are attached only after the chosen branch
                // has filled its bundle.
                intent2.putExtras(bundle2);
                ((LiveStepFragment) fragment).getActivity().startActivity(intent2);
                return;
            default:
                // The movie branch uses the same embedded-page test as the live branch.
                if (link.contains("html") || link.contains("embed")) {
                    dialog.dismiss();
                    MovieDetailFragment movieDetailFragment = (MovieDetailFragment) fragment;
                    intent = new Intent(movieDetailFragment.getActivity(), WebPlayer.class);
                    bundle = new Bundle();
                    bundle.putString("title", movieDetailFragment.title);
                    bundle.putString("vid", link);
                } else {
                    dialog.dismiss();
                    PlayClickListener2 playClickListener2 = this;
                    MovieDetailFragment movieDetailFragment = (MovieDetailFragment) fragment;
                    Intent intent4 = new Intent(movieDetailFragment.getActivity(), MoviePlaybackActivity.class);
                    Bundle bundle4 = new Bundle();
                    // The native movie player also gets the document id, banner URL and the
                    // episode of the chosen MovieLink.
                    bundle4.putString("id", movieDetailFragment.documentId);
                    bundle4.putString("title", movieDetailFragment.title);
                    bundle4.putString("image", movieDetailFragment.bannerUrl);
                    MovieDetailFragment movieDetailFragment2 = (MovieDetailFragment) playClickListener2.fragment;
                    bundle4.putString("episode", ((MovieLink) movieDetailFragment2.movieLinks.get((int) action.getId())).getEpisode());
                    bundle4.putString("vid", link);
                    MovieDetailFragment movieDetailFragment3 = (MovieDetailFragment) playClickListener2.fragment;
                    bundle4.putString("refer", ((MovieLink) movieDetailFragment3.movieLinks.get((int) action.getId())).getRefer());
                    MovieDetailFragment movieDetailFragment4 = (MovieDetailFragment) playClickListener2.fragment;
                    bundle4.putString("origin", ((MovieLink) movieDetailFragment4.movieLinks.get((int) action.getId())).getOrigin());
                    MovieDetailFragment movieDetailFragment5 = (MovieDetailFragment) playClickListener2.fragment;
                    bundle4.putString("user_agent", ((MovieLink) movieDetailFragment5.movieLinks.get((int) action.getId())).getUser_agent());
                    // Position 0 starts from the beginning, unlike MoviePlayClickListener, which
                    // passes a saved position.
                    bundle4.putLong("position", 0L);
                    intent = intent4;
                    bundle = bundle4;
                }
                intent.putExtras(bundle);
                ((MovieDetailFragment) fragment).getActivity().startActivity(intent);
                return;
        }
    }
}
