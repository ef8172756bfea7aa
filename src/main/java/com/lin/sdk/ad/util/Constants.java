/*
 * A public, non-final AppInfo that the ad code reads; tests replace it.
 */
package com.lin.sdk.ad.util;

public class Constants {
    public static AppInfo appInfo = new AppInfo();
}
