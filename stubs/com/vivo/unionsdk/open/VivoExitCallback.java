// Stand-in for the vivo union (account) SDK, which no registry serves: just what the plug-in calls.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
