/*
 * Runs one download attempt for an entry in the background and reports the outcome through the
 * DownloadManager listener. start resolves paths and reports state 2 at once, then queues the
 * work, which resumes from the stored offset with a range request. The body is written into the
 * file at that offset until the known total or the end of the stream is reached. A finished file
 * is checked against the entry's MD5, then unpacked into the plan dir for zips or moved into the
 * video dir. A short body pauses the entry, while a bad response code, an MD5 mismatch or an
 * exception resets it and fails it.
 */
package tv.lanlelia.fitness.provider.dal.net.download2;

import android.text.TextUtils;

import com.dalsaria.xlog.XLog;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.RandomAccessFile;
import java.net.URL;

import okhttp3.Response;
import okhttp3.ResponseBody;

import tv.lanlelia.fitness.provider.session.AppSession;
import tv.lanlelia.fitness.provider.bll.application.task.thread.pool.TaskExecutor;
import tv.lanlelia.fitness.provider.dal.cache.CacheDir;
import tv.lanlelia.fitness.provider.dal.cache.CacheManager;
import tv.lanlelia.fitness.provider.dal.db.model.FitDownloadEntry;
import tv.lanlelia.fitness.provider.dal.digest.DigestUtils;
import tv.lanlelia.fitness.provider.util.CodeUtils;
import tv.lanlelia.fitness.provider.utils.FileDeleter;
import tv.lanlelia.fitness.provider.utils.FileSizeUtil;
import tv.lanlelia.fitness.provider.utils.ZipUtil;

public class DownloadTask {
    private final static String TAG = DownloadTask.class.getSimpleName();
    /**
     * Static like the copies in the manager, and rewritten by every initPaths call.
     */
    private static String downloadDir;
    private static String planDir;
    private static String videoDir;
    /**
     * Package-private so the members injector can set it; initPaths reads it straight after
     * injection.
     */
    CacheManager cacheManager;
    private boolean cancelled;


    /**
     * Closes each non-null argument and logs a failure, then goes on with the rest, so one failed
     * close does not skip the others.
     */
    private static void closeQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Throwable e) {
                    XLog.error(TAG, e);
                }
            }
        }
    }

    /**
     * Injection and the three directories must come first, because resolvePaths reads them.
     */
    private void initPaths(FitDownloadEntry fitDownloadEntry) {
        AppSession.getInstance().userComponent.inject(this);
        downloadDir = cacheManager.getDir(CacheDir.APP_CACHE_DOWNLOAD).getPath();
        planDir = cacheManager.getDir(CacheDir.APP_CACHE_DOWNLOAD_PLAN).getPath();
        videoDir = cacheManager.getDir(CacheDir.APP_CACHE_DOWNLOAD_VIDEO).getPath();
        resolvePaths(fitDownloadEntry);
    }

    private FitDownloadEntry resolvePaths(FitDownloadEntry fitDownloadEntry) {
        try {
            if (fitDownloadEntry != null) {
                if (CodeUtils.isEmpty(fitDownloadEntry.getDownloadPath())) {
                    if (!TextUtils.isEmpty(fitDownloadEntry.getUrl()) && new URL(fitDownloadEntry.getUrl()).getPath().endsWith("zip")) {
                        fitDownloadEntry.setZip(true);
                    }
                    if (fitDownloadEntry.isZip()) {
                        fitDownloadEntry.setTempPath(planDir + File.separator);
                        fitDownloadEntry.setDownloadPath(downloadDir + File.separator + DigestUtils.md5(fitDownloadEntry.getUrl()) + ".zip");
                    } else {
                        fitDownloadEntry.setDownloadPath(downloadDir + File.separator + DigestUtils.md5(fitDownloadEntry.getUrl()));
                        fitDownloadEntry.setTempPath(videoDir + File.separator);
                    }
                }
            }
        } catch (Throwable throwable) {
            XLog.error(TAG, throwable);
        }
        return fitDownloadEntry;
    }

    /**
     * The task from the other package is used only for its URL in an error log. Every outcome
     * arrives through listener, and all of them except the first onProgress come from the executor
     * thread.
     */
    public DownloadTask start(tv.lanlelia.fitness.provider.dal.net.download.DownloadTask downloadTask, FitDownloadEntry fitDownloadEntry, DownloadManager.DownloadListener listener) {

        initPaths(fitDownloadEntry);

        // 2: downloading
        fitDownloadEntry.setState(2);
        listener.onProgress(fitDownloadEntry);

        // Queued on the executor under that queue id; everything inside runs later on the
        // executor's thread, after start has returned.
        TaskExecutor.getInstance().getQueue(34694).execute(() -> {

            ResponseBody responseBody = null;
            RandomAccessFile file = null;
            BufferedInputStream bis = null;
            try {
                DownloadRequest request = DownloadRequest.create();
                request.setEntry(fitDownloadEntry);
                request.url(fitDownloadEntry.getUrl());

                File downloadFile = new File(fitDownloadEntry.getDownloadPath());
                // A missing file makes any stored offset meaningless, so the lengths are zeroed
                // first, which also leaves out the range header below.
                if (!downloadFile.exists()) {
                    reset(fitDownloadEntry);
                    downloadFile.createNewFile();
                }
                // resume a partial download from the stored offset
                if (fitDownloadEntry.getCurrentLength() != 0) {
                    // For example, 5000 stored bytes sends bytes=5000-, and a server that honours
                    // the range answers 206 with the rest.
                    request.header("RANGE", "bytes=" + fitDownloadEntry.getCurrentLength() + "-");
                }

                // Blocking call, which runs here on the executor thread.
                Response response = com.mirezo.net.http.HttpClientProvider.getClient().newCall(request.build()).execute();
                responseBody = response.body();
                int code = response.code();
                // Only 200 and 206 are accepted. On 200 the total length is replaced from the
                // response (-1 when it has none), and the whole body is written from the start of
                // the file, since a server that ignores the range sends it all. On 206 the stored
                // total is kept.
                if (code == 206 || code == 200) {
                    if (code == 200) {
                        fitDownloadEntry.setTotalLength((int) response.body().contentLength());
                        fitDownloadEntry.setCurrentLength(0);
                    }
                    bis = new BufferedInputStream(response.body().byteStream());

                    int currentLength = fitDownloadEntry.getCurrentLength();
                    int totalLength = fitDownloadEntry.getTotalLength();

                    file = new RandomAccessFile(downloadFile, "rw");
                    // On 200 the offset is 0, so the body overwrites the file from its start; on
                    // 206 writing continues after the bytes already there.
                    file.seek(currentLength);

                    int len;
                    int percent;
                    // Reads up to 3072 bytes per pass.
                    byte[] buffer = new byte[3 * 1024];
                    while ((len = bis.read(buffer)) != -1) {
                        file.write(buffer, 0, len);

                        currentLength += len;
                        // For example, 1536 of 3072 bytes gives 50; with no length given it stays 0.
                        percent = totalLength > 0 ? (int) (currentLength * 1.0f / totalLength * 100) : 0;
                        // The listener fires once per percent change, after the new percent and
                        // length are stored.
                        boolean changed = fitDownloadEntry.getPercent() != percent;
                        fitDownloadEntry.setPercent(percent);
                        fitDownloadEntry.setCurrentLength(currentLength);
                        if (changed) {
                            listener.onProgress(fitDownloadEntry);
                        }

                        // Reading stops at a known total even if the stream holds more.
                        if ((totalLength >= 0 && currentLength >= totalLength) || cancelled) {
                            break;
                        }
                    }
                    // With no length given, the end of the body is the total.
                    if (totalLength < 0 && len == -1) {
                        fitDownloadEntry.setTotalLength(currentLength);
                    }

                    // For example, with a total of 3072 and a stream that ends at 2048, this test
                    // fails and the entry pauses at 2048, so the next start asks for bytes=2048-.
                    if (fitDownloadEntry.getCurrentLength() >= fitDownloadEntry.getTotalLength()) {
                        XLog.error(TAG, "complete fitEntry:" + fitDownloadEntry);
                        File completeDownloadedFile = new File(fitDownloadEntry.getDownloadPath());
                        String completeMD5 = DigestUtils.fileMd5(completeDownloadedFile);
                        // getMd5 must hold the expected digest; a null one throws here and ends in
                        // the error branch below.
                        if (fitDownloadEntry.getMd5().equals(completeMD5)) {

                            if (fitDownloadEntry.isZip()) {
                                // Removes the old unpacked plan folder first, then unpacks into
                                // the plan dir and deletes the zip. isDownloaded looks for the
                                // time file inside this plan folder.
                                FileDeleter.delete(fitDownloadEntry.getTempPath() + fitDownloadEntry.getPlanId());
                                ZipUtil.unzip(completeDownloadedFile, fitDownloadEntry.getTempPath());
                                FileDeleter.delete(completeDownloadedFile);
                                // From here on the download path is the plan dir, not the zip.
                                fitDownloadEntry.setDownloadPath(fitDownloadEntry.getTempPath());
                                fitDownloadEntry.setFileSize(FileSizeUtil.formatSize(fitDownloadEntry.getDownloadPath() + fitDownloadEntry.getPlanId(), 3));
                            } else {
                                // Moved into the video dir keeping its MD5 name, and the entry now
                                // points there.
                                completeDownloadedFile.renameTo(new File(fitDownloadEntry.getTempPath() + completeDownloadedFile.getName()));
                                fitDownloadEntry.setDownloadPath(fitDownloadEntry.getTempPath() + completeDownloadedFile.getName());
                                fitDownloadEntry.setFileSize(FileSizeUtil.formatSize(fitDownloadEntry.getDownloadPath(), 3));
                            }

                            // 4: completed
                            fitDownloadEntry.setState(4);
                            listener.onComplete(fitDownloadEntry);
                        } else {
                            XLog.error(TAG, "complete MD5 不匹配");
                            // Deletes the bad file, so the next attempt starts again from byte 0.
                            FileDeleter.delete(downloadFile);
                            reset(fitDownloadEntry);
                            // 5: failed
                            fitDownloadEntry.setState(5);
                            listener.onError(fitDownloadEntry);
                        }
                    } else {
                        XLog.error(TAG, "pause fitEntry:" + fitDownloadEntry);
                        // 3: paused
                        fitDownloadEntry.setState(3);
                        listener.onPause(fitDownloadEntry);
                    }

                } else {
                    // Any other response code fails the attempt and, through reset, drops the
                    // partial data.
                    XLog.error(TAG, "response code is not 200 or 206 --- url:" + downloadTask.getUrl());
                    fitDownloadEntry.setState(5);
                    reset(fitDownloadEntry);
                    listener.onError(fitDownloadEntry);

                }
            } catch (Throwable throwable) {
                // Network, file and unzip failures all end here: the entry is reset and reported
                // as failed.
                XLog.error(TAG, throwable);
                reset(fitDownloadEntry);
                fitDownloadEntry.setState(5);
                listener.onError(fitDownloadEntry);
            } finally {
                // Runs on every path, the error paths included; null streams are skipped.
                closeQuietly(responseBody, bis, file);
            }

        });

        return this;
    }

    /**
     * Zeroes the lengths and the percent but leaves the state and the MD5, and deletes what the
     * download path points to: for zips the path plus the plan id, otherwise the file itself.
     * After a completed zip that path is the plan dir, so a reset removes the unpacked plan.
     */
    public void reset(FitDownloadEntry fitDownloadEntry) {
        fitDownloadEntry.setCurrentLength(0);
        fitDownloadEntry.setTotalLength(0);
        fitDownloadEntry.setPercent(0);

        if (fitDownloadEntry.isZip()) {
            FileDeleter.delete(fitDownloadEntry.getDownloadPath() + fitDownloadEntry.getPlanId());
        } else {
            FileDeleter.delete(fitDownloadEntry.getDownloadPath());
        }
    }
}
