/*
 * Fixed app configuration read through Constants.appInfo: the permissions to request with their
 * prompt, a privacy link, one ad position id per ad kind, the splash title and description, and
 * the main activity's class name. Each getter returns a constant, so the tests change a value by
 * swapping in an anonymous subclass that overrides one getter.
 */
package com.lin.sdk.ad.util;

import android.Manifest;

//广告位 id 为占位值
public class AppInfo {

    public String[] getPERMISSIONS() {
        // A new array is returned on each call, so a caller can change it without affecting later
        // calls.
        return new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public String getTips() {
        return "需要电话和存储权限";
    }

    public String getJumpUrl() {
        return "https://example.com/privacy";
    }

    public String getSPLASH_POSITION_ID() {
        return "splash";
    }

    public String getBANNER_POSITION_ID() {
        return "banner";
    }

    public String getINSERT_POSITION_ID() {
        return "insert";
    }

    public String getVIDEO_POSITION_ID() {
        return "video";
    }

    public String getNATIVE_POSITION_ID() {
        return "native";
    }

    public String getAPP_TITLE() {
        return "广告演示";
    }

    public String getAPP_DESC() {
        return "横屏开屏广告";
    }

    public String getMain_Activity() {
        return "com.lin.sdk.ad.MainActivity";
    }
}
