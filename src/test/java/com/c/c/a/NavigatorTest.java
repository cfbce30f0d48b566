/*
 * Robolectric tests that register, before each test, a route module with scheme and regex handlers
 * and the Routes interceptor. They then check that Navigator turns a URI string into a started
 * TargetActivity with typed extras, or starts nothing. Started intents are read back, in start
 * order, from the application's shadow.
 */
package com.c.c.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.c.c.a.a.RouteModule;
import com.c.c.a.route.Route;
import com.c.c.a.router.RegexRouteHandler;
import com.c.c.a.router.RouteHandler;
import com.c.c.a.router.SchemeRouteHandler;
import com.mirezo.routing.core.RouteRegistry;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavigatorTest {

    /**
     * Only its class name is compared, taken from the recorded intent's component.
     */
    public static class TargetActivity extends Activity {
    }

    /** Scheme routes come from processBefore, regex routes from processAfter. */
    private static class Routes extends RouteInterceptor {
        @Override
        public HashMap<String, Route> processBefore(HashMap<String, Route> map) {
            // Maps each query parameter to the type its extra is put with, so plan_id is expected
            // as a long and open_what as an int rather than as strings.
            HashMap<String, Class> params = new HashMap<>();
            params.put("plan_id", long.class);
            params.put("open_what", int.class);
            params.put("title", String.class);
            params.put("download_path", String.class);
            // The key is scheme plus host, yet the URI used in the test adds the path /x and a
            // query and still resolves to it.
            map.put("mss://nav.test", new Route(TargetActivity.class, params));
            return map;
        }

        @Override
        public HashMap<String, Route> processAfter(HashMap<String, Route> map) {
            // The key is a regular expression with an escaped, literal dot and one or more digits
            // after the slash.
            map.put("mss://nav\\.regex/\\d+", new Route(TargetActivity.class, null));
            return map;
        }
    }

    private Activity activity;

    @Before
    public void setUp() {
        // Registered before each test, so every test resolves against the same two routes.
        RouteRegistry.register(new RouteModule() {
            @Override
            public RouteHandler[] getModuleHandlers() {
                return new RouteHandler[] { new SchemeRouteHandler(), new RegexRouteHandler() };
            }

            @Override
            public RouteInterceptor[] getModuleProcessors() {
                return new RouteInterceptor[] { new Routes() };
            }
        });
        // The Navigator is built on this activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void opensTheRouteActivityWithTypedExtras() {
        // 42 and 1 arrive in the query as text, so the typed getters below prove the route's
        // declared types converted them.
        assertTrue(Navigator.with(activity).setUriStr("mss://nav.test/x?plan_id=42&open_what=1&title=Core").navigate());
        Intent started = nextStarted();
        assertEquals(TargetActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(42L, started.getLongExtra("plan_id", -1));
        assertEquals(1, started.getIntExtra("open_what", -1));
        assertEquals("Core", started.getStringExtra("title"));
        // download_path is declared in the route but absent from the query, so no extra is added
        // for it.
        assertFalse(started.hasExtra("download_path"));
    }

    @Test
    public void regexRoutesMatchTheWholeUri() {
        // 7 matches \d+, so the regex route opens.
        assertTrue(Navigator.with(activity).setUriStr("mss://nav.regex/7").navigate());
        assertEquals(TargetActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void unknownUriStartsNothing() {
        assertFalse(Navigator.with(activity).setUriStr("mss://nowhere/7").navigate());
        // x is not a digit, so the regex fails here, and the scheme route belongs to a different
        // host.
        assertFalse(Navigator.with(activity).setUriStr("mss://nav.regex/x").navigate());
        // null proves that neither failed call started an activity.
        assertNull(nextStarted());
    }
}
