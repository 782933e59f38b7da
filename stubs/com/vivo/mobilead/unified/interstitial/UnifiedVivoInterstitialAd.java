// Stand-in for the vivo ad SDK, which no registry serves: just what the plug-in calls.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd {
    private final UnifiedVivoInterstitialAdListener listener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams adParams, UnifiedVivoInterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * This stub ignores the listener, so no video events reach it, unlike the vivo SDK.
     */
    public void setMediaListener(MediaListener mediaListener) {
    }

    public void loadVideoAd() {
        StandInAd.load(listener::onAdReady, listener::onAdFailed);
    }

    public void showVideoAd(Activity activity) {
        StandInAd.showFullScreen(activity, "vivo interstitial video ad", listener::onAdShow, listener::onAdClose);
    }

    public int getPrice() {
        return 0;
    }

    public String getPriceLevel() {
        return "";
    }
}
