/*
 * Walks the app's chain of activities starting from its launcher intent. Each activity is built
 * with the current intent, and the main looper is run ten seconds ahead. The intent that activity
 * starts, if any, becomes the next one to build, and the loop ends once an activity starts
 * nothing. Logs are sent to standard output so the run can be followed.
 */
package com.lin.sdk.ad;

import android.app.*;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        // Grants every permission the manifest requests, so no activity waits on a permission
        // request.
        shadowOf(app).grantPermissions(pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Null when the package has no launcher activity, in which case nothing is built.
        Intent intent = pm.getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            String name = intent.getComponent().getClassName();
            System.out.println("启动 " + name);
            // The class is loaded by the intent's component name; asSubclass throws if that class
            // is not an Activity.
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
