// Stand-in for the vivo ad SDK, which no registry serves: just what the plug-in calls.
package com.vivo.mobilead.manager;

import android.app.Application;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.StandInAd;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, VAdConfig config, VInitCallback callback) {
        StandInAd.post(callback::suceess);
    }
}
