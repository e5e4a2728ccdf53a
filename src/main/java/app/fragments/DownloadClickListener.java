/*
 * Handles the Download button of the play/download chooser. It dismisses the chooser and derives a
 * file name from the fragment title and the chosen link's episode. It then either reports a file
 * that already exists or queues a Fetch download into a TvBox folder under the public Downloads
 * directory. The Fetch instance and its listener are stored on the fragment.
 */
package app.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.GuidedAction;

import com.calvirel.tv.R;
import com.calvirel.tv.models.MovieLink;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;

import java.io.File;

public final class DownloadClickListener implements View.OnClickListener {

    public final MovieDetailFragment fragment;
    public final Dialog dialog;
    public final GuidedAction action;
    public final Activity activity;
    public final String url;

    public DownloadClickListener(MovieDetailFragment f, Dialog d, GuidedAction a, FragmentActivity act, String u) {
        this.fragment = f;
        this.dialog = d;
        this.action = a;
        this.activity = act;
        this.url = u;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        String title;
        // The action id is the link's index in movieLinks. The bare title is used only when the
        // episode contains both "play" and "Play"; otherwise title "Show" and episode "Ep 2" give
        // "Show_Ep 2".
        if (((MovieLink) fragment.movieLinks.get((int) action.getId()))
                .getEpisode().contains("play") &&
                ((MovieLink) fragment.movieLinks.get((int) action.getId()))
                        .getEpisode().contains("Play")) {
            title = fragment.title;
        } else {
            title = fragment.title + "_" +
                    ((MovieLink) fragment.movieLinks.get((int) action.getId())).getEpisode();
        }

        //Download System Initialize
        String Path = String.valueOf(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS)) + File.separator + "TvBox" + File.separator;

        // Worked example: title "A/B" with episode "E1" yields "A_B_E1_TvBox.mp4", since slashes
        // become underscores.
        final String fileName = toFileNamePart(title) + "_" + "TvBox" + ".mp4";
        if (!new File(Path).exists()) {
            new File(Path).mkdir();
        }
        final String downloadUrl = "file://" + Path + fileName;
        File downloadFile = new File(Path + fileName);
        File downloadFileUrl = new File(downloadUrl);
        if (downloadFile.exists()) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(fragment.getActivity());
            alertDialog.setCancelable(true);
            alertDialog.setMessage(fragment.getString(R.string.downloaded));
            alertDialog.setIcon(R.drawable.logo_white);
            alertDialog.setPositiveButton("Ok", new DismissDialogListener3(1));
            AlertDialog alert = alertDialog.create();
            alert.show();
        } else {
            // Each new download builds a configuration that allows at most three downloads at
            // once, and the instance it returns replaces fragment.fetch.
            FetchConfiguration fetchConfiguration = new FetchConfiguration.Builder(activity)
                    .setDownloadConcurrentLimit(3)
                    .build();
            fragment.fetch = Fetch.Impl.getInstance(fetchConfiguration);

            final Request request = new Request(url, downloadUrl);
            request.setPriority(Priority.HIGH);
            request.setNetworkType(NetworkType.ALL);
            // A Referer header is sent only when the link's refer value is longer than three
            // characters.
            if (((MovieLink) fragment.movieLinks.get((int) action.getId())).getRefer().length() > 3) {
                request.addHeader("Referer", ((MovieLink) fragment.movieLinks.get((int) action.getId())).getRefer());
            }

            fragment.fetch.enqueue(request, new ShowProgressCallback(this, 1),
                    new DownloadErrorCallback(this, activity, downloadFile, downloadFileUrl, 1)
            );
            fragment.fetchListener = new DownloadListener(this, request, downloadFile, downloadFileUrl, 1);
            fragment.fetch.addListener(fragment.fetchListener);
        }
    }

    /**
     * Swaps both slash kinds so a title cannot add directory levels to the target path.
     */
    private static String toFileNamePart(String name) {
        return name.replace('/', '_').replace('\\', '_');
    }
}
