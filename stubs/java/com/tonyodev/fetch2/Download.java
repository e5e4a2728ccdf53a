// Stand-in for the Fetch 2 download library, which no registry here serves: only the members the
// app calls, written from its callers (see README, "Stand-ins").
package com.tonyodev.fetch2;

/**
 * A download's state as last reported: bytes written of the total, when the server gave one.
 */
public final class Download {
    public final Request request;
    public volatile long downloaded;
    public volatile long total = -1;

    Download(Request request) {
        this.request = request;
    }

    public int getId() {
        return request.getId();
    }

    /**
     * Percent done, or -1 while the size is unknown.
     */
    public int getProgress() {
        // Total 0 gives 100, unlike Fetch's -1.
        return total > 0 ? (int) (downloaded * 100 / total) : total == 0 ? 100 : -1;
    }
}
