/*
 * Click handler for a resume dialog's buttons: action 0 restarts the fragment's current item from
 * position 0, and any other value resumes at fragment.position. Both paths dismiss the dialog.
 */
package playback;

import android.app.Dialog;
import android.view.View;

import com.calvirel.tv.player.MoviePlaybackFragment;

public final class ResumeDialogClickListener implements View.OnClickListener {

    public final int action;
    public final MoviePlaybackFragment fragment;
    public final Dialog dialog;

    public ResumeDialogClickListener(MoviePlaybackFragment fragment, Dialog dialog, int action) {
        this.action = action;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                fragment.startPlayback(0, fragment.title, fragment.episode, fragment.link);
                dialog.dismiss();
                // Only the start-over path saves recentMovies, and it does so after the dialog is
                // dismissed.
                fragment.preferenceData.setRecentMoviesData(fragment.recentMovies);
                break;
            default:
                fragment.startPlayback(fragment.position, fragment.title, fragment.episode, fragment.link);
                dialog.dismiss();
                break;
        }

    }
}
