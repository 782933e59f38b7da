// Stand-in for the vivo ad SDK, which no registry serves: just what the plug-in calls.
package com.vivo.mobilead.unified.nativead;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoNativeExpressAdListener {
    void onAdReady(VivoNativeExpressView nativeExpressView);

    void onAdFailed(VivoAdError vivoAdError);

    void onAdClick(VivoNativeExpressView view);

    void onAdShow(VivoNativeExpressView view);

    void onAdClose(VivoNativeExpressView view);
}
