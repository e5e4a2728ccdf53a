/*
 * Startup gate that decides whether the app may go on, on this device. onCreate stores the device
 * id and refuses to continue when a listed capture or patching app is installed. It then checks
 * connectivity and either shows an error dialog or posts an update-check request. The response
 * goes to the callback listeners, and showUpdateDialog either offers an update or routes to the
 * login or main screen.
 */
package com.calvirel.tv;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.cache.ApiClient;
import app.ui.CallbackListener;
import app.ui.ExitAppListener;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import com.calvirel.tv.data.SharePreferenceData;

import dev.shreyaspatil.MaterialDialog.MaterialDialog;
import dev.shreyaspatil.MaterialDialog.model.TextAlignment;

import handlers.ErrorDialogListener;
import handlers.UpdateDialogListener;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends Activity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Compared against 19 in showUpdateDialog; only a value above 19 shows the update dialog
     * instead of routing onward.
     */
    public int apiLevel;
    /**
     * Starts true and is cleared in onCreate when the secure Android id comes back null. A cleared
     * flag selects the device-id error dialog instead of the update check.
     */
    public boolean hasDeviceId = true;
    public SharePreferenceData preferences;

    /**
     * The request carries a JSON body naming the update document, so Volley sends it as POST. The
     * two CallbackListener instances share one ApiClient: the first handles the response and the
     * second the error.
     */
    public final void checkUpdate() {
        RequestQueue queue = Volley.newRequestQueue(this);
        ApiClient apiclient = new ApiClient(this, 8);
        JSONObject keywordData = new JSONObject();
        try {
            keywordData.put("documentId", "CalviRel TV Update");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        queue.add(new JsonObjectRequest("https://api.streamapp.example/api/app/getUpdateTV/json", keywordData, new CallbackListener(apiclient, 10), new CallbackListener(apiclient, 14)));
    }

    public final void showToast(String msg) {
        // The toast shows the inflated custom layout in place of the default text view and keeps
        // the default short duration.
        Toast toast = new Toast(this);
        View layout = LayoutInflater.from(this).inflate(R.layout.toast_layout, null);
        ((TextView) layout.findViewById(R.id.tvMessage)).setText(msg);
        toast.setView(layout);
        toast.show();
    }

    public final void showUpdateDialog(String title, String message, String playstoreLink, String directLink, String loginMode) {
        if (19 < this.apiLevel) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setIcon(R.drawable.logo);
            dialog.setPositiveButton("DirectDownload", new UpdateDialogListener(this, directLink, 0));
            // A link longer than two characters counts as present. Setting the positive button
            // again replaces the direct-download button, so the single button then opens the store
            // link.
            if (playstoreLink.length() > 2) {
                dialog.setPositiveButton("Playstore", new UpdateDialogListener(this, playstoreLink, 1));
            }
            AlertDialog alert = dialog.create();
            alert.show();
            return;
        }
        // A loginMode of "true" goes straight to MainActivity. Otherwise a stored user code of "0"
        // leads to AuthenticationActivity, and any other code leads to MainActivity.
        Intent intent = loginMode.equals("true") ? new Intent(this, MainActivity.class) : preferences.getUserCode().equals("0") ? new Intent(this, AuthenticationActivity.class) : new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing Back on the next screen
        // does not return here.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        preferences = new SharePreferenceData(this);
        String code = Settings.Secure.getString(getContentResolver(), "android_id");
        if (code == null) {
            hasDeviceId = false;
        }
        // The id is written to preferences whether or not it was null.
        preferences.setLocalDeviceId(code);
        preferences.setUserCode("aaaaa");
        // Look for installed traffic-capture or patching tools; the last match found is reported
        ApplicationInfo pack = null;
        for (ApplicationInfo packageInfo : getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA)) {
            if (packageInfo.packageName.equals("com.guoshi.httpcanary") || packageInfo.packageName.equals("app.greyshirts.sslcapture") || packageInfo.packageName.equals("com.guoshi.httpcanary.premium") || packageInfo.packageName.equals("com.minhui.networkcapture.pro") || packageInfo.packageName.equals("com.minhui.networkcapture") || packageInfo.packageName.equals("com.egorovandreyrm.pcapremote") || packageInfo.packageName.equals("com.packagesniffer.frtparlak") || packageInfo.packageName.equals("jp.co.taosoftware.android.packetcapture") || packageInfo.packageName.equals("com.emanuelef.remote_capture") || packageInfo.packageName.equals("com.minhui.wifianalyzer") || packageInfo.packageName.equals("com.evbadroid.proxymon") || packageInfo.packageName.equals("com.evbadroid.wicapdemo") || packageInfo.packageName.equals("com.evbadroid.wicap") || packageInfo.packageName.equals("com.luckypatchers.luckypatcherinstaller") || packageInfo.packageName.equals("ru.UbLBBRLf.jSziIaUjL") || packageInfo.packageName.equals("com.orange.labs.draeneg") || packageInfo.packageName.equals("com.overlook.android.fing") || packageInfo.packageName.equals("tech.httptoolkit.android.v1") || packageInfo.packageName.equals("pcap.file.reader")) {
                pack = packageInfo;
            }
        }
        // On a match, a dialog that cannot be cancelled names the app and offers only an Exit
        // button. Returning here skips the connectivity check and the update request.
        if (pack != null) {
            Log.e("test", pack.loadLabel(getPackageManager()).toString());
            String mgs = "Please Uninstall " + pack.loadLabel(getPackageManager()).toString() + " to use this App On this Device!";
            MaterialDialog customDialog = new MaterialDialog.Builder(this).setTitle("Restricted App!", TextAlignment.CENTER).setMessage(mgs, TextAlignment.START).setCancelable(false).setPositiveButton("Exit", R.drawable.ic_baseline_exit, new ExitAppListener(this)).setAnimation(R.raw.sequre).build();
            if (customDialog == null) {
                throw new NullPointerException("Called method on null Dialog. Create dialog using `Builder` before calling on Dialog");
            }
            customDialog.show();
            return;
        }
        // The connection test passes when any network from getAllNetworkInfo is in the CONNECTED
        // state. A missing manager or a null array leaves it false.
        ConnectivityManager connectivityManager = (ConnectivityManager) getBaseContext().getSystemService("connectivity");
        boolean isConnected = false;
        if (connectivityManager != null) {
            NetworkInfo[] netArray = connectivityManager.getAllNetworkInfo();
            if (netArray != null) {
                for (int i = 0; i < netArray.length; i++) {
                    if (netArray[i].getState() == NetworkInfo.State.CONNECTED) {
                        isConnected = true;
                        break;
                    }
                }
            }
        }
        // There are three outcomes. Connected with a device id starts the update check. Connected
        // without one shows a dialog that cannot be cancelled. No connection asks the user to
        // switch on Wi-Fi. The two error dialogs share ErrorDialogListener and are told apart by
        // the codes 0 and 1.
        if (isConnected) {
            if (hasDeviceId) {
                checkUpdate();
                return;
            }
            AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(this);
            alertDialog1.setCancelable(false);
            alertDialog1.setTitle("Error!");
            alertDialog1.setMessage("Unable to get device id on your TV. Please Contact Viber - 09000000000.\n ??????????????????? Device Id ?????????????????????? Viber - 09000000000 ???? ?????????????????? ");
            alertDialog1.setIcon(R.drawable.logo);
            alertDialog1.setPositiveButton("Ok", new ErrorDialogListener(this, 0));
            AlertDialog dialog1 = alertDialog1.create();
            dialog1.show();
            return;
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(false);
        alertDialog.setTitle("Error!");
        alertDialog.setMessage("Please Switch Your Wifi!");
        alertDialog.setIcon(R.drawable.logo);
        alertDialog.setPositiveButton("Ok", new ErrorDialogListener(this, 1));
        AlertDialog dialog = alertDialog.create();
        dialog.show();
    }
}
