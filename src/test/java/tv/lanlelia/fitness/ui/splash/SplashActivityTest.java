/*
 * Starts the app from the launcher and checks that the splash gives way to the home screen within
 * three seconds. It then checks that the home screen's cover flow holds the server's five modules
 * in order and that the selected card's name is on screen.
 */
package tv.lanlelia.fitness.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Tv;
import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.ui.main.MainActivity;
import tv.lanlelia.fitness.ui.main.coverflow.CoverFlowAdapter;
import tv.lanlelia.fitness.ui.main.coverflow.FancyCoverFlow;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherShowsTheSplashThenTheHomeScreenWithTheServersModules() throws Exception {
        Tv tv = Tv.start();
        try {
            assertEquals(SplashActivity.class, tv.activity().getClass());

            tv.press("WAIT:3000");

            assertEquals(MainActivity.class, tv.activity().getClass());
            FancyCoverFlow coverFlow = tv.activity().findViewById(R.id.activity_main_fancy_cover_flow);
            CoverFlowAdapter adapter = (CoverFlowAdapter) coverFlow.getAdapter();
            List<String> modules = new ArrayList<>();
            // Reads the first five modules from the adapter by position, whichever cards happen to
            // be laid out as views.
            for (int i = 0; i < 5; i++) {
                modules.add(adapter.getModule(i).getName());
            }
            assertEquals(Arrays.asList("训练课程", "训练计划", "我的训练", "瑜伽", "会员"), modules);
            // The selected card, in the middle of the endless flow, shows its module's name.
            assertTrue(tv.texts().toString(), tv.texts().contains(adapter.getModule(coverFlow.getSelectedItemPosition()).getName()));
        } finally {
            tv.stop();
        }
    }
}
