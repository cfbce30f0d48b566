/*
 * Checks series categories, series detail and My Training against the StandInServer as a signed-in
 * user, and checks that the loaded entities can be serialized. Each test begins with its own
 * sign-in, and what My Training returns depends on which plan or series that test followed before
 * reading it.
 */
package tv.lanlelia.fitness.provider.http.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import tv.lanlelia.fitness.provider.dal.net.http.entity.MyTraining;
import tv.lanlelia.fitness.provider.series.SeriesData;
import tv.lanlelia.fitness.provider.session.StandInSession;

@RunWith(RobolectricTestRunner.class)
public class SeriesApiTest {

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
    public void moduleCategoriesAndSeriesDetailLoadAndAnAddedSeriesIsInMyTraining() {
        SeriesData data = new SeriesCategoryApiImpl().getSeriesCategories(1).blockingFirst();
        // Category 1's banner links to series 103, while its first category starts with series
        // 101.
        assertEquals("mss://series.detail?series_id=103", data.getBanner().getLink());
        assertEquals(2, data.getCategories().size());
        assertEquals(Long.valueOf(101), data.getCategories().get(0).getSeriesList().get(0).getSeriesId());

        SeriesApi seriesApi = new SeriesApi();
        assertEquals(3, seriesApi.getSeriesDetail(101).blockingFirst().getSeriesVideoList().size());
        // collectSeries emits nothing and completes. Series 101 then heads My Training's series
        // list, and no plan appears because this test followed none.
        seriesApi.collectSeries(101).test().assertComplete().assertNoValues();

        MyTraining training = new MyTrainingApi().getMyTraining().blockingFirst();
        assertNull(training.getPlan());
        assertEquals(Long.valueOf(101), training.getSeriesList().get(0).getSeriesId());
    }

    @Test
    public void loadedCategorySeriesDetailAndScheduleSerialize() throws IOException {
        // Plan 1 is followed so that its schedule can be loaded.
        new PlanApi().updatePlanState(1, false).blockingFirst();
        Serializable[] loaded = {
                new SeriesCategoryApiImpl().getSeriesCategories(1).blockingFirst().getCategories().get(0),
                new SeriesApi().getSeriesDetail(101).blockingFirst(),
                new PlanScheduleApi().getPlanSchedule(1).blockingFirst()};

        // ObjectOutputStream throws NotSerializableException if any nested object is not
        // Serializable, which fails the test; the bytes are never read back.
        try (ObjectOutputStream out = new ObjectOutputStream(new ByteArrayOutputStream())) {
            for (Serializable entity : loaded) {
                out.writeObject(entity);
            }
        }
    }

    @Test
    public void myTrainingShowsTheFollowedPlan() {
        // Following plan 2 with no series collected makes My Training show plan 2 and an empty
        // series list.
        new PlanApi().updatePlanState(2, false).blockingFirst();

        MyTraining training = new MyTrainingApi().getMyTraining().blockingFirst();

        assertEquals(Long.valueOf(2), training.getPlan().getPlanId());
        assertEquals(0, training.getSeriesList().size());
    }
}
