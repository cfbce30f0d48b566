/*
 * Starts RouteActivity with a deep link and checks what it does. A known route starts its activity
 * with the query's values as typed extras and then finishes; a missing or malformed link shows an
 * error toast instead.
 */
package tv.lanlelia.fitness.ui.base.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.ui.plan.schedule.PlanScheduleActivity;

@RunWith(RobolectricTestRunner.class)
public class RouteActivityTest {

    /**
     * A null uri leaves the intent with no data. setup runs the activity through create, start and
     * resume, so its routing has already run by the time the activity is returned.
     */
    private static RouteActivity open(String uri) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteActivity.class);
        if (uri != null) {
            intent.setData(Uri.parse(uri));
        }
        return Robolectric.buildActivity(RouteActivity.class, intent).setup().get();
    }

    @Test
    public void opensTheRoutesActivityWithTypedExtras() {
        RouteActivity route = open("mss://plan.schedule?plan_id=2");
        Intent started = shadowOf(route).getNextStartedActivity();
        assertEquals(PlanScheduleActivity.class.getName(), started.getComponent().getClassName());
        // plan_id arrives as a long extra, parsed from the 2 in the query string.
        assertEquals(2L, started.getLongExtra("plan_id", -1));
        assertTrue(route.isFinishing());
    }

    @Test
    public void noUriOrABadOneToastsItsError() {
        RouteActivity none = open(null);
        assertEquals(none.getString(R.string.error_unknown_protocol), ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());

        // The route exists but its plan_id is not a number, so it gives the illegal-protocol error
        // and starts nothing.
        RouteActivity bad = open("mss://plan.schedule?plan_id=today");
        assertEquals(bad.getString(R.string.error_illegal_protocol), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(bad).getNextStartedActivity());
    }
}
