/*
 * Drives the plan calls against the StandInServer as a signed-in user: following plans, reading
 * schedules and videos, and marking a video watched. Later calls see what earlier calls changed on
 * the server, so the order of calls within each test matters.
 */
package tv.lanlelia.fitness.provider.http.api;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import tv.lanlelia.fitness.provider.dal.db.model.User;
import tv.lanlelia.fitness.provider.dal.net.http.entity.PlanSchedule;
import tv.lanlelia.fitness.provider.dal.net.http.entity.PlanVideo;
import tv.lanlelia.fitness.provider.session.StandInSession;

@RunWith(RobolectricTestRunner.class)
public class PlanApiTest {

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
        StandInSession.startApp();
        StandInSession.signIn();
    }

    @After
    public void stopApp() {
        StandInSession.stopApp();
    }

    @Test
    public void addingASecondPlanAsksFirstAndForceAddSwitchesTheSchedule() {
        PlanApi planApi = new PlanApi();
        // The plan list holds two plans, and plan 2's detail can be read before it is followed.
        assertEquals(2, new PlanListApi().getPlans().blockingFirst().size());
        assertEquals("14天核心塑形", planApi.getPlanDetail(2).blockingFirst().getName());

        // Following plan 1 returns 0. Asking for plan 2 without force then returns 302 while plan
        // 1 is followed, and getPlanSchedule(1) still returns plan 1's schedule.
        assertEquals(Integer.valueOf(0), planApi.updatePlanState(1, false).blockingFirst());
        assertEquals(Integer.valueOf(302), planApi.updatePlanState(2, false).blockingFirst());
        assertEquals("21天燃脂计划", new PlanScheduleApi().getPlanSchedule(1).blockingFirst().getPlanName());
        // With force set to true the same request returns 0, and plan 2's schedule is then served:
        // five days, starting with course 13.
        assertEquals(Integer.valueOf(0), planApi.updatePlanState(2, true).blockingFirst());

        PlanSchedule schedule = new PlanScheduleApi().getPlanSchedule(2).blockingFirst();
        assertEquals(5, schedule.getDayPlanList().size());
        assertEquals(Long.valueOf(13), schedule.getDayPlanList().get(0).getCourseList().get(0).getCourseId());
    }

    @Test
    public void planVideoListsItsActionsAndAFinishedVideoCountsForTheUser() {
        PlanVideoApi planVideoApi = new PlanVideoApi();
        PlanVideo video = planVideoApi.getPlanVideo(11).blockingFirst();
        assertEquals("热身燃脂", video.getCourseName());
        assertEquals(3, video.getActionList().size());

        // markVideoWatched emits no value; it only completes.
        planVideoApi.markVideoWatched(1, 11).test().assertComplete().assertNoValues();

        // fetchUser reads the user back from the server, and the training count of 1 and the 80
        // calories are the totals the test expects after video 11 of plan 1 was marked watched.
        User user = new UserApiImpl().fetchUser("code").blockingFirst();
        assertEquals(Integer.valueOf(1), user.getTrainingCount());
        assertEquals(Long.valueOf(80), user.getCalories());
    }
}
