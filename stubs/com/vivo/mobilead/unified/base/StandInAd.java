// Stand-in for the vivo ad SDK, which no registry serves: just what the plug-in calls.
// Shared by the stand-in ad classes: answers on the main thread, the no-fill switch
// (system property vivo.ad.fill=false) and the dialog that stands for a full-screen ad.
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

public final class StandInAd {
    private StandInAd() {
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** Posts ready when an ad is to be had, else onFailed with a no-fill error. */
    public static void load(Runnable ready, java.util.function.Consumer<VivoAdError> onFailed) {
        if ("false".equals(System.getProperty("vivo.ad.fill"))) {
            post(() -> onFailed.accept(new VivoAdError(1, "no ad to show")));
        } else {
            post(ready);
        }
    }

    public static void showFullScreen(Activity activity, String name, Runnable onShow, Runnable onClose) {
        post(() -> {
            new AlertDialog.Builder(activity)
                    .setMessage(name)
                    .setCancelable(false)
                    .setPositiveButton("Close", (dialog, which) -> onClose.run())
                    .show();
            onShow.run();
        });
    }
}
