/*
 * Shows a vivo SDK native express (template) ad in a sized container laid over a Unity player
 * view. The constructor inflates the feed layout on the UI thread, sizes the container to 970
 * pixels scaled by the width and height ratios, and builds ad params whose template width matches
 * that container. LoadAndShowNativeExpress places the container and starts a load unless one is
 * pending. expressListener keeps each returned view and attaches it through showAd while isShow is
 * set. onDestroy releases the kept view. The caller and the callbacks share the isLoad and isShow
 * flags, which follow the same rules as in the banner wrapper.
 */
package com.ft.sg.vivo;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.survivalguide.core.AdListener;
import com.survivalguide.core.UIUtils;
import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class NativeExpressVideoAdWrapper {
    private static final String TAG = "信息流";
    private final Activity _Activity;
    private final AdListener adListener;
    /**
     * Assigned inside the constructor's UI-thread task, so it is null until that task has run.
     */
    private FrameLayout mFeedContainer;
    private AdParams adParams;
    /**
     * The latest view from onAdReady, kept whether or not it was shown, until it is replaced or
     * onDestroy destroys it.
     */
    private VivoNativeExpressView nativeExpressView;
    private UnifiedVivoNativeExpressAd nativeExpressAd;
    /**
     * When true, the next onAdReady attaches its view; onAdReady and onDestroy clear it.
     */
    private boolean isShow = true;
    /**
     * True from loadAd until onAdReady or onAdFailed, so at most one request is outstanding.
     */
    private boolean isLoad = false;


    public NativeExpressVideoAdWrapper(Activity activity, AdListener adListener, UnityPlayer unityPlayer, float heightRatio, float widthRatio) {
        this._Activity = activity;
        this.adListener = adListener;
        activity.runOnUiThread(() -> {
            //进行信息流广告视图层次，代码为  R.layout.mediation_activity_feed
            View feedRoot = LayoutInflater.from(_Activity).inflate(com.unity3d.player.R.layout.mediation_activity_feed, null);
            unityPlayer.addView(feedRoot);

            mFeedContainer = _Activity.findViewById(com.unity3d.player.R.id.fl_content_feed);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mFeedContainer.getLayoutParams();
            // The layout params object is changed in place. For example, widthRatio 0.5 gives
            // (int)(970 * 0.5) = 485 px, and heightRatio 1.2 gives (int)(1164.0) = 1164 px.
            layoutParams.width = (int) (970 * widthRatio);
            layoutParams.height = (int) (970 * heightRatio);
            Log.e(TAG, "模板宽" + 970 * widthRatio);
            Log.e(TAG, "模板高" + 970 * heightRatio);
        });
        AdParams.Builder adParamsBuilder = new AdParams.Builder("YOUR_NATIVE_EXPRESS_POSITION_ID");
        adParamsBuilder.setVideoPolicy(1);
        // The ad template width is the container's pixel width passed through UIUtils.px2dip, so
        // the template is requested at the width of its slot.
        adParamsBuilder.setNativeExpressWidth(UIUtils.px2dip(activity, 970 * widthRatio));
        adParams = adParamsBuilder.build();
    }

    /**
     * 赋值视频监听并展示广告
     */
    private void showAd() {
        // Does nothing until a view has arrived; the container is emptied first so only one ad
        // view is in it.
        if (nativeExpressView != null) {
            nativeExpressView.setMediaListener(mediaListener);
            mFeedContainer.removeAllViews();
            mFeedContainer.addView(nativeExpressView);
        }
    }

    public void LoadAndShowNativeExpress(float x, float y) {
        Log.i(TAG, "x=" + x + "y=" + y);

        // Margins are updated on the UI thread before the isLoad check, so a repeated call still
        // repositions the container.
        _Activity.runOnUiThread(() -> {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mFeedContainer.getLayoutParams();
            layoutParams.setMargins((int) x, (int) y, 0, 0);
            mFeedContainer.setLayoutParams(layoutParams);
        });

        // While a request is pending, only isShow is set again, so the coming view is shown even
        // if onDestroy cleared the flag in between.
        if (isLoad) {
            isShow = true;
            Log.d("信息流 LoadNative", "ad load");
            return;
        }

        nativeExpressAd = new UnifiedVivoNativeExpressAd(_Activity, adParams, expressListener);
        nativeExpressAd.loadAd();
        isShow = true;
        isLoad = true;
    }

    private final UnifiedVivoNativeExpressAdListener expressListener = new UnifiedVivoNativeExpressAdListener() {
        @Override
        public void onAdReady(VivoNativeExpressView nativeExpressView) {
            Log.i(TAG, "onAdReady................");
            // The view is kept even when it is not shown, so onDestroy can still destroy it. The
            // view it replaces is destroyed first.
            if (NativeExpressVideoAdWrapper.this.nativeExpressView != null) {
                // The old view is destroyed before being replaced, because the field is the only
                // reference this class keeps to it.
                NativeExpressVideoAdWrapper.this.nativeExpressView.destroy();
            }
            NativeExpressVideoAdWrapper.this.nativeExpressView = nativeExpressView;

            if (isShow) {
                showAd();
            }

            // Both flags are reset, so the next LoadAndShowNativeExpress makes a fresh request
            // instead of only re-arming isShow.
            isLoad = false;
            isShow = false;

            // vivo服务器返回的ecpm和ecpm等级，结果未被使用
            if (nativeExpressView.getPrice() <= 0) {
                TextUtils.isEmpty(nativeExpressView.getPriceLevel());
            }
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.i(TAG, "onAdFailed core=" + vivoAdError.getCode() + "message=" + vivoAdError.getMsg());

            // isShow is left as it is; the next LoadAndShowNativeExpress sets it again before
            // loading.
            isLoad = false;
        }

        @Override
        public void onAdClick(VivoNativeExpressView view) {
            Log.i(TAG, "onAdClick................");
        }

        @Override
        public void onAdShow(VivoNativeExpressView view) {
            Log.i(TAG, "onAdShow................");
        }

        @Override
        public void onAdClose(VivoNativeExpressView view) {
            Log.i(TAG, "onAdClose................");
            // Only the container is emptied; nativeExpressView is kept, so onDestroy can still
            // destroy it.
            _Activity.runOnUiThread(() -> mFeedContainer.removeAllViews());
        }
    };

    private final MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.i(TAG, "onVideoStart................");
        }

        @Override
        public void onVideoPause() {
            Log.i(TAG, "onVideoPause................");
        }

        @Override
        public void onVideoPlay() {
            Log.i(TAG, "onVideoPlay................");
        }

        @Override
        public void onVideoError(VivoAdError videoError) {
            Log.i(TAG, "onVideoError:" + videoError.getCode() + "  " + videoError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.i(TAG, "onVideoCompletion................");
        }

        @Override
        public void onVideoCached() {
            Log.i(TAG, "onVideoCached................");
        }
    };

    /**
     * isShow is cleared at once, so a view from a pending request is kept but not attached. The
     * destroy runs on the UI thread and does nothing if no view has arrived yet.
     */
    public void onDestroy() {
        isShow = false;
        _Activity.runOnUiThread(() -> {
            if (null != nativeExpressView) {
                nativeExpressView.destroy();
                mFeedContainer.removeAllViews();
            }
        });
    }
}
