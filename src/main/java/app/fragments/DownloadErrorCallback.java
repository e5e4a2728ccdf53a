/*
 * Fetch enqueue failure callback that hides the owning fragment's progress dialog, shows an error
 * toast and deletes targetFile if it exists. Type 0 reaches the fragment through a
 * DownloadClickListener2, and any other type expects a DownloadClickListener; a listener of the
 * wrong class throws ClassCastException.
 */
package app.fragments;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.tonyodev.fetch2core.Func;

import java.io.File;

public final class DownloadErrorCallback implements Func {

    public final int type;
    public final View.OnClickListener listener;
    public final Activity activity;
    public final File targetFile;
    public final File fileUri;

    public DownloadErrorCallback(View.OnClickListener listener, Activity activity, File targetFile, File fileUri, int type) {
        this.type = type;
        this.listener = listener;
        this.activity = activity;
        this.targetFile = targetFile;
        this.fileUri = fileUri;
    }

    @Override
    public void call(Object result) {
        switch (type) {
            case 0:
                com.tonyodev.fetch2.Error error = (com.tonyodev.fetch2.Error) result;
                ((DownloadClickListener2) listener).fragment.progressDialog.dismiss();
                Toast.makeText(activity, "Download Error!Please try again!", Toast.LENGTH_LONG).show();
                // Removing the file keeps a later click from finding it and reporting the item as
                // already downloaded.
                if (targetFile.exists()) {
                    targetFile.delete();
                }
                break;
            default:
                com.tonyodev.fetch2.Error errors = (com.tonyodev.fetch2.Error) result;
                ((DownloadClickListener) listener).fragment.progressDialog.dismiss();
                Toast.makeText(activity, "Download Error!Please try again!", Toast.LENGTH_LONG).show();
                if (targetFile.exists()) {
                    targetFile.delete();
                }
                break;
        }
    }
}
