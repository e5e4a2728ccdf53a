// Stand-in for the Fetch 2 download library, which no registry here serves: only the members the
// app calls, written from its callers (see README, "Stand-ins").
package com.tonyodev.fetch2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tonyodev.fetch2core.Func;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Queues HTTP downloads into files and reports them to listeners on the main thread.
 */
public interface Fetch {

    void enqueue(Request request, Func<Request> onQueued, Func<Error> onError);

    void addListener(FetchListener listener);

    void removeListener(FetchListener listener);

    final class Impl implements Fetch {
        private static final OkHttpClient CLIENT = new OkHttpClient();
        private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final ExecutorService executor;

        private Impl(FetchConfiguration configuration) {
            this.executor = Executors.newFixedThreadPool(Math.max(1, configuration.downloadConcurrentLimit));
        }

        public static Fetch getInstance(FetchConfiguration configuration) {
            return new Impl(configuration);
        }

        @Override
        public void addListener(FetchListener listener) {
            listeners.add(listener);
        }

        @Override
        public void removeListener(FetchListener listener) {
            listeners.remove(listener);
        }

        /**
         * An http(s) URL is queued: onQueued gets the request, the listeners onAdded and onQueued.
         * Any other URL is refused through onError.
         */
        @Override
        public void enqueue(Request request, Func<Request> onQueued, Func<Error> onError) {
            if (HttpUrl.parse(request.url) == null) {
                mainHandler.post(() -> onError.call(Error.INVALID_URL));
                return;
            }
            Download download = new Download(request);
            mainHandler.post(() -> {
                onQueued.call(request);
                for (FetchListener listener : listeners) {
                    listener.onAdded(download);
                    listener.onQueued(download, false);
                }
            });
            executor.execute(() -> download(download));
        }

        /**
         * This stub never reads the request's priority or network type, so downloads start in
         * submission order on any network; Fetch 2 orders its queue by priority and waits for the
         * allowed network type.
         */
        private void download(Download download) {
            Request request = download.request;
            File file = request.file.startsWith("file:") ? new File(Uri.parse(request.file).getPath()) : new File(request.file);
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.url);
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
            long started = SystemClock.elapsedRealtime();
            try (Response response = CLIENT.newCall(builder.build()).execute()) {
                if (!response.isSuccessful()) {
                    fail(download, Error.REQUEST_NOT_SUCCESSFUL, new IOException("HTTP " + response.code()));
                    return;
                }
                download.total = response.body().contentLength();
                post(listener -> listener.onStarted(download, Collections.emptyList(), 1));
                File parent = file.getParentFile();
                if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                    fail(download, Error.FILE_NOT_CREATED, new IOException("Cannot create " + parent));
                    return;
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int lastProgress = -1;
                    for (int read; (read = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, read);
                        download.downloaded += read;
                        int progress = download.getProgress();
                        // This stub reports on each change of whole percent, not at the timed
                        // progress-reporting interval Fetch 2 uses.
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            long elapsed = Math.max(1, SystemClock.elapsedRealtime() - started);
                            long bytesPerSecond = download.downloaded * 1000 / elapsed;
                            long eta = download.total > 0 && bytesPerSecond > 0 ? (download.total - download.downloaded) * 1000 / bytesPerSecond : -1;
                            post(listener -> listener.onProgress(download, eta, bytesPerSecond));
                        }
                    }
                }
                post(listener -> listener.onCompleted(download));
            } catch (IOException e) {
                fail(download, Error.CONNECTION_FAILED, e);
            }
        }

        private void fail(Download download, Error error, Throwable throwable) {
            post(listener -> listener.onError(download, error, throwable));
        }

        private interface Event {
            void send(FetchListener listener);
        }

        /**
         * Sends the event on the main thread to the listeners registered when it runs there.
         */
        private void post(Event event) {
            mainHandler.post(() -> {
                for (FetchListener listener : listeners) {
                    event.send(listener);
                }
            });
        }
    }
}
