/*
 * Guided-step screen for one movie: each link in movieLinks becomes an action, and
 * MovieGuidanceStylist supplies the guidance panel. A click checks the device ids and plan stored
 * in SharePreferenceData, then either opens the play/download chooser or shows an upgrade alert.
 * The chooser builds the final URL and wires up PlayClickListener2 and DownloadClickListener,
 * which look links up in the same list by action id. DownloadClickListener fills in the fetch and
 * fetchListener fields.
 */
package app.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;

import com.calvirel.tv.R;
import com.calvirel.tv.data.SharePreferenceData;
import com.calvirel.tv.models.MovieLink;
import com.tonyodev.fetch2.Fetch;

import java.util.ArrayList;
import java.util.List;

public final class MovieDetailFragment extends GuidedStepSupportFragment {
    public final String bannerUrl;
    public final String description;
    public final String documentId;
    /**
     * Set by DownloadClickListener each time a download starts; null before the first one.
     */
    public Fetch fetch;
    public DownloadListener fetchListener;
    /**
     * Created in MovieGuidanceStylist.onCreateView, not in this class.
     */
    public ProgressDialog progressDialog;
    public final String title;
    public final List subtitles;
    /**
     * Elements are read as MovieLink, and each action's id is its index in this list.
     */
    public ArrayList movieLinks = new ArrayList();
    public final String headerUrl;

    // The framework recreates a restored fragment through this constructor, without its links.
    public MovieDetailFragment() {
        this(null, null, null, null, null, new ArrayList(), new ArrayList());
    }

    public MovieDetailFragment(String documentId, String title, String bannerUrl, String headerUrl, String description, ArrayList subtitles, ArrayList movieLinks) {
        this.documentId = documentId;
        this.title = title;
        this.bannerUrl = bannerUrl;
        this.headerUrl = headerUrl;
        this.description = description;
        this.subtitles = subtitles;
        this.movieLinks = movieLinks;
    }

    @Override
    public void onCreateActions(List actions, Bundle savedInstanceState) {
        // Each link gets one action whose id equals its index, so changing the list after this
        // runs would make ids point at other links.
        for (int i = 0; i < this.movieLinks.size(); i++) {
            String Episode = ((MovieLink) this.movieLinks.get(i)).getEpisode();
            // An empty episode name becomes a numbered label, so the third link (i = 2) shows
            // "Link 3".
            if (Episode.equals("")) {
                Episode = "Link " + (i + 1);
            }
            actions.add(new GuidedAction.Builder(getActivity()).id((long) i).icon((int) R.drawable.ic_play_circle_outline_black_24dp).title(Episode).build());
        }

    }

    @Override
    public GuidanceStylist onCreateGuidanceStylist() {
        return new MovieGuidanceStylist(this);
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        SharePreferenceData IpDevice = new SharePreferenceData(getActivity());
        // There are four outcomes. Matching ids with plan "true" open the chooser. Plan "false"
        // shows the expired alert. Plan "notic" shows the stored message with a Play button. Any
        // other plan, or ids that differ, shows the no-premium alert. Every alert shows the local
        // device id as its code.
        if (IpDevice.getLocalDeviceId().equals(IpDevice.getDeviceId()) && IpDevice.getPlan().equals("true")) {
            showLinkDialog(action, getActivity());
        } else if (IpDevice.getLocalDeviceId().equals(IpDevice.getDeviceId()) && IpDevice.getPlan().equals("false")) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
            alertDialog.setCancelable(false);
            alertDialog.setTitle("Please Upgrade Premium User!");
            alertDialog.setMessage(getString(R.string.exp_premium_alert) + "\n\n" + "Code - " + IpDevice.getLocalDeviceId());
            alertDialog.setIcon(R.drawable.logo_white);
            alertDialog.setPositiveButton("Ok", new DismissDialogListener2(0));
            AlertDialog alert = alertDialog.create();
            alert.show();
        } else if (IpDevice.getLocalDeviceId().equals(IpDevice.getDeviceId()) && IpDevice.getPlan().equals("notic")) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
            alertDialog.setCancelable(false);
            alertDialog.setTitle("Please Upgrade Premium User!");
            alertDialog.setMessage(IpDevice.getMessage() + "\n\n" + "Code - " + IpDevice.getLocalDeviceId());
            alertDialog.setIcon(R.drawable.logo_white);
            // Here Play hands the action to ActionDialogClickListener instead of opening the
            // chooser directly.
            alertDialog.setPositiveButton("Play", new ActionDialogClickListener(this, action, 2));
            AlertDialog alert = alertDialog.create();
            alert.show();
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
            alertDialog.setCancelable(false);
            alertDialog.setTitle("Please Upgrade Premium User!");
            alertDialog.setMessage(getString(R.string.no_premium_alert) + "\n\n" + "Code - " + IpDevice.getLocalDeviceId());
            alertDialog.setIcon(R.drawable.logo_white);
            alertDialog.setPositiveButton("Ok", new DismissDialogListener2(1));
            AlertDialog alert = alertDialog.create();
            alert.show();
        }

    }


    /**
     * Builds the full-screen play/download dialog for the clicked link. A link that does not start
     * with "http" is treated as relative, so "/x.mp4" becomes getMovie() + "/x.mp4".
     */
    public final void showLinkDialog(GuidedAction action, FragmentActivity activity) {
        SharePreferenceData preferences = new SharePreferenceData(getActivity());
        String url;
        if (!((MovieLink) this.movieLinks.get((int) action.getId())).getLink().startsWith("http")) {
            url = preferences.getMovie() + ((MovieLink) this.movieLinks.get((int) action.getId())).getLink();
        } else {
            url = ((MovieLink) this.movieLinks.get((int) action.getId())).getLink();
        }

        //execute the alert dialog
        final Dialog dialog = new Dialog(activity);
        // A window feature must be requested before setContentView, or the window throws.
        dialog.getWindow().requestFeature(1);
        // 1024 is FLAG_FULLSCREEN, passed as both the flag and its mask.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.alertdialog_play_download);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        Button bcancel = (Button) dialog.findViewById(R.id.bcancel);
        bcancel.setOnClickListener(new DismissClickListener(dialog, 2));

        Button bdownload = (Button) dialog.findViewById(R.id.bdownload);
        // Only URLs ending in ".mp4" show the Download button; for any other URL it is hidden,
        // though its listener is still attached below.
        if (url.endsWith(".mp4")) {
            bdownload.setTextSize(10);
            bdownload.setText("Download");
        } else {
            bdownload.setVisibility(View.GONE);
        }

        Button bplay = (Button) dialog.findViewById(R.id.bplay);
        bplay.setOnClickListener(new PlayClickListener2(this, url, dialog, action, 1));

        String finalUrl = url;
        bdownload.setOnClickListener(new DownloadClickListener(this, dialog, action, activity, finalUrl));

        dialog.show();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On denial it asks again for WRITE_EXTERNAL_STORAGE if that permission is still missing.
        // On grant it asks the user to press Download again, because the first click is not
        // replayed.
        if (requestCode == 1000) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                int permission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                List<String> permissions2 = new ArrayList<>();
                // checkSelfPermission returns PERMISSION_GRANTED (0) when the permission is held,
                // so any other value means it is missing.
                if (permission != 0) {
                    permissions2.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (!permissions2.isEmpty()) {
                    ActivityCompat.requestPermissions(getActivity(), (String[]) permissions2.toArray(new String[permissions2.size()]), 1000);
                }
                Toast.makeText(getActivity(), "You need to allow this permission!", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(getActivity(), "Please Click Again Download Button!", Toast.LENGTH_SHORT).show();
        }
    }
}
