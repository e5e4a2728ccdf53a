/*
 * Starts a download from a LinkStepFragment link dialog. On click it builds a file name from the
 * fragment's title and the chosen link's title and shows an alert if that file already exists.
 * Otherwise it enqueues a Fetch request. The enqueue callbacks and the DownloadListener it
 * registers are all built with type 0, and they reach back through this listener to the fragment's
 * progressDialog, fetch and adapter fields, which this method sets.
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
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;

import java.io.File;

public final class DownloadClickListener2 implements View.OnClickListener {

    public final LinkStepFragment fragment;
    public final Dialog dialog;
    public final GuidedAction action;
    public final Activity activity;
    public final String fileName;

    /**
     * fileName holds the address to download rather than a local name; it becomes the request's
     * source below.
     */
    public DownloadClickListener2(LinkStepFragment fragment, Dialog dialog, GuidedAction action, FragmentActivity activity, String fileName) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.action = action;
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public void onClick(View v) {
        // The link dialog is closed first, so the alert or the progress dialog is shown on its
        // own.
        dialog.dismiss();
        String filename;
        // The action id indexes fragment.titles, the same position used for the chosen link.
        if (!fragment.titles.get((int) action.getId()).contains("play") ||
                !fragment.titles.get((int)action.getId()).contains("Play")) {
            filename = fragment.title + "_" + fragment.titles.get((int) action.getId());
        } else {
            filename = fragment.title;
        }

        // For example, a title "Match" and link title "HD" give
        // Download/CalviRel/Match_HD_CalviRel.mp4.
        String fileLocation = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "CalviRel" + File.separator;
        String FileName = filename + "_CalviRel.mp4";

        File dir = new File(fileLocation);
        // mkdir creates only the last folder of the path, so the public Downloads folder must
        // already exist; its result is not checked.
        if (!dir.exists()) {
            dir.mkdir();
        }
        String fileURL = "file://" + fileLocation + FileName;

        // The existence check looks where the download is saved.
        File targetFile = new File(fileLocation + FileName);
        File fileUri = new File(fileURL);

        if (targetFile.exists()) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(fragment.getActivity());
            alertDialog.setCancelable(true);
            alertDialog.setMessage(fragment.getString(R.string.downloaded));
            alertDialog.setIcon(R.drawable.logo_white);
            alertDialog.setPositiveButton("Ok", new DismissDialogListener3(0));
            alertDialog.create().show();
        } else {
            FetchConfiguration fetchConfiguration = new FetchConfiguration.Builder(activity)
                    .setDownloadConcurrentLimit(3)
                    .build();
            // The Fetch instance is kept on the fragment so DownloadListener can later remove its
            // listener from it; this configuration lets at most three downloads run at once.
            fragment.fetch = Fetch.Impl.getInstance(fetchConfiguration);

            // Request takes the source first and the destination second, so the address in
            // fileName is saved at fileURL.
            Request request = new Request(fileName, fileURL);
            request.setPriority(Priority.HIGH);
            request.setNetworkType(NetworkType.ALL);
            // The first callback shows the progress dialog once Fetch accepts the request; the
            // second hides it and deletes targetFile if enqueueing fails.
            fragment.fetch.enqueue(request, new ShowProgressCallback(this, 0), new DownloadErrorCallback(this, activity, targetFile, fileUri, 0));
            // The listener is stored in fragment.adapter because DownloadListener's type 0
            // branches remove exactly that instance on completion or error.
            fragment.adapter = new DownloadListener(this, request, targetFile, fileUri, 0);
            fragment.fetch.addListener(fragment.adapter);
        }
    }

}
