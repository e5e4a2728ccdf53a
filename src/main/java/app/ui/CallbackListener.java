/*
 * Routes the outcome of one Volley request to a ResponseCallback. Each instance carries an int
 * type. On success, the JSONObject response is searched for the array named for that type and
 * handed to onListLoaded, and a missing or non-array entry becomes an onError call carrying the
 * exception text. A Volley failure goes straight to onError with the error's text, whatever the
 * type. With Volley's default delivery, both paths run on the main thread.
 */
package app.ui;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class CallbackListener implements Response.ErrorListener, Response.Listener {

    /**
     * For each delivery it receives either onListLoaded or onError from the branches below.
     */
    public final ResponseCallback callback;
    /**
     * Keys by type: 1 and 3 read "movies", 5 reads "favoriteMovies", 7 reads "categories", 9 and
     * 12 read "channels", 10 reads "update", 15 reads "advertise", 17 reads "liveFootballData", 19
     * reads "highlightData", and any other value reads "categories".
     */
    public final int type;

    public CallbackListener(ResponseCallback callback, int type) {
        this.callback = callback;
        this.type = type;
    }

    @Override
    public final void onResponse(Object response) {
        // Every branch, the default included, calls parse, so the type only matters inside parse.
        // The cast throws ClassCastException if the response is not a JSONObject, such as a
        // JSONArray or String.
        switch (type) {
            case 1:
                parse((JSONObject) response);
                break;
            case 3:
                parse((JSONObject) response);
                break;
            case 5:
                parse((JSONObject) response);
                break;
            case 7:
                parse((JSONObject) response);
                break;
            case 9:
                parse((JSONObject) response);
                break;
            case 10:
                parse((JSONObject) response);
                break;
            case 12:
                parse((JSONObject) response);
                break;
            case 15:
                parse((JSONObject) response);
                break;
            case 17:
                parse((JSONObject) response);
                break;
            case 19:
                parse((JSONObject) response);
                break;
            default:
                parse((JSONObject) response);
                break;
        }
    }

    // The request type decides which array of the response is handed on.
    public final void parse(JSONObject obj) {
        switch (type) {
            case 1:
                try {
                    // getJSONArray throws JSONException when the key is absent or holds a
                    // non-array value. The catch prints the trace and reports the text, so the
                    // caller still gets an answer.
                    JSONArray array = obj.getJSONArray("movies");
                    callback.onListLoaded(array);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError(e.toString());
                }
                break;
            case 3:
                try {
                    JSONArray array = obj.getJSONArray("movies");
                    callback.onListLoaded(array);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError(e.toString());
                }
                break;
            case 5:
                try {
                    JSONArray array = obj.getJSONArray("favoriteMovies");
                    callback.onListLoaded(array);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError(e.toString());
                }
                break;
            case 7:
                try {
                    JSONArray array = obj.getJSONArray("categories");
                    callback.onListLoaded(array);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError(e.toString());
                }
                break;
            case 9:
                try {
                    JSONArray array = obj.getJSONArray("channels");
                    callback.onListLoaded(array);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError(e.toString());
                }
                break;
            case 10:
                try {
                    JSONArray array = obj.getJSONArray("update");
                    callback.onListLoaded(array);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError(e.toString());
                }
                break;
            case 12:
                try {
                    // Types 9 and 12 read the same "channels" key.
                    JSONArray array = obj.getJSONArray("channels");
                    callback.onListLoaded(array);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError(e.toString());
                }
                break;
            case 15:
                try {
                    JSONArray array = obj.getJSONArray("advertise");
                    callback.onListLoaded(array);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError(e.toString());
                }
                break;
            case 17:
                try {
                    JSONArray array = obj.getJSONArray("liveFootballData");
                    callback.onListLoaded(array);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError(e.toString());
                }
                break;
            case 19:
                try {
                    JSONArray array = obj.getJSONArray("highlightData");
                    callback.onListLoaded(array);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError(e.toString());
                }
                break;
            default:
                try {
                    // Any type not listed above falls back to the "categories" key, the same as
                    // type 7.
                    JSONArray array = obj.getJSONArray("categories");
                    callback.onListLoaded(array);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError(e.toString());
                }
                break;
        }

    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Each branch, default included, passes error.toString() to onError, so here the type does
        // not change the result.
        switch (type) {
            case 0:
                callback.onError(error.toString());
                break;
            case 2:
                callback.onError(error.toString());
                break;
            case 4:
                callback.onError(error.toString());
                break;
            case 6:
                callback.onError(error.toString());
                break;
            case 8:
                callback.onError(error.toString());
                break;
            case 11:
                callback.onError(error.toString());
                break;
            case 13:
                callback.onError(error.toString());
                break;
            case 14:
                callback.onError(error.toString());
                break;
            case 16:
                callback.onError(error.toString());
                break;
            case 18:
                callback.onError(error.toString());
                break;
            default:
                callback.onError(error.toString());
                break;
        }

    }
}
