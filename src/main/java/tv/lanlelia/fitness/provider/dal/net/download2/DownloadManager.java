/*
 * Decides for each download entry whether to start it, queue it, ignore it or report it as already
 * complete, and starts a new transfer from enqueue only while fewer than three are running.
 * enqueue checks the running tasks by URL, then the stored record and the files on disk through
 * isDownloaded, then the slot count. It then either adds the entry to a FIFO waiting list or hands
 * a reloaded record to a task built by the factory. Each task reports back through the private
 * listener, which forwards the event to the application observer and, on pause, complete or error,
 * calls onTaskFinished to save the record and start the head of the waiting list.
 */
package tv.lanlelia.fitness.provider.dal.net.download2;

import android.text.TextUtils;

import com.dalsaria.xlog.XLog;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.lanlelia.fitness.provider.session.AppSession;
import tv.lanlelia.fitness.provider.dal.cache.CacheDir;
import tv.lanlelia.fitness.provider.dal.cache.CacheManager;
import tv.lanlelia.fitness.provider.dal.db.dao.api.DownloadEntryDao;
import tv.lanlelia.fitness.provider.dal.db.model.FitDownloadEntry;
import tv.lanlelia.fitness.provider.dal.digest.DigestUtils;
import tv.lanlelia.fitness.provider.dal.net.download.DownloadTaskFactory;
import tv.lanlelia.fitness.provider.util.CodeUtils;
import tv.lanlelia.fitness.provider.utils.FileSizeUtil;

public class DownloadManager {
    private static final String TAG = DownloadManager.class.getSimpleName();

    /**
     * Static, so the directories set by the most recently constructed manager are the ones every
     * instance uses; resolvePaths joins them with a separator and the MD5 of the URL.
     */
    private static String downloadDir;
    private static String planDir;
    private static String videoDir;

    /**
     * Package-private so the members injector in this package can assign them; all three stay null
     * until the inject call in the constructor returns.
     */
    DownloadEntryDao dao;
    DownloadTaskFactory taskFactory;
    CacheManager cacheManager;

    /**
     * FIFO of entries waiting for a slot: enqueue appends and onTaskFinished takes from index 0.
     * Entries are matched by URL, so enqueue adds a given URL at most once.
     */
    private volatile List<FitDownloadEntry> waitingQueue = new ArrayList<>();
    /**
     * Running tasks keyed by URL; the size of this map is the slot count enqueue compares against,
     * and entries are removed only in onTaskFinished.
     */
    private volatile Map<String, DownloadTask> runningTasks = new HashMap<>();

    public DownloadManager() {
        // Must run before the directory lookups below, which read the injected cacheManager.
        AppSession.getInstance().userComponent.inject(this);

        downloadDir = cacheManager.getDir(CacheDir.APP_CACHE_DOWNLOAD).getPath();
        planDir = cacheManager.getDir(CacheDir.APP_CACHE_DOWNLOAD_PLAN).getPath();
        videoDir = cacheManager.getDir(CacheDir.APP_CACHE_DOWNLOAD_VIDEO).getPath();
    }

    /**
     * Linear scan that compares URLs only, so a different entry with the same URL counts as
     * waiting.
     */
    private boolean isWaiting(FitDownloadEntry fitDownloadEntry) {
        boolean isWaiting = false;
        for (int i = 0; waitingQueue.size() > i; i++) {
            if (waitingQueue.get(i).getUrl().equals(fitDownloadEntry.getUrl())) {
                isWaiting = true;
                break;
            }
        }
        return isWaiting;
    }

    /**
     * Returns true when the file or unpacked plan for this entry is already usable. A stored
     * record found by id is checked against disk and deleted when it fails the check. Without a
     * usable stored record only zips are checked, and an unpacked plan already on disk is recorded
     * as completed and saved. Any failure is logged and reads as false.
     */
    private boolean isDownloaded(FitDownloadEntry fitDownloadEntry) {
        try {
            FitDownloadEntry entry = dao.findByFitId(fitDownloadEntry.getId());
            if (entry != null && !CodeUtils.isEmpty(entry.getDownloadPath())) {
                if (entry.isZip()) {
                    // an unpacked plan contains a "time" file
                    File file = new File(entry.getTempPath() + File.separator + entry.getPlanId() + File.separator + "time");
                    if (file.exists()) {
                        XLog.info(TAG, "zip 文件已经下载过了： planId：" + fitDownloadEntry.getPlanId());
                        return true;
                    } else {
                        dao.delete(entry);
                    }
                } else {
                    File file = new File(entry.getDownloadPath());
                    // Every condition must hold: full length, a nonzero total, the file present
                    // and its MD5 equal to the stored one. For example, 2048 of 4096 bytes fails,
                    // and the record is deleted.
                    if (entry.getCurrentLength() == entry.getTotalLength() && entry.getTotalLength() > 0 && file.exists() && entry.getMd5().equals(DigestUtils.fileMd5(file))) {
                        XLog.info(TAG, "url:" + entry.getUrl() + "文件已存在");
                        return true;
                    } else {
                        dao.delete(entry);
                    }
                }
            } else {
                // Fills in the zip flag and the paths on the incoming entry, so the marker file is
                // looked for where DownloadTask unpacks plans.
                resolvePaths(fitDownloadEntry);

                XLog.info(TAG, "zip path:" + fitDownloadEntry.getTempPath() + File.separator + fitDownloadEntry.getPlanId() + File.separator + "time");
                if (fitDownloadEntry.isZip()) {
                    File file = new File(fitDownloadEntry.getTempPath() + File.separator + fitDownloadEntry.getPlanId() + File.separator + "time");
                    if (file.exists()) {
                        fitDownloadEntry.setDownloadPath(fitDownloadEntry.getTempPath());
                        // State 4 is completed, the same value DownloadTask sets; lengths of 1024
                        // each make current equal total.
                        fitDownloadEntry.setState(4);
                        fitDownloadEntry.setTotalLength(1024);
                        fitDownloadEntry.setCurrentLength(1024);
                        fitDownloadEntry.setFileSize(FileSizeUtil.formatSize(fitDownloadEntry.getDownloadPath() + fitDownloadEntry.getPlanId(), 3));
                        XLog.info(TAG, "zip 文件已经下载过了： planId：" + fitDownloadEntry.getPlanId());
                        dao.save(fitDownloadEntry);
                        return true;
                    }
                }
            }
        } catch (Throwable throwable) {
            XLog.error(TAG, throwable);
        }
        return false;
    }

    /**
     * Returns the stored record for this id with its URL replaced by the incoming one, or saves
     * the incoming entry and returns it when none is stored. The stored record keeps its lengths
     * and paths, which carries a saved offset into the task. Failures are logged, and the result
     * may then be null.
     */
    private FitDownloadEntry reloadEntry(FitDownloadEntry fitDownloadEntry) {
        FitDownloadEntry entry = null;
        try {
            if (dao.findByFitId(fitDownloadEntry.getId()) != null) {
                entry = dao.findByFitId(fitDownloadEntry.getId());
                entry.setUrl(fitDownloadEntry.getUrl());
            } else {
                dao.save((entry = fitDownloadEntry));
            }
        } catch (Throwable throwable) {
            XLog.error(TAG, throwable);
        }
        return entry;
    }


    /**
     * Frees the slot held under this entry's URL, saves the record, then promotes at most one
     * waiting entry. The promoted entry goes through reloadEntry but not through isDownloaded.
     * Called from the listener, so it runs on whichever thread the task reports from.
     */
    private void onTaskFinished(FitDownloadEntry fitDownloadEntry) {
        try {
            runningTasks.remove(fitDownloadEntry.getUrl());
            // failed entries (state 5) are not persisted
            if (fitDownloadEntry.getState() != 5) {
                dao.save(fitDownloadEntry);
            }
            if (!waitingQueue.isEmpty()) {
                // Takes the oldest waiting entry, so queued downloads start in the order they were
                // added.
                FitDownloadEntry entry = waitingQueue.remove(0);
                runningTasks.put(entry.getUrl(), taskFactory.createTask(reloadEntry(entry)).execute(listener));
            }
            XLog.info(TAG, "fitDownloadEntry：" + fitDownloadEntry.getUrl() + "---更新数据Dsize:" + runningTasks.size() + ",Wsize:" + waitingQueue.size());
        } catch (Throwable throwable) {
            XLog.error(TAG, throwable);
        }
    }


    /**
     * Fills in paths only when none are set, so a stored record keeps its paths even if its URL
     * has changed. The zip check reads URL.getPath, which leaves out the query: a path of
     * /a/plan.zip counts as zip. A malformed URL is logged and the entry comes back without paths.
     * DownloadTask applies the same rule, and isDownloaded relies on both producing the same
     * paths.
     */
    private FitDownloadEntry resolvePaths(FitDownloadEntry fitDownloadEntry) {
        try {
            if (fitDownloadEntry != null) {
                if (CodeUtils.isEmpty(fitDownloadEntry.getDownloadPath())) {
                    if (!TextUtils.isEmpty(fitDownloadEntry.getUrl()) && new URL(fitDownloadEntry.getUrl()).getPath().endsWith("zip")) {
                        fitDownloadEntry.setZip(true);
                    }
                    if (fitDownloadEntry.isZip()) {
                        fitDownloadEntry.setTempPath(planDir + File.separator);
                        // The zip is stored in the download dir under the MD5 of its URL; the plan
                        // dir is where DownloadTask unpacks it.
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
     * Checks run in this order and the first match wins. With three tasks running, a fourth new
     * URL is queued and the observer receives onQueued; an entry that is already queued is left
     * alone by either branch.
     */
    public void enqueue(FitDownloadEntry fitDownloadEntry) {
        XLog.debug(TAG, "start");
        if (runningTasks.containsKey(fitDownloadEntry.getUrl())) {
            XLog.info(TAG, "---正在下载任务" + runningTasks.toString() + ",Dsize:" + runningTasks.size() + ",Wsize:" + waitingQueue.size());
        } else if (isDownloaded(fitDownloadEntry)) {
            XLog.info(TAG, "fitDownloadEntry：" + fitDownloadEntry.getUrl() + "---文件已存在");
            // Straight to the observer: reloadEntry has saved the entry, and no slot was taken, so
            // none is freed for a waiting download.
            observer().onComplete(reloadEntry(fitDownloadEntry));
        } else if (runningTasks.size() > 2 && !isWaiting(fitDownloadEntry)) {
            waitingQueue.add(fitDownloadEntry);
            listener.onQueued(fitDownloadEntry);
            XLog.info(TAG, "---加入等待队列" + runningTasks.toString() + ",Dsize:" + runningTasks.size() + ",Wsize:" + waitingQueue.size());

        } else if (isWaiting(fitDownloadEntry)) {
            XLog.info(TAG, "---正在等待队列" + runningTasks.toString() + ",Dsize:" + runningTasks.size() + ",Wsize:" + waitingQueue.size());
        } else {
            XLog.info(TAG, "---开始下载" + runningTasks.toString() + ",Dsize:" + runningTasks.size() + ",Wsize:" + waitingQueue.size());
            // The task gets the reloaded record, so an offset stored earlier carries over into the
            // transfer.
            runningTasks.put(fitDownloadEntry.getUrl(), taskFactory.createTask(reloadEntry(fitDownloadEntry)).execute(listener));
        }

    }

    /**
     * Forwards every event to the application's observer. Pause, complete and error also release
     * the slot. Progress and queued do not.
     */
    private DownloadListener listener = new DownloadListener() {
        @Override
        public void onPause(FitDownloadEntry fitDownloadEntry) {
            XLog.info(TAG, "fitDownloadEntry：" + fitDownloadEntry.getUrl() +
                    "---onPauseDsize:" + runningTasks.size() + ",Wsize:" + waitingQueue.size());
            // The observer hears the event before onTaskFinished saves the record and starts the
            // next waiting entry.
            observer().onPause(fitDownloadEntry);
            DownloadManager.this.onTaskFinished(fitDownloadEntry);
        }

        @Override
        public void onProgress(FitDownloadEntry fitDownloadEntry) {
            observer().onProgress(fitDownloadEntry);
        }

        @Override
        public void onComplete(FitDownloadEntry fitDownloadEntry) {
            XLog.info(TAG, "fitDownloadEntry：" + fitDownloadEntry.getUrl() +
                    "---onCompleteDsize:" + runningTasks.size() + ",Wsize:" + waitingQueue.size());
            observer().onComplete(fitDownloadEntry);
            DownloadManager.this.onTaskFinished(fitDownloadEntry);
        }

        @Override
        public void onError(FitDownloadEntry fitDownloadEntry) {
            XLog.info(TAG, "fitDownloadEntry：" + fitDownloadEntry.getUrl() +
                    "---onErrorDsize:" + runningTasks.size() + ",Wsize:" + waitingQueue.size());
            observer().onError(fitDownloadEntry);
            DownloadManager.this.onTaskFinished(fitDownloadEntry);
        }

        @Override
        public void onQueued(FitDownloadEntry fitDownloadEntry) {
            observer().onQueued(fitDownloadEntry);
        }
    };

    /**
     * The observer the application set on the download holder.
     */
    private static DownloadObserver observer() {
        // Looked up on every event instead of stored, so the holder's current observer is the one
        // used.
        return tv.lanlelia.fitness.provider.dal.net.download.DownloadManager.getInstance().getObserver();
    }

    /**
     * Internal event channel from DownloadTask back to this manager; it carries the same five
     * events as DownloadObserver.
     */
    public interface DownloadListener {

        void onPause(FitDownloadEntry fitDownloadEntry);

        void onProgress(FitDownloadEntry fitDownloadEntry);

        void onComplete(FitDownloadEntry fitDownloadEntry);

        void onError(FitDownloadEntry fitDownloadEntry);

        void onQueued(FitDownloadEntry fitDownloadEntry);
    }
}
