// Stand-in for the vivo ad SDK, which no registry serves: just what the plug-in calls.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams adParams, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        StandInAd.load(() -> listener.onAdReady(new VivoNativeExpressView(activity, listener)), listener::onAdFailed);
    }
}
