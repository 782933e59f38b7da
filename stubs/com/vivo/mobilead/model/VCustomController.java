// Stand-in for the vivo ad SDK, which no registry serves: just what the plug-in calls.
package com.vivo.mobilead.model;

public abstract class VCustomController {
    public abstract boolean isCanPersonalRecommend();

    public abstract boolean isCanUseLocation();

    public abstract boolean isCanUsePhoneState();

    public abstract boolean isCanUseWifiState();

    public abstract boolean isCanUseWriteExternal();

    public abstract String getImei();

    public abstract VLocation getLocation();
}
