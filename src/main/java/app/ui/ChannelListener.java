/*
 * Turns the JSON array from one list request into adapter rows, or reports the failure, taking one
 * of eight branches chosen by the category number fixed at construction. Category 0 and the
 * default fill the adapter with names. Categories 1 to 4 append channels, each list ending in a
 * "Seemore" channel. Category 5 rebuilds a list of live matches and 6 a list of highlights. Both
 * callbacks switch on the same numbers. On a parse failure, categories 1 to 4 and 6 report the
 * same text as onError, while 0, 5 and the default report a generic parse message.
 */
package app.ui;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.ArrayObjectAdapter;

import com.calvirel.tv.models.Catagory;
import com.calvirel.tv.models.Channel;
import com.calvirel.tv.models.Football1;
import com.calvirel.tv.models.Hilight;
import com.calvirel.tv.models.LiveLink;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one request. Both callbacks read host, adapter and activity, and none of the
 * four fields changes after construction.
 */
public final class ChannelListener implements ResponseCallback {
    public final android.support.v4.media.n_2 host;
    public final ArrayObjectAdapter adapter;
    public final Activity activity;
    /**
     * Selects the branch in both callbacks. The values 0 to 6 have their own cases, and every
     * other value, negative ones included, goes to the default branch.
     */
    public final int category;

    /**
     * The FragmentActivity is stored through its Activity supertype, because both callbacks only
     * pass it on to n_2.g.
     */
    public ChannelListener(android.support.v4.media.n_2 host, ArrayObjectAdapter adapter, FragmentActivity activity, int i) {
        this.category = i;
        this.host = host;
        this.adapter = adapter;
        this.activity = activity;
    }

    /**
     * Categories 0, 5, 6 and the default write the failure text str to the log under the
     * VolleyError tag before calling n_2.g. Categories 1 to 4 call n_2.g only, so their str is
     * never logged.
     */
    @Override
    public final void onError(String str) {
        int category = this.category;
        Activity activity = this.activity;
        android.support.v4.media.n_2 host = this.host;
        switch (category) {
            case 0:
                Log.e("VolleyError", str);
                // host.getClass() dereferences host, so a null host throws NullPointerException
                // here, before g is reached, even though g is called statically.
                host.getClass();
                android.support.v4.media.n_2.g(activity, "Failed to load Channel Category. Please Reload!");
                break;
            // Cases 1 to 4 differ only in the section named in the message.
            case 1:
                host.getClass();
                android.support.v4.media.n_2.g(activity, "Fail to load Sport Channels.Check Internet Connection or Need VPN. Please Reload!");
                break;
            case 2:
                host.getClass();
                android.support.v4.media.n_2.g(activity, "Fail to load Movie Channels.Check Internet Connection or Need VPN. Please Reload!");
                break;
            case 3:
                host.getClass();
                android.support.v4.media.n_2.g(activity, "Fail to load Kid Channels.Check Internet Connection or Need VPN. Please Reload!");
                break;
            case 4:
                host.getClass();
                android.support.v4.media.n_2.g(activity, "Fail to load Myanmar Channels.Check Internet Connection or Need VPN. Please Reload!");
                break;
            case 5:
                Log.e("VolleyError", str);
                host.getClass();
                android.support.v4.media.n_2.g(activity, "Failed to load Live Football. Please Reload!");
                break;
            case 6:
                Log.e("VolleyError", str);
                host.getClass();
                android.support.v4.media.n_2.g(activity, "Failed to load Highlight Football. Please Reload!");
                break;
            // Any category outside 0 to 6, for example 7 or -1, lands here and is reported as a
            // movie category failure.
            default:
                Log.e("VolleyError", str);
                host.getClass();
                android.support.v4.media.n_2.g(activity, "Failed to load Movie Category. Please Reload!");
                break;
        }
    }

    /**
     * Parses the array and writes rows straight into the shared adapter, returning nothing. A
     * JSONException is caught inside every case, so a malformed response never reaches the caller.
     */
    @Override
    public final void onListLoaded(JSONArray response) {
        int category = this.category;
        ArrayObjectAdapter adapter = this.adapter;
        Activity activity = this.activity;
        android.support.v4.media.n_2 host = this.host;
        switch (category) {
            // Category 0 expects an array of plain strings and wraps each one in a Catagory.
            case 0:
                try {
                    // Clearing first makes the adapter hold only this response. If getString
                    // throws at index 2, rows 0 and 1 stay in the adapter and the error is shown.
                    adapter.clear();
                    for (int i = 0; i < response.length(); i++) {
                        String catagoryName = response.getString(i);
                        adapter.add(new Catagory(catagoryName));
                    }
                    // Reached only after every element was added; a throw inside the loop skips
                    // this call.
                    android.support.v4.media.n_2.c.isImmediateNotifySupported();
                } catch (JSONException e) {
                    e.printStackTrace();
                    host.getClass();
                    android.support.v4.media.n_2.g(activity, "Error parsing JSON response.");
                }
                return;
            // Categories 1 to 4 expect objects shaped as {id, data:{name, image,
            // catagory:[strings], url:[link objects]}}. Every listed key is required, because
            // getString, getJSONObject and getJSONArray throw when a key is absent.
            case 1:
                try {
                    // Unlike cases 0, 5, 6 and the default, this case does not clear the adapter,
                    // so its rows are appended after whatever the adapter already holds.
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject channelObj = response.getJSONObject(i);
                        String id = channelObj.getString("id");
                        JSONObject data = channelObj.getJSONObject("data");
                        String name = data.getString("name");
                        String image = data.getString("image");
                        // categories keeps the catagory strings in array order; an empty JSON
                        // array gives an empty list, not null.
                        ArrayList<String> categories = new ArrayList<>();
                        JSONArray jsonArrayCat = data.getJSONArray("catagory");
                        for (int j = 0; j < jsonArrayCat.length(); j++) {
                            categories.add(jsonArrayCat.getString(j));
                        }
                        ArrayList<LiveLink> links = new ArrayList<>();
                        // Each url entry needs all seven keys. They reach LiveLink positionally as
                        // link, quality, refer, origin, user_agent, adimage, adlink, so a change
                        // in the constructor's parameter order would mix the values up.
                        JSONArray jsonArrayLink = data.getJSONArray("url");
                        for (int j = 0; j < jsonArrayLink.length(); j++) {
                            JSONObject linkObj = jsonArrayLink.getJSONObject(j);
                            String link = linkObj.getString("link");
                            String quality = linkObj.getString("quality");
                            String refer = linkObj.getString("refer");
                            String origin = linkObj.getString("origin");
                            String userAgent = linkObj.getString("user_agent");
                            String adimage = linkObj.getString("adimage");
                            String adlink = linkObj.getString("adlink");
                            links.add(new LiveLink(link, quality, refer, origin, userAgent, adimage, adlink));
                        }
                        // A channel is added only after its whole object has parsed. A failing
                        // entry adds nothing of its own, but entries added before it stay.
                        adapter.add(new Channel(id, name, image, categories, links));
                    }
                    // The trailing tile uses the section name as its id, "Seemore" as its name, an
                    // empty image and null category and link lists, so readers of these rows must
                    // allow nulls. For a response of two channels the adapter gains three rows,
                    // the last being this tile. The tile is skipped whenever the loop throws.
                    adapter.add(new Channel("Sport", "Seemore", "", null, null));
                    android.support.v4.media.n_2.c.isImmediateNotifySupported();
                } catch (Exception e) {
                    e.printStackTrace();
                    host.getClass();
                    android.support.v4.media.n_2.g(activity, "Fail to load Sport Channels.Check Internet Connection or Need VPN. Please Reload!");
                }
                return;
            // Same parsing as case 1; only the trailing tile's id and the failure text name the
            // movie section.
            case 2:
                try {
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject channelObj = response.getJSONObject(i);
                        String id = channelObj.getString("id");
                        JSONObject data = channelObj.getJSONObject("data");
                        String name = data.getString("name");
                        String image = data.getString("image");
                        ArrayList<String> categories = new ArrayList<>();
                        JSONArray jsonArrayCat = data.getJSONArray("catagory");
                        for (int j = 0; j < jsonArrayCat.length(); j++) {
                            categories.add(jsonArrayCat.getString(j));
                        }
                        ArrayList<LiveLink> links = new ArrayList<>();
                        JSONArray jsonArrayLink = data.getJSONArray("url");
                        for (int j = 0; j < jsonArrayLink.length(); j++) {
                            JSONObject linkObj = jsonArrayLink.getJSONObject(j);
                            String link = linkObj.getString("link");
                            String quality = linkObj.getString("quality");
                            String refer = linkObj.getString("refer");
                            String origin = linkObj.getString("origin");
                            String userAgent = linkObj.getString("user_agent");
                            String adimage = linkObj.getString("adimage");
                            String adlink = linkObj.getString("adlink");
                            links.add(new LiveLink(link, quality, refer, origin, userAgent, adimage, adlink));
                        }
                        adapter.add(new Channel(id, name, image, categories, links));
                    }
                    adapter.add(new Channel("Movie", "Seemore", "", null, null));
                    android.support.v4.media.n_2.c.isImmediateNotifySupported();
                } catch (Exception e) {
                    e.printStackTrace();
                    host.getClass();
                    android.support.v4.media.n_2.g(activity, "Fail to load Movie Channels.Check Internet Connection or Need VPN. Please Reload!");
                }
                return;
            // Same parsing as case 1, for the kid section.
            case 3:
                try {
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject channelObj = response.getJSONObject(i);
                        String id = channelObj.getString("id");
                        JSONObject data = channelObj.getJSONObject("data");
                        String name = data.getString("name");
                        String image = data.getString("image");
                        ArrayList<String> categories = new ArrayList<>();
                        JSONArray jsonArrayCat = data.getJSONArray("catagory");
                        for (int j = 0; j < jsonArrayCat.length(); j++) {
                            categories.add(jsonArrayCat.getString(j));
                        }
                        ArrayList<LiveLink> links = new ArrayList<>();
                        JSONArray jsonArrayLink = data.getJSONArray("url");
                        for (int j = 0; j < jsonArrayLink.length(); j++) {
                            JSONObject linkObj = jsonArrayLink.getJSONObject(j);
                            String link = linkObj.getString("link");
                            String quality = linkObj.getString("quality");
                            String refer = linkObj.getString("refer");
                            String origin = linkObj.getString("origin");
                            String userAgent = linkObj.getString("user_agent");
                            String adimage = linkObj.getString("adimage");
                            String adlink = linkObj.getString("adlink");
                            links.add(new LiveLink(link, quality, refer, origin, userAgent, adimage, adlink));
                        }
                        adapter.add(new Channel(id, name, image, categories, links));
                    }
                    adapter.add(new Channel("Kid", "Seemore", "", null, null));
                    android.support.v4.media.n_2.c.isImmediateNotifySupported();
                } catch (Exception e) {
                    e.printStackTrace();
                    host.getClass();
                    android.support.v4.media.n_2.g(activity, "Fail to load Kid Channels.Check Internet Connection or Need VPN. Please Reload!");
                }
                return;
            // Same parsing as case 1, for the Myanmar section.
            case 4:
                try {
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject channelObj = response.getJSONObject(i);
                        String id = channelObj.getString("id");
                        JSONObject data = channelObj.getJSONObject("data");
                        String name = data.getString("name");
                        String image = data.getString("image");
                        ArrayList<String> categories = new ArrayList<>();
                        JSONArray jsonArrayCat = data.getJSONArray("catagory");
                        for (int j = 0; j < jsonArrayCat.length(); j++) {
                            categories.add(jsonArrayCat.getString(j));
                        }
                        ArrayList<LiveLink> links = new ArrayList<>();
                        JSONArray jsonArrayLink = data.getJSONArray("url");
                        for (int j = 0; j < jsonArrayLink.length(); j++) {
                            JSONObject linkObj = jsonArrayLink.getJSONObject(j);
                            String link = linkObj.getString("link");
                            String quality = linkObj.getString("quality");
                            String refer = linkObj.getString("refer");
                            String origin = linkObj.getString("origin");
                            String userAgent = linkObj.getString("user_agent");
                            String adimage = linkObj.getString("adimage");
                            String adlink = linkObj.getString("adlink");
                            links.add(new LiveLink(link, quality, refer, origin, userAgent, adimage, adlink));
                        }
                        adapter.add(new Channel(id, name, image, categories, links));
                    }
                    adapter.add(new Channel("Myanmar", "Seemore", "", null, null));
                    android.support.v4.media.n_2.c.isImmediateNotifySupported();
                } catch (Exception e) {
                    e.printStackTrace();
                    host.getClass();
                    android.support.v4.media.n_2.g(activity, "Fail to load Myanmar Channels.Check Internet Connection or Need VPN. Please Reload!");
                }
                return;
            // Category 5 builds one Football1 per match from its id plus the data keys img, img1,
            // league, live, time and title. All of them are read with getString, so each one is
            // required.
            case 5:
                try {
                    // Cleared before parsing, so the list reflects only this response. A throw
                    // part way through leaves just the matches already parsed.
                    adapter.clear();

                    for (int i = 0; i < response.length(); i++) {
                        JSONObject matchObj = response.getJSONObject(i);
                        String id = matchObj.getString("id");

                        JSONObject data = matchObj.getJSONObject("data");
                        Football1 football = new Football1();
                        football.setId(id);
                        football.setImg(data.getString("img"));
                        football.setImg1(data.getString("img1"));
                        football.setLeague(data.getString("league"));
                        football.setLive(data.getString("live"));
                        football.setTime(data.getString("time"));
                        football.setTitle(data.getString("title"));

                        // Parse url array
                        JSONArray urlArray = data.getJSONArray("url");
                        ArrayList<LiveLink> liveLinks = new ArrayList<>();
                        for (int j = 0; j < urlArray.length(); j++) {
                            JSONObject urlObj = urlArray.getJSONObject(j);
                            // The seven keys and their order are the same as in the channel cases.
                            LiveLink liveLink = new LiveLink(
                                    urlObj.getString("link"),
                                    urlObj.getString("quality"),
                                    urlObj.getString("refer"),
                                    urlObj.getString("origin"),
                                    urlObj.getString("user_agent"),
                                    urlObj.getString("adimage"),
                                    urlObj.getString("adlink")
                            );
                            liveLinks.add(liveLink);
                        }

                        football.setUrl(liveLinks);

                        // The match is added only after its links are set. A throw in the url loop
                        // leaves this match out but keeps the earlier ones.
                        adapter.add(football);
                    }
                    android.support.v4.media.n_2.c.isImmediateNotifySupported();
                } catch (JSONException e) {
                    e.printStackTrace();
                    host.getClass();
                    android.support.v4.media.n_2.g(activity, "Error parsing JSON response.");
                }

                break;

            // Category 6 follows case 5 but builds a Hilight. It also reads go1 and go2, and it
            // has no live key.
            case 6:
                try {
                    adapter.clear();

                    for (int i = 0; i < response.length(); i++) {
                        JSONObject matchObj = response.getJSONObject(i);
                        String id = matchObj.getString("id");
                        JSONObject data = matchObj.getJSONObject("data");

                        Hilight football = new Hilight();
                        football.setId(id);
                        football.setGo1(data.getString("go1"));
                        football.setGo2(data.getString("go2"));
                        football.setImg(data.getString("img"));
                        football.setImg1(data.getString("img1"));
                        football.setLeague(data.getString("league"));
                        football.setTime(data.getString("time"));
                        football.setTitle(data.getString("title"));

                        // Parse url array inside data
                        JSONArray urlArray = data.getJSONArray("url");
                        ArrayList<LiveLink> liveLinks = new ArrayList<>();
                        for (int j = 0; j < urlArray.length(); j++) {
                            JSONObject urlObj = urlArray.getJSONObject(j);
                            LiveLink liveLink = new LiveLink(
                                    urlObj.getString("link"),
                                    urlObj.getString("quality"),
                                    urlObj.getString("refer"),
                                    urlObj.getString("origin"),
                                    urlObj.getString("user_agent"),
                                    urlObj.getString("adimage"),
                                    urlObj.getString("adlink")
                            );
                            liveLinks.add(liveLink);
                        }
                        football.setUrl(liveLinks);

                        adapter.add(football);
                    }
                    android.support.v4.media.n_2.c.isImmediateNotifySupported();
                } catch (JSONException e) {
                    e.printStackTrace();
                    host.getClass();
                    // Here a parse failure reuses the onError text for category 6 rather than the
                    // generic parse message.
                    android.support.v4.media.n_2.g(activity, "Failed to load Highlight Football. Please Reload!");
                }

                break;


            // Expects an array of strings and adds each String itself to the adapter, unlike case
            // 0, which wraps each one in a Catagory.
            default:
                try {
                    adapter.clear();
                    for (int i = 0; i < response.length(); i++) {
                        String item = response.getString(i);
                        adapter.add(item);
                    }
                    android.support.v4.media.n_2.c.isImmediateNotifySupported();
                } catch (JSONException e) {
                    e.printStackTrace();
                    host.getClass();
                    android.support.v4.media.n_2.g(activity, "Error parsing JSON response.");
                }
                break;
        }
    }
}
