/*
 * Dialog button handler that dismisses the dialog and opens MoviePlaybackActivity for a recently
 * watched movie, passing its id, title, banner, episode, link, request headers and saved position
 * as extras.
 */
package app.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.calvirel.tv.MoviePlaybackActivity;
import com.calvirel.tv.models.RecentMovies;

public final class MoviePlayClickListener implements DialogInterface.OnClickListener {
    /**
     * Supplies, through its fragment, the activity used both as the Intent's context and to start
     * playback.
     */
    public final ItemClickListener owner;
    public final RecentMovies movie;

    public MoviePlayClickListener(ItemClickListener itemClickListener, RecentMovies recentMovies) {
        this.owner = itemClickListener;
        this.movie = recentMovies;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        Intent intent = new Intent(owner.fragment.getActivity(), MoviePlaybackActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", movie.getId());
        bundle.putString("title", movie.getTitle());
        bundle.putString("image", movie.getBannerImage());
        bundle.putString("episode", movie.getEpisode());
        bundle.putString("vid", movie.getLink());
        bundle.putString("refer", movie.getRefer());
        bundle.putString("origin", movie.getOrigin());
        bundle.putString("user_agent", movie.getUserAgent());
        // PlayClickListener2 always passes 0 here; this listener passes the movie's stored
        // position instead.
        bundle.putLong("position", movie.getPosition());
        intent.putExtras(bundle);
        owner.fragment.getActivity().startActivity(intent);
    }
}
