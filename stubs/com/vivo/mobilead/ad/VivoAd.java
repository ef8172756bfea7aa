// Stand-in for the ad SDK: an ad of each kind is a placeholder in a solid colour with the word 广告.
package com.vivo.mobilead.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.ad.model.AdError;

/**
 * Unlike the real SDK, which requests ads over the network, this stub fetches nothing: loadAd
 * reports onAdFailed only for an empty position id and otherwise onAdReady at once, and showAd
 * adds a coloured TextView, or shows it in a dialog when params is null.
 */
public abstract class VivoAd {
    private final Activity activity;
    private final String positionId;
    private final TextView adView;
    private Listener listener;

    VivoAd(Activity activity, String positionId, String kind, int color) {
        this.activity = activity;
        this.positionId = positionId;
        adView = new TextView(activity);
        adView.setText("广告 " + kind);
        adView.setBackgroundColor(color);
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdEvent(VivoAd.this, "onAdClick", null);
            }
        });
    }

    public void loadAd(Listener listener) {
        this.listener = listener;
        if ("".equals(positionId)) listener.onAdEvent(this, "onAdFailed", new AdError("广告位 id 为空"));
        else listener.onAdEvent(this, Listener.READY, null);
    }

    //params 为 null 时放在对话框里
    public void showAd(ViewGroup.LayoutParams params) {
        if (params != null) {
            activity.addContentView(adView, params);
        } else {
            new AlertDialog.Builder(activity).setView(adView).setCancelable(false)
                    .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (VivoAd.this instanceof Video) listener.onAdEvent(VivoAd.this, Listener.REWARD, null);
                            listener.onAdEvent(VivoAd.this, "onAdClose", null);
                        }
                    }).show();
        }
        listener.onAdEvent(this, "onAdShow", null);
    }

    public interface Listener {
        String READY = "onAdReady", REWARD = "onAdReward";

        //error 只在 onAdFailed 时有
        void onAdEvent(VivoAd ad, String event, AdError error);
    }

    public static class Banner extends VivoAd {
        public Banner(Activity activity, String positionId) {
            super(activity, positionId, "横幅", 0xffa5d6a7);
        }
    }

    public static class Interstitial extends VivoAd {
        public Interstitial(Activity activity, String positionId) {
            super(activity, positionId, "插屏", 0xffef9a9a);
        }
    }

    public static class Video extends VivoAd {
        public Video(Activity activity, String positionId) {
            super(activity, positionId, "视频", 0xffffcc80);
        }
    }

    public static class Native extends VivoAd {
        public Native(Activity activity, String positionId) {
            super(activity, positionId, "原生", 0xffce93d8);
        }
    }
}
