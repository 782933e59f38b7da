// Stand-in for the vivo ad SDK, which no registry serves: just what the plug-in calls.
package com.vivo.mobilead.unified.banner;

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoBannerAdListener {
    void onAdShow();

    void onAdFailed(VivoAdError vivoAdError);

    void onAdReady(View view);

    void onAdClick();

    void onAdClose();
}
