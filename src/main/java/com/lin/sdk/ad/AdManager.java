package com.lin.sdk.ad;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.lin.sdk.ad.util.Constants;
import com.lin.sdk.ad.util.LogUtils;
import com.vivo.ad.model.AdError;
import com.vivo.mobilead.ad.VivoAd;

public class AdManager {
    private static Activity activity;

    public static void Init(Activity act) {
        activity = act;
    }

    public static void ShowBanner() {
        new VivoAd.Banner(activity, Constants.appInfo.getBANNER_POSITION_ID()).loadAd(new VivoAd.Listener() {
            @Override
            public void onAdEvent(VivoAd ad, String event, AdError error) {
                LogUtils.log("Banner " + event + (error == null ? "" : ":" + error.getErrorMsg()));
                if (READY.equals(event)) ad.showAd(new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
            }
        });
    }

    public static void ShowInsert() {
        new VivoAd.Interstitial(activity, Constants.appInfo.getINSERT_POSITION_ID()).loadAd(new VivoAd.Listener() {
            @Override
            public void onAdEvent(VivoAd ad, String event, AdError error) {
                LogUtils.log("Insert " + event + (error == null ? "" : ":" + error.getErrorMsg()));
                if (READY.equals(event)) ad.showAd(null);
            }
        });
    }

    public static void ShowVideo(final String msg) {
        new VivoAd.Video(activity, Constants.appInfo.getVIDEO_POSITION_ID()).loadAd(new VivoAd.Listener() {
            @Override
            public void onAdEvent(VivoAd ad, String event, AdError error) {
                LogUtils.log("Video " + event + (error == null ? "" : ":" + error.getErrorMsg())
                        + (REWARD.equals(event) ? ":" + msg : ""));
                if (READY.equals(event)) ad.showAd(null);
            }
        });
    }

    public static void ShowNative() {
        new VivoAd.Native(activity, Constants.appInfo.getNATIVE_POSITION_ID()).loadAd(new VivoAd.Listener() {
            @Override
            public void onAdEvent(VivoAd ad, String event, AdError error) {
                LogUtils.log("Native " + event + (error == null ? "" : ":" + error.getErrorMsg()));
                if (READY.equals(event)) ad.showAd(new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
            }
        });
    }
}
