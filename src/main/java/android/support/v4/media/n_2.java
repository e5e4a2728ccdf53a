package android.support.v4.media;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.ArrayObjectAdapter;

import app.cache.ApiClient;
import app.ui.CallbackListener;
import app.ui.CategoryCallback;
import app.ui.DismissDialogListener;
import app.ui.PremiumAccessCallback;
import app.ui.UserInfoRefreshListener;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.calvirel.tv.R;
import com.calvirel.tv.data.SharePreferenceData;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Home screen's loader: the premium look-up behind the user views, its follow-up dialog,
 * favourites by document id and the app's toast. The grid screens make their own, without a
 * client.
 */
public final class n_2 {
    // The SharePreferenceData of the last premium look-up; PremiumAccessCallback casts it.
    public Object a;
    // The Home screen's client, whose queue the favourites request shares.
    public ApiClient b;
    // The Home rows adapter, published by MainFragment.
    public static ArrayObjectAdapter c;

    /**
     * Asks the server for this device's premium access; the answer fills the plan and id views.
     */
    public final void c(Activity activity, TextView planView, TextView idView) {
        // The preferences are kept in a because b reads the stored device id from it, so b needs c
        // to have run first on this instance.
        SharePreferenceData preferences = new SharePreferenceData(activity);
        this.a = preferences;
        String deviceId = preferences.getLocalDeviceId();
        JSONObject body = new JSONObject();
        try {
            body.put("deviceId", deviceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // One callback object takes both outcomes, the answer and the error.
        PremiumAccessCallback callback = new PremiumAccessCallback(this, activity, planView, idView, deviceId);
        // Goes through the Home client's queue when b is set, else through a new queue.
        queue(activity).add(new JsonObjectRequest(ApiClient.BASE_URL + "getPremiumUser/json", body, callback, callback));
    }

    /**
     * After the look-up: an expired plan ("false") or a notice ("notic") gets a dialog that can
     * reload the look-up; other plans get nothing.
     */
    public final void b(Activity activity, String plan, String message, TextView planView, TextView idView) {
        int action;
        // plan must not be null; a null plan throws here before any dialog is built.
        if (plan.equals("false")) {
            // An expired plan shows the local expiry text in place of the server's message.
            message = activity.getString(R.string.exp_premium_alert);
            // action tells DismissDialogListener which dialog it closes: 0 for expired, 1 for a
            // notice.
            action = 0;
        } else if (plan.equals("notic")) {
            action = 1;
        } else {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Not cancelable, so the dialog closes only through Reload or Ok.
        builder.setCancelable(false);
        builder.setTitle("Please Upgrade Premium User!");
        // Casts a as set by c; if c has not run, a is null and this throws.
        builder.setMessage(message + "\n\nCode - " + ((SharePreferenceData) this.a).getLocalDeviceId());
        builder.setIcon(R.drawable.logo_white);
        builder.setPositiveButton("Reload", new UserInfoRefreshListener(this, activity, planView, idView));
        builder.setNegativeButton("Ok", new DismissDialogListener(action));
        builder.create().show();
    }

    /**
     * Loads the movies of the stored favourite ids into adapter.
     */
    public final void a(ArrayObjectAdapter adapter, List<String> documentIds, FragmentActivity activity, ProgressDialog progressDialog) {
        // Shown before posting; CategoryCallback gets the same dialog along with the answer.
        progressDialog.show();
        JSONObject body = new JSONObject();
        try {
            // An empty list is sent as an empty JSON array; the request still goes out.
            body.put("documentIds", new JSONArray(documentIds));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CategoryCallback callback = new CategoryCallback(this, adapter, progressDialog, activity, 0);
        queue(activity).add(new JsonObjectRequest(ApiClient.BASE_URL + "getFavoriteMovies/json", body,
                new CallbackListener(callback, 5), new CallbackListener(callback, 6)));
    }

    /**
     * Without a client, every call builds a fresh Volley queue.
     */
    private RequestQueue queue(Activity activity) {
        return this.b != null ? this.b.requestQueue : Volley.newRequestQueue(activity);
    }

    /**
     * Shows text in the app's own toast.
     */
    public static void g(Activity activity, String text) {
        Toast toast = new Toast(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.toast_layout, null);
        ((TextView) view.findViewById(R.id.tvMessage)).setText(text);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }
}
