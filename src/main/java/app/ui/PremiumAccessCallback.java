/*
 * Handles the reply to a premium-status request. On success it copies seven JSON fields into the
 * SharePreferenceData held in controller.a and fills a plan line and an id line. On a network
 * error it stores "0" in the same seven fields and shows the free-user text. Either path then
 * calls controller.b when the stored user code is not "0".
 */
package app.ui;

import android.app.Activity;
import android.widget.TextView;

import com.calvirel.tv.data.SharePreferenceData;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class PremiumAccessCallback implements Response.Listener, Response.ErrorListener {
    public final TextView planView;
    public final TextView idView;
    public final String deviceId;
    public final android.support.v4.media.n_2 controller;
    public final Activity activity;

    /**
     * Both constructors set the same five fields; only the parameter order differs.
     */
    public PremiumAccessCallback(android.support.v4.media.n_2 controller, Activity activity, TextView planView, TextView textView2, String str) {
        this.controller = controller;
        this.activity = activity;
        this.planView = planView;
        this.idView = textView2;
        this.deviceId = str;
    }

    public PremiumAccessCallback(android.support.v4.media.n_2 controller, TextView planView, TextView textView2, String str, Activity activity) {
        this.controller = controller;
        this.planView = planView;
        this.idView = textView2;
        this.deviceId = str;
        this.activity = activity;
    }

    /**
     * Resets the seven stored fields to "0" before updating the views, so later reads see a free
     * user rather than stale premium data.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        this.controller.getClass();
        android.support.v4.media.n_2.g(this.activity, "Fail to load your premium access. Check Internet Connection or Need VPN. Please Reload!");
        ((SharePreferenceData) this.controller.a).setUserName("0");
        ((SharePreferenceData) this.controller.a).setDeviceId("0");
        ((SharePreferenceData) this.controller.a).setPlan("0");
        ((SharePreferenceData) this.controller.a).setMessage("0");
        ((SharePreferenceData) this.controller.a).setRemark("0");
        ((SharePreferenceData) this.controller.a).setStartDate("0");
        ((SharePreferenceData) this.controller.a).setEndDate("0");
        this.planView.setText("Free User");
        this.idView.setText("Device Id - " + this.deviceId);
        // The user code itself is never reset by this callback, so this check depends on its
        // earlier stored value.
        if (!((SharePreferenceData) this.controller.a).getUserCode().equals("0")) {
            this.controller.b(this.activity, "0", ((SharePreferenceData) this.controller.a).getMessage(), this.planView, this.idView);
        }
    }

    @Override
    public final void onResponse(Object response) {
        // The listener is raw, so a response that is not a JSONObject throws ClassCastException
        // here, outside the try.
        JSONObject resp = (JSONObject) response;
        try {
            String idText;
            // All seven reads come before any write, so one missing key throws before anything is
            // stored and the previous values stay.
            String userDeviceId = resp.getString("deviceId");
            String userName = resp.getString("userName");
            String plan = resp.getString("plan");
            String message = resp.getString("message");
            String remark = resp.getString("remark");
            String startDate = resp.getString("startDate");
            String endDate = resp.getString("endDate");
            ((SharePreferenceData) controller.a).setUserName(userName);
            ((SharePreferenceData) controller.a).setDeviceId(userDeviceId);
            ((SharePreferenceData) controller.a).setPlan(plan);
            ((SharePreferenceData) controller.a).setMessage(message);
            ((SharePreferenceData) controller.a).setRemark(remark);
            ((SharePreferenceData) controller.a).setStartDate(startDate);
            ((SharePreferenceData) controller.a).setEndDate(endDate);
            // A user code of "0" blanks both views and skips the plan text.
            if (((SharePreferenceData) controller.a).getUserCode().equals("0")) {
                planView.setText("");
                idView.setText("");
            } else {
                // Only the exact strings "true" and "false" count as premium states. For example,
                // "TRUE" falls to Free User and shows the constructor's deviceId.
                if (plan.equals("true")) {
                    planView.setText("Premium User / Expire Date - " + ((SharePreferenceData) controller.a).getEndDate());
                    idText = "User Id - " + ((SharePreferenceData) controller.a).getDeviceId();
                } else if (plan.equals("false")) {
                    planView.setText("Premium Expired / Expire Date - " + ((SharePreferenceData) controller.a).getEndDate());
                    idText = "User Id - " + ((SharePreferenceData) controller.a).getDeviceId();
                } else {
                    planView.setText("Free User");
                    idText = "Device Id - " + deviceId;
                }
                idView.setText(idText);
            }
            if (!((SharePreferenceData) controller.a).getUserCode().equals("0")) {
                controller.b(activity, plan, ((SharePreferenceData) controller.a).getMessage(), planView, idView);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.controller.getClass();
            android.support.v4.media.n_2.g(activity, "Fail to load your premium access. Check Internet Connection or Need VPN. Please Reload!");
        }
    }
}
