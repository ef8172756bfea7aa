// Stand-in for the ad SDK: the splash ad is a placeholder over the activity for 3 s.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

/**
 * Unlike the real SDK, no ad is fetched here: a coloured TextView covers the activity for a fixed
 * 3 s, and fetchTimeout only delays onNoAD for an empty position id.
 */
public class VivoSplashAd {
    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams params;
    private final Handler handler = new Handler();
    private TextView adView;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        if ("".equals(params.positionId)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!activity.isFinishing()) listener.onNoAD(new AdError("广告位 id 为空"));
                }
            }, params.fetchTimeout * 1000L);
            return;
        }
        adView = new TextView(activity);
        adView.setText("广告\n" + params.appTitle + "\n" + params.appDesc);
        adView.setBackgroundColor(0xff90caf9);
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
            }
        });
        activity.addContentView(adView, new ViewGroup.LayoutParams(-1, -1));
        listener.onADPresent();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                close();
                if (!activity.isFinishing()) listener.onADDismissed();
            }
        }, 3000);
    }

    public void close() {
        handler.removeCallbacksAndMessages(null);
        if (adView != null) ((ViewGroup) adView.getParent()).removeView(adView);
        adView = null;
    }
}
