// Stand-in for the vivo ad SDK, which no registry serves: just what the plug-in calls.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final UnifiedVivoBannerAdListener listener;
    private TextView bannerView;

    public UnifiedVivoBannerAd(Activity activity, AdParams adParams, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * This stub makes a plain text view as the ad, while the vivo SDK loads a served banner.
     */
    public void loadAd() {
        StandInAd.load(() -> {
            bannerView = new TextView(activity);
            bannerView.setText("vivo banner ad");
            bannerView.setTextColor(Color.BLACK);
            bannerView.setBackgroundColor(Color.rgb(255, 236, 140));
            listener.onAdReady(bannerView);
        }, listener::onAdFailed);
    }

    public void destroy() {
        if (bannerView != null && bannerView.getParent() != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
    }
}
