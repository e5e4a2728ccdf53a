/*
 * Button handler for the link step's download progress dialog: a click dismisses
 * LinkStepFragment's progressDialog through the stylist that created it.
 */
package app.fragments;

import android.content.DialogInterface;

public final class DetailDownloadListener implements DialogInterface.OnClickListener {
    public final DetailGuidanceStylist stylist;

    public DetailDownloadListener(DetailGuidanceStylist stylist) {
        this.stylist = stylist;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.stylist.fragment.progressDialog.dismiss();
    }
}
