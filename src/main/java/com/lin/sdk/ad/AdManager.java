/*
 * Shows four kinds of ad through static calls. Each Show method builds a new ad object for the
 * activity given to Init, using the position id from Constants.appInfo, and passes it to load.
 * load logs every event the ad reports, prefixed with its kind, and shows the ad once it reports
 * ready, using layout params chosen for that kind. Init must run before any Show method.
 */
package com.lin.sdk.ad;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.lin.sdk.ad.util.Constants;
import com.lin.sdk.ad.util.LogUtils;
import com.vivo.ad.model.AdError;
import com.vivo.mobilead.ad.VivoAd;

public class AdManager {
    /**
     * Shared by every Show call and null until Init is called; a later Init replaces it.
     */
    private static Activity activity;

    public static void Init(Activity act) {
        activity = act;
    }

    //各类广告共用：记录事件，就绪后展示
    private static void load(VivoAd vivoAd, final String kind, final FrameLayout.LayoutParams params, final String msg) {
        // A new listener is created per load, so events from different ads never share state
        // beyond the kind, params and msg captured here.
        vivoAd.loadAd(new VivoAd.Listener() {
            @Override
            public void onAdEvent(VivoAd ad, String event, AdError error) {
                // READY and REWARD resolve to the VivoAd.Listener constants because this anonymous
                // class implements that interface. For example, a failed banner with error text e
                // logs "Banner onAdFailed:e", and a video reward with msg "123" logs "Video
                // onAdReward:123"; msg is appended only on the reward event.
                LogUtils.log(kind + " " + event + (error == null ? "" : ":" + error.getErrorMsg())
                        + (REWARD.equals(event) ? ":" + msg : ""));
                // The ad is shown only after it reports ready, with the params captured for its
                // kind; Insert and Video pass null.
                if (READY.equals(event)) ad.showAd(params);
            }
        });
    }

    public static void ShowBanner() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the banner spans the full width at its
        // own height, anchored to the bottom.
        load(new VivoAd.Banner(activity, Constants.appInfo.getBANNER_POSITION_ID()), "Banner",
                new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM), null);
    }

    public static void ShowInsert() {
        load(new VivoAd.Interstitial(activity, Constants.appInfo.getINSERT_POSITION_ID()), "Insert", null, null);
    }

    public static void ShowVideo(String msg) {
        load(new VivoAd.Video(activity, Constants.appInfo.getVIDEO_POSITION_ID()), "Video", null, msg);
    }

    public static void ShowNative() {
        // Both sizes wrap the ad's content, and the ad is centred.
        load(new VivoAd.Native(activity, Constants.appInfo.getNATIVE_POSITION_ID()), "Native",
                new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER), null);
    }
}
