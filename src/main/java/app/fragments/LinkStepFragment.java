/*
 * Leanback guided-step screen that lists the stream links of one item as actions and, when one is
 * picked, checks the stored device id and plan before offering playback. onCreateActions turns
 * each title, or each link when there are no titles, into an action whose id is its list index.
 * onGuidedActionClicked uses that id to pick the entry from links and passes it to showPlayDialog,
 * or shows an upgrade alert instead. The header comes from a DetailGuidanceStylist given this
 * fragment, and onRequestPermissionsResult handles the answer to storage-permission request 1000.
 */
package app.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import com.tonyodev.fetch2.Fetch;

import java.util.ArrayList;
import java.util.List;

public final class LinkStepFragment extends GuidedStepSupportFragment {
    /**
     * adapter, fetch and progressDialog are public and never assigned in this class, so they stay
     * null unless another class sets them.
     */
    public DownloadListener adapter;
    public Fetch fetch;
    public ProgressDialog progressDialog;
    public final String awayLogo;
    public final String bannerImage;
    /**
     * Raw list whose entries are cast to String on click; an action's id is its index here, so it
     * must hold an entry for every action shown.
     */
    public final ArrayList links;
    /**
     * Display labels for the actions; may be null, in which case labels are generated from links
     * instead.
     */
    public final ArrayList<String> titles;
    public final String homeLogo;
    public final String title;
    public final String time;

    // The framework recreates a restored fragment through this constructor, without its links.
    public LinkStepFragment() {
        // titles is null and links is empty here, so onCreateActions takes the links branch and
        // adds no actions.
        this(null, null, null, null, null, new ArrayList<String>(), null);
    }

    public LinkStepFragment(String title, String homeLogo, String awayLogo, String time, String bannerImage, ArrayList<String> links, ArrayList<String> titles) {
        this.title = title;
        this.homeLogo = homeLogo;
        this.awayLogo = awayLogo;
        this.time = time;
        this.bannerImage = bannerImage;
        this.links = links;
        this.titles = titles;
    }

    /**
     * Resolves the link and shows a full-screen, title-less dialog with Cancel, Play and, for .mp4
     * links only, Download; the Play and Download listeners receive the resolved link, not the raw
     * one.
     */
    public final void showPlayDialog(String str, GuidedAction guidedAction, FragmentActivity fragmentActivity) {
        SharePreferenceData sharePreferenceData = new SharePreferenceData(LinkStepFragment.this.getActivity());
        String str2 = str;
        // Relative links are resolved against the configured IPTV base
        if (!str.startsWith("http")) {
            str2 = sharePreferenceData.getIptv() + str;
        }
        Dialog dialog = new Dialog(fragmentActivity);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before setContentView,
        // which fixes the window's features.
        dialog.getWindow().requestFeature(1);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.alertdialog_play_download);
        // Color 0 is fully transparent, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ((Button) dialog.findViewById(R.id.bcancel)).setOnClickListener(new app.fragments.DismissClickListener(dialog, 0));
        Button button = (Button) dialog.findViewById(R.id.bdownload);
        // Only links that end exactly in .mp4 offer Download; a query after the extension, as in
        // "a.mp4?t=1", hides the button.
        if (str2.endsWith(".mp4")) {
            button.setTextSize(10.0f);
            button.setText("Download");
        } else {
            button.setVisibility(View.GONE);
        }
        ((Button) dialog.findViewById(R.id.bplay)).setOnClickListener(new PlayClickListener(this, str2, dialog));
        button.setOnClickListener(new DownloadClickListener2(this, dialog, guidedAction, fragmentActivity, str2));
        dialog.show();
    }

    /**
     * Action ids are 0-based indexes, later used to index links. Without titles there is one
     * action per link, labelled "link1", "link2" and so on; with titles there is one action per
     * title, so titles must not be longer than links.
     */
    @Override
    public void onCreateActions(List<GuidedAction> list, Bundle bundle) {
        ArrayList<String> arrayList = this.titles;
        int i = 0;
        if (arrayList == null) {
            while (i < this.links.size()) {
                String str = "link" + (i + 1);
                list.add(new GuidedAction.Builder(getActivity()).id(i).icon(R.drawable.ic_play_circle_outline_black_24dp).title(str).build());
                i++;
            }
            return;
        }
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            String str2 = arrayList.get(i2);
            list.add(new GuidedAction.Builder(getActivity()).id(i2).icon(R.drawable.ic_play_circle_outline_black_24dp).title(str2).build());
        }
    }

    @Override
    public GuidanceStylist onCreateGuidanceStylist() {
        return new DetailGuidanceStylist(this);
    }

    @Override
    public void onGuidedActionClicked(GuidedAction guidedAction) {
        SharePreferenceData sData = new SharePreferenceData(getActivity());
        // Only a premium plan on the registered device may play directly
        if (sData.getLocalDeviceId().equals(sData.getDeviceId()) && sData.getPlan().equals("true")) {
            int id = (int) guidedAction.getId();
            showPlayDialog((String) this.links.get(id), guidedAction, getActivity());
            return;
        }
        // The remaining branches test the plan in order: "false" shows the expiry alert, "notic"
        // shows the stored message with a Play button, and anything else, including a device id
        // mismatch, falls through to the no-premium alert.
        if (sData.getLocalDeviceId().equals(sData.getDeviceId()) && sData.getPlan().equals("false")) {
            AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity());
            // Not cancelable, so the alert closes only through its button.
            builder2.setCancelable(false);
            builder2.setTitle("Please Upgrade Premium User!");
            builder2.setMessage(getString(R.string.exp_premium_alert) + "\n\nCode - " + sData.getLocalDeviceId());
            builder2.setIcon(R.drawable.logo_white);
            builder2.setPositiveButton("Ok", new app.fragments.ModeDismissListener(0));
            builder2.create().show();
        } else if (sData.getLocalDeviceId().equals(sData.getDeviceId()) && sData.getPlan().equals("notic")) {
            AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity());
            builder2.setCancelable(false);
            builder2.setTitle("Please Upgrade Premium User!");
            builder2.setMessage(sData.getMessage() + "\n\nCode - " + sData.getLocalDeviceId());
            builder2.setIcon(R.drawable.logo_white);
            // ActionDialogClickListener gets 0 here, while LiveStepFragment builds it with 1.
            builder2.setPositiveButton("Play", new ActionDialogClickListener(this, guidedAction, 0));
            builder2.create().show();
        } else {
            AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity());
            builder2.setCancelable(false);
            builder2.setTitle("Please Upgrade Premium User!");
            builder2.setMessage(getString(R.string.no_premium_alert) + "\n\nCode - " + sData.getLocalDeviceId());
            builder2.setIcon(R.drawable.logo_white);
            builder2.setPositiveButton("Ok", new app.fragments.ModeDismissListener(1));
            builder2.create().show();
        }
    }

    /**
     * Handles request code 1000 for WRITE_EXTERNAL_STORAGE. A grant only asks the user to press
     * Download again, and the download is not restarted here. A denial or an empty result, as from
     * a cancelled request, re-checks the permission, asks again under the same code if it is still
     * missing, and shows a toast either way.
     */
    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == 1000) {
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (iArr.length > 0 && iArr[0] == 0) {
                Toast.makeText(getActivity(), "Please Click Again Download Button!", Toast.LENGTH_SHORT).show();
                return;
            }
            int checkSelfPermission = ContextCompat.checkSelfPermission(LinkStepFragment.this.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            ArrayList<String> arrayList = new ArrayList<>();
            if (checkSelfPermission != 0) {
                arrayList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (!arrayList.isEmpty()) {
                ActivityCompat.requestPermissions(getActivity(), arrayList.toArray(new String[arrayList.size()]), 1000);
            }
            Toast.makeText(getActivity(), "You need to allow this permission!", Toast.LENGTH_SHORT).show();
        }
    }
}
