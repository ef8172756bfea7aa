/*
 * Logs every message at info level under the tag LinAd, which the tests read back.
 */
package com.lin.sdk.ad.util;

import android.util.Log;

public class LogUtils {
    public static void log(String msg) {
        Log.i("LinAd", msg);
    }
}
