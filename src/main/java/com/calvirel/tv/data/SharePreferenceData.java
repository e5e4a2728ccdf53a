/*
 * Persists app state in the private preferences file "AppData". Lists of document ids and recent
 * movies are stored as Gson JSON strings, and every other value is a plain string under its own
 * key, read back with "0" as the default except where noted. All setters write through one Editor
 * created in the constructor and commit with apply(), which updates the in-memory values at once
 * and writes to disk in the background.
 */
package com.calvirel.tv.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvirel.tv.models.RecentMovies;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SharePreferenceData{
    private Context context;
    private SharedPreferences sharedPreferences;
    /**
     * One Editor shared by every setter; each put is followed by apply, so no edits are left
     * pending between calls.
     */
    private SharedPreferences.Editor editor;

    public SharePreferenceData(Context context) {
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences("AppData", Context.MODE_PRIVATE);
        this.editor = sharedPreferences.edit();
    }

    /**
     * Keeps at most 20 ids in insertion order by dropping the oldest before appending: with ids a
     * to t stored, adding u drops a. Duplicates are not checked, so an id can appear more than
     * once.
     */
    public void addDocumentId(String documentId) {
        List<String> documentIds = getDocumentIds();
        if (documentIds == null) {
            documentIds = new ArrayList<>();
        }

        // Only one entry is dropped per call, so a list already longer than 20 keeps its length.
        if (documentIds.size() >= 20) {
            documentIds.remove(0);
        }

        documentIds.add(documentId);
        saveDocumentIds(documentIds);
    }

    /**
     * List.remove(Object) drops only the first equal entry; nothing is written when the list was
     * never saved or lacks the id.
     */
    public void removeDocumentId(String documentId) {
        List<String> documentIds = getDocumentIds();
        if (documentIds != null && documentIds.contains(documentId)) {
            documentIds.remove(documentId);
            saveDocumentIds(documentIds);
        }
    }

    /**
     * Replaces the whole stored list under "documentKey".
     */
    public void saveDocumentIds(List<String> documentIds) {
        Gson gson = new Gson();
        String json = gson.toJson(documentIds);
        editor.putString("documentKey", json);
        editor.apply();
    }

    /**
     * Returns null, not an empty list, when nothing was ever saved, so callers must check;
     * addDocumentId does.
     */
    public List<String> getDocumentIds() {
        Gson gson = new Gson();
        String json = sharedPreferences.getString("documentKey", null);
        if (json == null) {
            return null;
        } else {
            Type type = new TypeToken<ArrayList<String>>(){}.getType();
            return gson.fromJson(json, type);
        }
    }

    /**
     * Unlike getDocumentIds, this gives an empty list when nothing is stored under "recentMovies".
     */
    public ArrayList<RecentMovies> getRecentMoviesData() {
        Gson gson = new Gson();
        String json = sharedPreferences.getString("recentMovies", null);
        Type type = new TypeToken<ArrayList<RecentMovies>>() {}.getType();
        ArrayList<RecentMovies> moviesList = new ArrayList<>();
        if (json != null) {
            moviesList = gson.fromJson(json, type);
        }
        return moviesList;
    }

    /**
     * Replaces the whole stored list; the reading side relies on the TypeToken to turn the JSON
     * back into RecentMovies objects.
     */
    public void setRecentMoviesData(ArrayList<RecentMovies> moviesList) {
        Gson gson = new Gson();
        String json = gson.toJson(moviesList);
        editor.putString("recentMovies", json);
        editor.apply();
    }


    public void setStartDate(String date){
        editor.putString("startDate", date);
        editor.apply();
    }

    /**
     * Unset keys read as the string "0", never null, and most getters below share that default.
     */
    public String getStartDate(){
        return sharedPreferences.getString("startDate", "0");
    }

    public void setEndDate(String date){
        editor.putString("endDate", date);
        editor.apply();
    }

    public  String getEndDate(){
        return sharedPreferences.getString("endDate", "0");
    }

    public void setMessage(String message){
        editor.putString("message", message);
        editor.apply();
    }

    public  String getMessage(){
        return sharedPreferences.getString("message", "0");
    }

    public void setAdText(String ad){
        editor.putString("adText", ad);
        editor.apply();
    }

    public  String getAdText(){
        return sharedPreferences.getString("adText", "0");
    }

    public void setAdImage(String ad){
        editor.putString("adImage", ad);
        editor.apply();
    }

    public  String getAdImage(){
        return sharedPreferences.getString("adImage", "0");
    }

    public void setAdImageMain(String ad){
        editor.putString("adImageMain", ad);
        editor.apply();
    }

    public  String getAdImageMain(){
        return sharedPreferences.getString("adImageMain", "0");
    }

    public void setPreventPassword(String password){
        editor.putString("preventPassword", password);
        editor.apply();
    }

    public  String getPreventPassword(){
        return sharedPreferences.getString("preventPassword", "0");
    }

    public void setIptv(String tv){
        editor.putString("iptv", tv);
        editor.apply();
    }

    public  String getIptv(){
        return sharedPreferences.getString("iptv", "0");
    }

    public void setDeviceId(String deviceId){
        editor.putString("device_id", deviceId);
        editor.apply();
    }

    public  String getDeviceId(){
        return sharedPreferences.getString("device_id", "0");
    }

    public void setUserCode(String code){
        editor.putString("user_code", code);
        editor.apply();
    }

    public  String getUserCode(){
        return sharedPreferences.getString("user_code", "0");
    }

    public void setUserName(String name){
        editor.putString("user_name", name);
        editor.apply();
    }

    public  String getUserName(){
        return sharedPreferences.getString("user_name", "0");
    }

    public void setMovie(String movie){
        editor.putString("movie", movie);
        editor.apply();
    }

    public  String getMovie(){
        return sharedPreferences.getString("movie", "0");
    }

    public void setDemo(String demo){
        editor.putString("demo", demo);
        editor.apply();
    }

    public  String getDemo(){
        return sharedPreferences.getString("demo", "0");
    }
    public void setEngImage(String engImage){
        editor.putString("engImage", engImage);
        editor.apply();
    }

    /**
     * Defaults to "true" rather than "0".
     */
    public  String getEngImage(){
        return sharedPreferences.getString("engImage", "true");
    }

    public void setLoginHint(String hint){
        editor.putString("hint", hint);
        editor.apply();
    }

    /**
     * Defaults to an empty string rather than "0".
     */
    public  String getLoginHint(){
        return sharedPreferences.getString("hint", "");
    }

    public void setLocalDeviceId(String deviceId){
        editor.putString("local_device_id", deviceId);
        editor.apply();
    }

    /**
     * Uses a key separate from device_id, so setDeviceId and setLocalDeviceId never overwrite each
     * other.
     */
    public  String getLocalDeviceId(){
        return sharedPreferences.getString("local_device_id", "0");
    }

    public void setPlan(String plan){
        editor.putString("user_plan", plan);
        editor.apply();
    }

    public  String getPlan(){
        return sharedPreferences.getString("user_plan", "0");
    }

    public void setRemark(String remark){
        editor.putString("remark", remark);
        editor.apply();
    }

    /**
     * Reads the key written by setRemark.
     */
    public  String geRemark(){
        return sharedPreferences.getString("remark", "0");
    }
}
