/*
 * Receives either a loaded JSON array or an error message.
 */
package app.ui;

import org.json.JSONArray;

public interface ResponseCallback {
    void onListLoaded(JSONArray array);
    void onError(String message);
}
