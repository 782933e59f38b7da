// Stand-in for the vivo ad SDK, which no registry serves: just what the plug-in calls.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {
    private final UnifiedVivoRewardVideoAdListener listener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams adParams, UnifiedVivoRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
    }

    public void loadAd() {
        StandInAd.load(listener::onAdReady, listener::onAdFailed);
    }

    /**
     * This stub never calls onRewardVerify, which the vivo SDK calls once the reward is earned.
     */
    public void showAd(Activity activity) {
        StandInAd.showFullScreen(activity, "vivo reward video ad", listener::onAdShow, listener::onAdClose);
    }

    public int getPrice() {
        return 0;
    }

    public String getPriceLevel() {
        return "";
    }
}
