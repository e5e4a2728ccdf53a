/*
 * Polls DownloadManager every half second for the id that PlayerDownloadListener stored on the
 * WebPlayer. The dialog belongs to the main thread, so each update goes through runOnUiThread. The
 * listener must set downloadId and progressDialog before starting this thread.
 */
package handlers;

import android.app.DownloadManager;
import android.database.Cursor;

import com.calvirel.tv.WebPlayer;

/**
 * Follows the WebPlayer's DownloadManager download on a background thread and moves its progress
 * dialog to the percentage done, closing it when the download ends.
 */
public final class DownloadProgressTask implements Runnable {
    public final PlayerDownloadListener listener;

    public DownloadProgressTask(PlayerDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        WebPlayer player = listener.player;
        boolean downloading = true;
        while (downloading) {
            Cursor cursor = player.downloadManager.query(new DownloadManager.Query().setFilterById(player.downloadId));
            // A null cursor or a missing row means the download is unknown or was removed. Polling
            // stops and the dialog closes.
            if (cursor == null || !cursor.moveToFirst()) {
                downloading = false;
            } else {
                int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                long done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                long total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                // Only success or failure ends the loop; pending, running and paused downloads
                // keep being polled.
                downloading = status != DownloadManager.STATUS_SUCCESSFUL && status != DownloadManager.STATUS_FAILED;
                // The total is -1 until the size is known, so the percent stays 0. 30 of 120 bytes
                // gives 25.
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                player.runOnUiThread(() -> player.progressDialog.setProgress(percent));
            }
            if (cursor != null) {
                // Closed on every pass, so a new query per loop does not leak cursors.
                cursor.close();
            }
            if (downloading) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    // An interrupt ends polling but still reaches the dismiss below.
                    downloading = false;
                }
            }
        }
        player.runOnUiThread(() -> player.progressDialog.dismiss());
    }
}
