/*
 * Performs a blocking HTTP download with OkHttp and streams the body into a file named after the
 * url's last path segment. Progress, success and failure are posted through one main-looper
 * Handler. download runs the request on the caller's thread and returns only after the file is
 * written or the failure is handled. The singleton shares one client and one handler across all
 * downloads.
 */
package tv.lanlelia.fitness.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file into a directory, on the calling thread. Its progress and its result reach the
 * callback on the main thread.
 */
public final class FileDownloader {

    private static final String TAG = FileDownloader.class.getSimpleName();

    private static final FileDownloader instance = new FileDownloader();

    /**
     * One client serves every download, so connections and threads are pooled across calls.
     */
    private final OkHttpClient client = new OkHttpClient();

    /**
     * Bound to the main looper, so each callback runs on the main thread whatever thread called
     * download.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FileDownloader() {
    }

    public static FileDownloader getInstance() {
        return instance;
    }

    /**
     * Saves the file under the last segment of its url. Progress is reported in whole percent,
     * once per change; any failure ends in onFailure, and the partial file is deleted.
     */
    public void download(String url, String saveDir, DownloadCallback callback) {
        File file = null;
        try {
            // HttpUrl.get throws IllegalArgumentException for a malformed url, and the catch turns
            // that into onFailure just like an IOException.
            HttpUrl httpUrl = HttpUrl.get(url);
            List<String> segments = httpUrl.pathSegments();
            File dir = new File(saveDir);
            dir.mkdirs();
            file = new File(dir, segments.get(segments.size() - 1));
            try (Response response = client.newCall(new Request.Builder().url(httpUrl).build()).execute()) {
                // Non-2xx statuses become an IOException, so they take the same delete-and-fail
                // path as network errors.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " from " + url);
                }
                save(response.body(), file, callback);
            }
            // file is reassigned above, so the lambda needs an effectively final copy.
            final File saved = file;
            // Posted on the same handler after every progress post, so onSuccess arrives after the
            // last onProgress.
            mainHandler.post(() -> callback.onSuccess(saved));
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "download failed: " + url, e);
            // file is still null when the url failed to parse, because no target had been named
            // yet.
            if (file != null) {
                file.delete();
            }
            mainHandler.post(callback::onFailure);
        }
    }

    private void save(ResponseBody body, File file, DownloadCallback callback) throws IOException {
        // contentLength is -1 when the server sends no length; percent then stays 0 and is posted
        // only once.
        long total = body.contentLength();
        long done = 0;
        // Starting at -1 makes the first chunk always post, even when it computes 0 percent.
        int reported = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                // Multiplies in long before dividing, e.g. total 20000 and done 8192 gives 819200
                // / 20000 = 40, without int overflow on large files.
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                if (percent != reported) {
                    reported = percent;
                    mainHandler.post(() -> callback.onProgress(percent));
                }
            }
        }
    }

    /**
     * Every method is called on the main thread, and onProgress receives whole percents.
     */
    public interface DownloadCallback {
        void onSuccess(File savedFile);

        void onFailure();

        void onProgress(int progress);
    }
}
