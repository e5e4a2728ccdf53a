// Stand-in for the Fetch 2 download library, which no registry here serves: only the members the
// app calls, written from its callers (see README, "Stand-ins").
package com.tonyodev.fetch2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What to download (url) and where to write it (file, a path or a file:// URI).
 */
public final class Request {
    public final String url;
    public final String file;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public Priority priority = Priority.NORMAL;
    public NetworkType networkType = NetworkType.ALL;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
    }

    public int getId() {
        return (url + "\n" + file).hashCode();
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    public void setNetworkType(NetworkType networkType) {
        this.networkType = networkType;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }
}
