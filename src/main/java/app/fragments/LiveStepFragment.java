/*
 * Guided-step screen that lists the quality variants of one live event as actions and gates
 * playback by entry tags, device id and plan. onCreateActions makes one action per LiveLink, with
 * its index as id. onGuidedActionClicked uses that id to fetch the LiveLink and pass its URL to
 * showPlayDialog. The dialog's Play button hands off to PlayClickListener2 in mode 0, which reads
 * the same LiveLink again for its request headers. LiveGuidanceStylist draws the header from the
 * public fields.
 */
package app.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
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
import com.calvirel.tv.models.LiveLink;

import java.util.ArrayList;
import java.util.List;

public final class LiveStepFragment extends GuidedStepSupportFragment {
    public final String awayLogo;
    public final String bannerImage;
    public final String homeLogo;
    /**
     * Entry tags checked on click; "Myanmar" or "Highlight" among them unlocks playback regardless
     * of device or plan.
     */
    public final List titles;
    public final String title;
    public final String time;
    public final String league;
    /**
     * Holds LiveLink objects; the constructor replaces this initial list, and an action's id
     * indexes it.
     */
    public ArrayList links = new ArrayList();

    // The framework recreates a restored fragment through this constructor, without its links.
    public LiveStepFragment() {
        // Empty strings and lists give no actions and no free tags.
        this("", "", "", "", "", new ArrayList(), new ArrayList());
    }

    public LiveStepFragment(String title, String homeLogo, String awayLogo, String time, String league, ArrayList titles, ArrayList links) {
        this.title = title;
        this.time = time;
        this.homeLogo = homeLogo;
        this.awayLogo = awayLogo;
        // bannerImage is never taken from a parameter, so LiveGuidanceStylist always falls back to
        // its local drawable.
        this.bannerImage = "";
        this.titles = titles;
        this.league = league;
        this.links = links;
    }

    /**
     * Same dialog as in LinkStepFragment, except that Download is always hidden and Play goes to
     * PlayClickListener2 in mode 0, which casts the fragment back to LiveStepFragment and reads
     * the LiveLink at the action's id.
     */
    public final void showPlayDialog(String str, GuidedAction guidedAction, FragmentActivity fragmentActivity) {
        SharePreferenceData sharePreferenceData = new SharePreferenceData(LiveStepFragment.this.getActivity());
        String str2 = str;
        // Relative links are resolved against the configured IPTV base
        if (!str.startsWith("http")) {
            str2 = sharePreferenceData.getIptv() + str;
        }
        Dialog dialog = new Dialog(fragmentActivity);
        dialog.getWindow().requestFeature(1);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.alertdialog_play_download);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ((Button) dialog.findViewById(R.id.bcancel)).setOnClickListener(new DismissClickListener(dialog, 1));
        ((Button) dialog.findViewById(R.id.bdownload)).setVisibility(View.GONE);
        ((Button) dialog.findViewById(R.id.bplay)).setOnClickListener(new PlayClickListener2(this, str2, dialog, guidedAction, 0));
        dialog.show();
    }

    @Override
    public void onCreateActions(List<GuidedAction> list, Bundle bundle) {
        // One action per link, with id equal to the index. An empty quality gets a 1-based label,
        // so index 2 becomes "Link 3".
        for (int i = 0; i < links.size(); i++) {
            String quality = ((LiveLink) links.get(i)).getQuality();
            if (quality.equals("")) {
                quality = "Link " + (i + 1);
            }
            list.add(new GuidedAction.Builder(getActivity()).id(i).icon(R.drawable.ic_play_circle_outline_black_24dp).title(quality).build());
        }
    }

    @Override
    public GuidanceStylist onCreateGuidanceStylist() {
        return new LiveGuidanceStylist(this);
    }

    @Override
    public void onGuidedActionClicked(GuidedAction guidedAction) {
        // In the test below && binds tighter than ||, so either free tag alone is enough, and the
        // device and plan are checked only when neither tag is present.
        SharePreferenceData sData = new SharePreferenceData(getActivity());
        // "Myanmar" and "Highlight" entries play for everyone, the rest need a premium plan on the registered device
        if (titles.contains("Myanmar") ||
                titles.contains("Highlight") ||
                sData.getLocalDeviceId().equals(sData.getDeviceId()) && sData.getPlan().equals("true")) {
            int id = (int) guidedAction.getId();
            showPlayDialog(((LiveLink) this.links.get(id)).getLink(), guidedAction, getActivity());
        } else if (sData.getLocalDeviceId().equals(sData.getDeviceId()) && sData.getPlan().equals("false")) {
            AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity());
            builder2.setCancelable(false);
            builder2.setTitle("Please Upgrade Premium User!");
            builder2.setMessage(getString(R.string.exp_premium_alert) + "\n\nCode - " + sData.getLocalDeviceId());
            builder2.setIcon(R.drawable.logo_white);
            // OptionDismissListener dismisses for either option value.
            builder2.setPositiveButton("Ok", new OptionDismissListener(0));
            builder2.create().show();
        } else if (sData.getLocalDeviceId().equals(sData.getDeviceId()) && sData.getPlan().equals("notic")) {
            AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity());
            builder2.setCancelable(false);
            builder2.setTitle("Please Upgrade Premium User!");
            builder2.setMessage(sData.getMessage() + "\n\nCode - " + sData.getLocalDeviceId());
            builder2.setIcon(R.drawable.logo_white);
            builder2.setPositiveButton("Play", new ActionDialogClickListener(this, guidedAction, 1));
            builder2.create().show();
        } else {
            AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity());
            builder2.setCancelable(false);
            builder2.setTitle("Please Upgrade Premium User!");
            builder2.setMessage(getString(R.string.no_premium_alert) + "\n\nCode - " + sData.getLocalDeviceId());
            builder2.setIcon(R.drawable.logo_white);
            builder2.setPositiveButton("Ok", new OptionDismissListener(1));
            builder2.create().show();
        }
    }

    /**
     * Same handling as LinkStepFragment: a grant only asks for another Download press, while a
     * denial or an empty result asks for WRITE_EXTERNAL_STORAGE again under code 1000 if it is
     * still missing.
     */
    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == 1000) {
            if (iArr.length > 0 && iArr[0] == 0) {
                Toast.makeText(getActivity(), "Please Click Again Download Button!", Toast.LENGTH_SHORT).show();
                return;
            }
            int checkSelfPermission = ContextCompat.checkSelfPermission(LiveStepFragment.this.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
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
