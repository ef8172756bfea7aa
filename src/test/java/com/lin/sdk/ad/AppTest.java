/*
 * Robolectric tests that drive the splash and main activities and check what is added to the
 * content view, which activity starts next and what is logged under LinAd. Helpers build a splash
 * with or without permissions granted, fetch the ad view, advance the main looper, and press one
 * of the main activity's buttons. Tests that replace Constants.appInfo depend on the @After method
 * to restore the defaults for later tests.
 */
package com.lin.sdk.ad;

import android.app.AlertDialog;
import android.view.*;
import android.widget.*;

import com.lin.sdk.ad.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @After
    public void resetAppInfo() {
        // Constants.appInfo is static, so without this reset one test's override would leak into
        // the others.
        Constants.appInfo = new AppInfo();
    }

    private static ActivityController<LandSplashActivity> splash(boolean granted) {
        // Permissions are granted before the build so the splash finds them already granted; with
        // false, a permission request is recorded instead.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constants.appInfo.getPERMISSIONS());
        return Robolectric.buildActivity(LandSplashActivity.class).setup();
    }

    private static TextView adOf(LandSplashActivity splash) {
        // Takes the first child of the content view as the splash ad text view.
        return (TextView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static boolean mainAfter(LandSplashActivity splash, long millis) {
        // Advances the clock by millis, running every task that falls due, then reports whether
        // any activity start was recorded.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        return shadowOf(splash).getNextStartedActivity() != null;
    }

    @Test
    public void splashShowsSettingsAndOrientationThenMain() {
        // Committed before the splash is built so the splash can read the title. The expected text
        // shows the title coming from settings while the description still comes from AppInfo.
        RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0).edit().putString("app_title", "标题").commit();
        // With the land qualifier the orientation is 2 (Configuration.ORIENTATION_LANDSCAPE); with
        // port, below, it is 1 (portrait).
        RuntimeEnvironment.setQualifiers("land");
        LandSplashActivity splash = splash(true).get();
        assertEquals("广告\n标题\n" + Constants.appInfo.getAPP_DESC(), adOf(splash).getText().toString());
        assertEquals(2, splash.builder.splashOrientation);
        // The splash logs its stop but not its start.
        assertTrue(!splash.needStatistics(true) && splash.needStatistics(false));
        // Back is consumed and moves the task to the back instead of finishing the splash.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, null) && shadowOf(splash).isTaskMovedToBack());
        // Within 3000 ms the main activity is started and the splash is finishing.
        assertTrue(mainAfter(splash, 3000) && splash.isFinishing());
        RuntimeEnvironment.setQualifiers("port");
        assertEquals(1, splash(true).get().builder.splashOrientation);
    }

    @Test
    public void deniedPermissionStillLoadsSplash() {
        LandSplashActivity splash = splash(false).get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // The two results match the two AppInfo permissions: 0 is granted and -1 is denied. Even
        // with one denial, the splash ad is created.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, -1});
        assertNotNull(splash.vivoSplashAd);
    }

    @Test
    public void clickedSplashWaitsWhilePausedElseGoesOnAfter200ms() {
        ActivityController<LandSplashActivity> paused = splash(true);
        // A click followed by a pause holds the splash for 4000 ms without starting the main
        // activity; resuming then starts it at once.
        adOf(paused.get()).performClick();
        assertFalse(mainAfter(paused.pause().get(), 4000));
        assertTrue(mainAfter(paused.resume().get(), 0));
        // A splash that was paused and resumed before the click moves on 200 ms after it.
        LandSplashActivity splash = splash(true).pause().resume().get();
        adOf(splash).performClick();
        assertTrue(mainAfter(splash, 200));
    }

    @Test
    public void noSplashAdGoesToMainOnFetchTimeoutOrAfter5s() {
        // With an empty splash position id no ad appears, and the main activity starts within 3000
        // ms.
        Constants.appInfo = new AppInfo() {
            @Override
            public String getSPLASH_POSITION_ID() {
                return "";
            }
        };
        assertTrue(mainAfter(splash(true).get(), 3000));
        // Even with splash_ad_time set to 8, the main activity must start within 5000 ms.
        RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0).edit().putInt("splash_ad_time", 8).commit();
        assertTrue(mainAfter(splash(true).get(), 5000));
    }

    private static ViewGroup press(int button) {
        // Each call builds a fresh MainActivity and clicks the button-th child of the first
        // content child. Child 0 of the returned content is the main layout, so a second child
        // means an ad view was added.
        ViewGroup content = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(button).performClick();
        return content;
    }

    private static boolean logged(String msg) {
        // Searches the text of all LinAd log entries for msg.
        return ShadowLog.getLogsForTag("LinAd").toString().contains(msg);
    }

    @Test
    public void bannerAtBottomOrFailureLogged() {
        // A banner becomes the second content child, anchored to the bottom.
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) press(0).getChildAt(1).getLayoutParams()).gravity);
        Constants.appInfo = new AppInfo() {
            @Override
            public String getBANNER_POSITION_ID() {
                return "";
            }
        };
        // A failed banner adds no view, and its failure is logged.
        assertEquals(1, press(0).getChildCount());
        assertTrue(logged("Banner onAdFailed:"));
    }

    @Test
    public void insertShowsDialog() {
        press(1);
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
    }

    @Test
    public void videoRewardLoggedWithItsStringOnClose() {
        press(2);
        // Closes the video dialog and runs pending tasks. The logs show the reward with the string
        // the main activity passed to ShowVideo, followed by the close.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(logged("Video onAdReward:123") && logged("Video onAdClose"));
    }

    @Test
    public void nativeViewShows() {
        // The native ad is added as a second content child.
        assertEquals(2, press(3).getChildCount());
    }
}
