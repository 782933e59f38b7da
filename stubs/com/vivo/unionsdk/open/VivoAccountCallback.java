// Stand-in for the vivo union (account) SDK, which no registry serves: just what the plug-in calls.
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String openid, String authToken, String userInfoJson);

    void onVivoAccountLogout(int resultCode);

    void onVivoAccountLoginCancel();
}
