/*
 * Turns a WebView download into a DownloadManager job saved in the public Downloads folder, and
 * shows a 0–100 progress dialog on the WebPlayer. A new thread running DownloadProgressTask then
 * keeps that dialog updated. The file name comes from the Content-Disposition filename, then the
 * URL's last path segment, then a fixed default.
 */
package handlers;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;

import com.calvirel.tv.WebPlayer;

public final class PlayerDownloadListener implements DownloadListener {
    public final WebPlayer player;
    public final Context context;

    public PlayerDownloadListener(WebPlayer player, Context context) {
        this.player = player;
        this.context = context;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        String fileName = "";
        if (contentDisposition != null) {
            // Takes the first part that starts with filename=: `attachment; filename="app.apk"`
            // gives app.apk. A filename*= part does not match.
            String[] parts = contentDisposition.split(";");
            for (String part : parts) {
                if (part.trim().startsWith("filename=")) {
                    // Only the text between the first and second '=' is kept, with its quotes
                    // removed.
                    fileName = baseName(part.split("=")[1].replace("\"", ""));
                    break;
                }
            }
        }
        // Also reached when the header name reduced to nothing, such as "..".
        if (fileName.isEmpty()) {
            String lastPathSegment = Uri.parse(url).getLastPathSegment();
            if (lastPathSegment != null) {
                fileName = baseName(lastPathSegment);
            }
        }
        if (fileName.isEmpty()) {
            fileName = "StreamViewer.apk";
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle("Downloading " + fileName);
        request.setDescription("Downloading " + fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        // Must be stored before the progress thread starts, since that thread queries by this id.
        this.player.downloadId = this.player.downloadManager.enqueue(request);
        this.player.progressDialog = new ProgressDialog(this.context);
        this.player.progressDialog.setMessage("Downloading " + fileName);
        this.player.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        this.player.progressDialog.setCancelable(false);
        // A max of 100 matches the percentage the progress task reports.
        this.player.progressDialog.setMax(100);
        this.player.progressDialog.show();
        // Started last, because the task reads downloadId and updates and dismisses
        // player.progressDialog.
        new Thread(new DownloadProgressTask(this)).start();
    }

    private static String baseName(String name) {
        // Cuts at the last / or \ so the file lands directly in Downloads: a/b/c.apk gives c.apk.
        int index = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        String base = name.substring(index + 1).trim();
        // "." and ".." become empty, so the caller moves on to the next name source.
        if (base.equals(".") || base.equals("..")) {
            return "";
        }
        return base;
    }
}
