/*
 * Runs downloads end to end against the StandInServer and against a local HTTP server, then waits
 * on the ends queue, which the observer or listener fills when a download pauses, completes or
 * fails. The first test goes through PlanScheduleApi.saveDownloadEntry, which passes the entry on
 * so that the observer set on the download package's DownloadManager learns how it ends. The
 * second test drives a DownloadTask directly with its own listener. Each wait lasts at most ten
 * seconds; if poll returns null, split or assertEquals then fails the test.
 */
package tv.lanlelia.fitness.provider.dal.net.download2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import tv.lanlelia.fitness.provider.dal.db.model.FitDownloadEntry;
import tv.lanlelia.fitness.provider.dal.digest.DigestUtils;
import tv.lanlelia.fitness.provider.dal.net.http.entity.PlanSchedule;
import tv.lanlelia.fitness.provider.http.api.PlanApi;
import tv.lanlelia.fitness.provider.http.api.PlanScheduleApi;
import tv.lanlelia.fitness.provider.session.StandInSession;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    /** The final states the observer is told of, with the entry's download path. */
    private final BlockingQueue<String> ends = new ArrayBlockingQueue<>(4);

    @BeforeClass
    public static void startServer() throws IOException {
        StandInSession.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StandInSession.stopServer();
    }

    @Before
    public void startApp() {
        // Rx work runs on the test thread, and signIn switches the app to a signed-in user before
        // any plan or schedule call is made.
        StandInSession.startApp();
        StandInSession.signIn();
        // The observer is set on the DownloadManager in the download package, not on this
        // package's class of the same name. Each ending is recorded as its state and download path
        // joined by a space, so the test can split the two apart.
        tv.lanlelia.fitness.provider.dal.net.download.DownloadManager.getInstance().setObserver(new DownloadObserver() {
            @Override
            public void onPause(FitDownloadEntry entry) {
                ends.add(entry.getState() + " " + entry.getDownloadPath());
            }

            @Override
            public void onProgress(FitDownloadEntry entry) {
            }

            @Override
            public void onComplete(FitDownloadEntry entry) {
                ends.add(entry.getState() + " " + entry.getDownloadPath());
            }

            @Override
            public void onError(FitDownloadEntry entry) {
                ends.add(entry.getState() + " " + entry.getDownloadPath());
            }

            @Override
            public void onQueued(FitDownloadEntry entry) {
            }
        });
    }

    @After
    public void stopApp() {
        StandInSession.stopApp();
    }

    @Test
    public void courseZipWithItsMd5EndsDoneAndUnzippedAndOneWithAnotherEndsFailed() throws InterruptedException {
        // As in the other tests, plan 1 is followed before its schedule is read.
        new PlanApi().updatePlanState(1, false).blockingFirst();
        PlanScheduleApi scheduleApi = new PlanScheduleApi();
        List<PlanSchedule.DayPlan> days = scheduleApi.getPlanSchedule(1).blockingFirst().getDayPlanList();
        PlanSchedule.PlanScheduleCourse good = days.get(0).getCourseList().get(0);
        PlanSchedule.PlanScheduleCourse bad = days.get(1).getCourseList().get(0);

        // The good entry's ending is awaited before the bad entry is saved, so the first string
        // polled always belongs to the good entry.
        scheduleApi.saveDownloadEntry(entry(good, good.getZipMd5()));
        String[] done = ends.poll(10, TimeUnit.SECONDS).split(" ");
        // The second course is saved with a fixed md5 in place of its zipMd5, and the test expects
        // it to end in state 5.
        scheduleApi.saveDownloadEntry(entry(bad, "00000000000000000000000000000000"));
        String[] failed = ends.poll(10, TimeUnit.SECONDS).split(" ");

        assertEquals("4", done[0]);
        // The course id is appended to the download path with no separator, so the path must
        // already end with one; the zip's files, time and a1.mp4, are looked for in a folder named
        // by the course id.
        assertTrue(new File(done[1] + good.getCourseId() + "/time").isFile());
        assertTrue(new File(done[1] + good.getCourseId() + "/a1.mp4").isFile());
        assertEquals("5", failed[0]);
        // A failed entry leaves no file at its download path.
        assertFalse(new File(failed[1]).exists());
    }

    @Test
    public void resumedVideoFromAServerThatIgnoresTheRangeAndGivesNoLengthEndsDone() throws Exception {
        // 10 KiB of 'v' bytes, served whole on every request.
        byte[] body = new byte[10 * 1024];
        Arrays.fill(body, (byte) 'v');
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A response length of 0 makes the server send a chunked body with no Content-Length,
            // and the request's Range header is never read. The task therefore receives the whole
            // body from byte 0, not the remainder from byte 5.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // whole exists only to compute the md5 that the finished download must match.
            File whole = File.createTempFile("whole", null);
            Files.write(whole.toPath(), body);
            File partial = File.createTempFile("partial", null);
            // partial already holds five stale bytes, matching the currentLength of 5 set below,
            // as an interrupted download would leave it.
            Files.write(partial.toPath(), "stale".getBytes());
            FitDownloadEntry entry = new FitDownloadEntry();
            entry.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/v.mp4");
            entry.setMd5(DigestUtils.fileMd5(whole));
            entry.setDownloadPath(partial.getPath());
            // tempPath is the folder that holds partial, with a trailing separator.
            entry.setTempPath(partial.getParent() + File.separator);
            entry.setCurrentLength(5);
            entry.setTotalLength(body.length);

            // This is the download package's DownloadTask, driven with this package's
            // DownloadManager.DownloadListener; the listener records 3, 4 or 5 for pause, complete
            // or error.
            tv.lanlelia.fitness.provider.dal.net.download.DownloadTask.create(entry).execute(new DownloadManager.DownloadListener() {
                @Override
                public void onPause(FitDownloadEntry e) {
                    ends.add("3");
                }

                @Override
                public void onProgress(FitDownloadEntry e) {
                }

                @Override
                public void onComplete(FitDownloadEntry e) {
                    ends.add("4");
                }

                @Override
                public void onError(FitDownloadEntry e) {
                    ends.add("5");
                }

                @Override
                public void onQueued(FitDownloadEntry e) {
                }
            });

            assertEquals("4", ends.poll(10, TimeUnit.SECONDS));
            // The file must equal the body exactly, which means the stale bytes were replaced
            // rather than kept in front of a second copy.
            assertTrue(Arrays.equals(body, Files.readAllBytes(partial.toPath())));
        } finally {
            server.stop(0);
        }
    }

    /** As the schedule screen makes it: the course id stands in the plan id. */
    private static FitDownloadEntry entry(PlanSchedule.PlanScheduleCourse course, String md5) {
        // Only the plan id, title, url and md5 are set; the entry gets no paths or lengths here.
        FitDownloadEntry entry = new FitDownloadEntry();
        entry.setPlanId(String.valueOf(course.getCourseId()));
        entry.setPlanTitle(course.getVideoName());
        entry.setUrl(course.getZipUrl());
        entry.setMd5(md5);
        return entry;
    }
}
