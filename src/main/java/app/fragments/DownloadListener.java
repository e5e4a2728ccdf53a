/*
 * Fetch listener for one download that mirrors its state on the owning fragment's progress dialog.
 * Progress updates turn the dialog into a determinate 0 to 100 bar. Completion and error dismiss
 * the dialog, unregister the listener and show a toast, and error or cancellation deletes
 * targetFile. Type 0 reaches the fragment through a DownloadClickListener2 and unregisters
 * fragment.adapter; other types go through a DownloadClickListener and unregister
 * fragment.fetchListener, so the listener passed in must match the type.
 */
package app.fragments;

import android.view.View;
import android.widget.Toast;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.DownloadBlock;

import java.io.File;
import java.util.List;

public final class DownloadListener implements FetchListener {

    public final int type;
    public final View.OnClickListener listener;
    public final Request request;
    public final File targetFile;
    public final File fileUri;

    /**
     * request is read only in onQueued; targetFile is the file deleted on error or cancellation.
     */
    public DownloadListener(View.OnClickListener listener, Request request, File targetFile, File fileUri, int type) {
        this.type = type;
        this.listener = listener;
        this.request = request;
        this.targetFile = targetFile;
        this.fileUri = fileUri;
    }

    @Override
    public void onStarted(Download download, List<? extends DownloadBlock> downloadBlocks, int i) {

    }

    @Override
    public void onProgress(Download download, long eta, long downloadedBytesPerSecond) {
        switch (type) {
            case 0:
                // getProgress is a percentage, so the maximum is fixed at 100; a value of 45 shows
                // 45 of 100. Turning off indeterminate mode on each update replaces the spinner
                // the dialog shows when it first appears.
                int progress = download.getProgress();
                ((DownloadClickListener2) listener).fragment.progressDialog.setIndeterminate(false);
                ((DownloadClickListener2) listener).fragment.progressDialog.setMax(100);
                ((DownloadClickListener2) listener).fragment.progressDialog.setProgress(progress);
                break;
            default:
                int progresss = download.getProgress();
                ((DownloadClickListener) listener).fragment.progressDialog.setIndeterminate(false);
                ((DownloadClickListener) listener).fragment.progressDialog.setMax(100);
                ((DownloadClickListener) listener).fragment.progressDialog.setProgress(progresss);

                break;
        }
    }

    @Override
    public void onResumed(Download download) {

    }

    @Override
    public void onPaused(Download download) {

    }

    @Override
    public void onCompleted(Download download) {
        switch (type) {
            case 0:
                ((DownloadClickListener2) listener).fragment.progressDialog.dismiss();
                ((DownloadClickListener2) listener).fragment.fetch.removeListener(((DownloadClickListener2) listener).fragment.adapter);
                Toast.makeText((((DownloadClickListener2) listener).activity), "Download Complete!", Toast.LENGTH_LONG).show();
                break;
            default:
                ((DownloadClickListener) listener).fragment.progressDialog.dismiss();
                ((DownloadClickListener) listener).fragment.fetch.removeListener(((DownloadClickListener) listener).fragment.fetchListener);
                Toast.makeText((((DownloadClickListener) listener).activity), "Download Complete!", Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onError(Download download, com.tonyodev.fetch2.Error error, Throwable throwable) {
        switch (type) {
            case 0:
                ((DownloadClickListener2) listener).fragment.progressDialog.dismiss();
                ((DownloadClickListener2) listener).fragment.fetch.removeListener(((DownloadClickListener2) listener).fragment.adapter);
                Toast.makeText((((DownloadClickListener2) listener).activity), "Download Error!Please try again!", Toast.LENGTH_LONG).show();
                // Partial output is removed on error.
                if (targetFile.exists()) {
                    targetFile.delete();
                }
                break;
            default:
                ((DownloadClickListener) listener).fragment.progressDialog.dismiss();
                ((DownloadClickListener) listener).fragment.fetch.removeListener(((DownloadClickListener) listener).fragment.fetchListener);
                Toast.makeText((((DownloadClickListener) listener).activity), "Download Error!Please try again!", Toast.LENGTH_LONG).show();
                if (targetFile.exists()) {
                    targetFile.delete();
                }
                break;
        }
    }

    @Override
    public void onDownloadBlockUpdated(Download download, DownloadBlock downloadBlock, int i) {

    }

    @Override
    public void onWaitingNetwork(Download download) {

    }

    @Override
    public void onAdded(Download download) {

    }

    @Override
    public void onQueued(Download download, boolean waitingOnNetwork) {
        // The ids are read, but nothing is done with them.
        switch (type) {
            case 0:
                download.getId();
                request.getId();
                download.getId();
                break;
            default:
                download.getId();
                request.getId();
                download.getId();
                break;
        }
    }

    @Override
    public void onCancelled(Download download) {
        switch (type) {
            case 0:
                // Cancellation only deletes the file; unlike onError it leaves the progress dialog
                // and the listener registration unchanged.
                if (targetFile.exists()) {
                    targetFile.delete();
                }
                break;
            default:
                if (targetFile.exists()) {
                    targetFile.delete();
                }
                break;
        }
    }

    @Override
    public void onRemoved(Download download) {

    }

    @Override
    public void onDeleted(Download download) {

    }
}
