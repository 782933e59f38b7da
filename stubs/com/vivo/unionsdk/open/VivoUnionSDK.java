// Stand-in for the vivo union (account) SDK, which no registry serves: just what the plug-in calls.
// Login and exit each open a dialog on the main thread; its buttons give the answers.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public final class VivoUnionSDK {
    private static VivoAccountCallback accountCallback;

    private VivoUnionSDK() {
    }

    /**
     * Empty in this stub; the vivo SDK records the privacy consent here.
     */
    public static void onPrivacyAgreed(Context context) {
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        VivoAccountCallback callback = accountCallback;
        dialog(activity, "vivo account", "Log in", () -> {
            // This stub makes up the open id and token from random UUIDs, unlike the vivo SDK,
            // which returns the account's own.
            String openId = UUID.randomUUID().toString().replace("-", "");
            String userInfo;
            try {
                userInfo = new JSONObject().put("openId", openId).toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            callback.onVivoAccountLogin(openId, UUID.randomUUID().toString(), userInfo);
        }, callback::onVivoAccountLoginCancel);
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        dialog(activity, "Exit the game?", "Exit", callback::onExitConfirm, callback::onExitCancel);
    }

    private static void dialog(Activity activity, String message, String yes, Runnable onYes, Runnable onCancel) {
        new Handler(Looper.getMainLooper()).post(() -> new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(yes, (d, which) -> onYes.run())
                .setNegativeButton("Cancel", (d, which) -> onCancel.run())
                .show());
    }
}
