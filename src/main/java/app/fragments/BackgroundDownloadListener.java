/*
 * Button handler for the movie detail download progress dialog: a click dismisses the fragment's
 * progressDialog, which it reaches through the stylist that built it.
 */
package app.fragments;

import android.content.DialogInterface;

public final class BackgroundDownloadListener implements DialogInterface.OnClickListener {
    public final MovieGuidanceStylist stylist;

    public BackgroundDownloadListener(MovieGuidanceStylist stylist) {
        this.stylist = stylist;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.stylist.fragment.progressDialog.dismiss();
    }
}
