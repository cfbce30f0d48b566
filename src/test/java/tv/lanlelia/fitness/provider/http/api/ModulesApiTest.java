/*
 * Loads the home modules, the app update and the splash image from the StandInServer without
 * signing in, which shows that these calls need no user token. Because Rx runs on the calling
 * thread, blockingFirst returns as soon as each response is parsed.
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

import tv.lanlelia.fitness.provider.dal.net.http.entity.AppUpdate;
import tv.lanlelia.fitness.provider.dal.net.http.entity.Main;
import tv.lanlelia.fitness.provider.session.StandInSession;

@RunWith(RobolectricTestRunner.class)
public class ModulesApiTest {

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
    }

    @After
    public void stopApp() {
        StandInSession.stopApp();
    }

    @Test
    public void homeModulesUpdateAndSplashLoadWithoutSignIn() {
        ModulesApi modulesApi = new ModulesApi();
        // Only the first module is checked: its link, its image url and its two tags.
        Main.Module module = modulesApi.getMain().blockingFirst().getModuleList().get(0);
        assertEquals("mss://course?courseId=1", module.getLink());
        assertEquals("http://service.example/img/module-0.png", module.getImageUrl());
        assertEquals(2, module.getTags().size());

        // The same ModulesApi instance serves both the module list and the update check.
        AppUpdate update = modulesApi.getAppUpdate().blockingFirst();
        assertEquals("2.0.0", update.getVersionName());
        assertEquals("http://app-server.example/apk/fitness-2.0.0.apk", update.getApkUrl());

        // SplashApiImpl emits the image url as a plain String.
        assertEquals("http://service.example/img/splash.png", new SplashApiImpl().getSplashImage().blockingFirst());
    }
}
