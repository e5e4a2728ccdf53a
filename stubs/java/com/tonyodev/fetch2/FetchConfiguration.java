// Stand-in for the Fetch 2 download library, which no registry here serves: only the members the
// app calls, written from its callers (see README, "Stand-ins").
package com.tonyodev.fetch2;

import android.content.Context;

public final class FetchConfiguration {
    public final Context context;
    public final int downloadConcurrentLimit;

    FetchConfiguration(Context context, int downloadConcurrentLimit) {
        this.context = context;
        this.downloadConcurrentLimit = downloadConcurrentLimit;
    }

    public static final class Builder {
        private final Context context;
        private int downloadConcurrentLimit = 1;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            this.downloadConcurrentLimit = limit;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(context, downloadConcurrentLimit);
        }
    }
}
