/*
 * Shows a vivo SDK banner ad inside a container laid over a Unity player view. The constructor
 * inflates the banner layout into the player on the UI thread and builds ad params that request a
 * refresh every 30 seconds. LoadAndShowBanner places the container and starts a load unless one is
 * pending, bannerAdListener attaches the view that comes back, and destroyBanner tears the banner
 * down. The caller and the callbacks share two flags: isLoad marks a request in flight, and isShow
 * says whether the next ready view should be attached.
 */
package com.ft.sg.vivo;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.survivalguide.core.AdListener;
import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class BannerVideoAdWrapper {
    private final Activity _Activity;
    private final AdListener listener;
    /**
     * Assigned inside a UI-thread task started by the constructor, so it is null until that task
     * has run.
     */
    private FrameLayout mContainer;
    private AdParams adParams;
    private UnifiedVivoBannerAd vivoBannerAd;
    /**
     * When true, the next onAdReady attaches its view; onAdReady, onAdFailed and destroyBanner all
     * clear it.
     */
    private boolean isShow = true;
    /**
     * True from loadAd until onAdReady or onAdFailed, so at most one request is outstanding at a
     * time.
     */
    private boolean isLoad = false;


    /**
     * The view setup runs on the UI thread, but initAdParams runs on the calling thread, so
     * adParams is ready when the constructor returns even if mContainer is not.
     */
    public BannerVideoAdWrapper(Activity activity, AdListener listener, UnityPlayer unityPlayer, float heightRatio, float widthRatio) {
        this._Activity = activity;
        this.listener = listener;
        activity.runOnUiThread(() -> {
            //进行横幅广告视图层次，代码为  R.layout.mediation_activity_banner
            View bannerRoot = LayoutInflater.from(_Activity).inflate(com.unity3d.player.R.layout.mediation_activity_banner, null);
            unityPlayer.addView(bannerRoot);
            mContainer = _Activity.findViewById(com.unity3d.player.R.id.banner_container);
        });
        initAdParams();
    }

    private void initAdParams() {
        AdParams.Builder builder = new AdParams.Builder("YOUR_BANNER_POSITION_ID");
        builder.setRefreshIntervalSeconds(30);
        adParams = builder.build();
    }

    public void LoadAndShowBanner(float x, float y) {
        // x and y become pixel margins from the top-left, truncated to int. They are set on the UI
        // thread before the isLoad check, so a repeated call still moves the pending or shown
        // banner.
        _Activity.runOnUiThread(() -> {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mContainer.getLayoutParams();
            layoutParams.setMargins((int) x, (int) y, 0, 0);
            mContainer.setLayoutParams(layoutParams);
        });

        // While a request is pending, only isShow is set again, so the coming view is attached
        // even if destroyBanner cleared the flag in between.
        if (isLoad) {
            isShow = true;
            Log.d("Banner广告 loadBannerAd", "ad load");
            return;
        }

        vivoBannerAd = new UnifiedVivoBannerAd(_Activity, adParams, bannerAdListener);
        vivoBannerAd.loadAd();
        isShow = true;
        isLoad = true;
    }

    private final UnifiedVivoBannerAdListener bannerAdListener = new UnifiedVivoBannerAdListener() {
        @Override
        public void onAdShow() {
            Log.d("banner", "onAdShow");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d("banner", "onAdFailed");
            // Clearing both flags lets the next LoadAndShowBanner start a new request.
            isLoad = false;
            isShow = false;
        }

        @Override
        public void onAdReady(View view) {
            Log.d("banner", "onAdReady");
            // The container is emptied before adding, so at most one banner view sits in it; both
            // flags are reset so the next call makes a fresh request.
            if (isShow) {
                mContainer.removeAllViews();
                if (view != null)
                    mContainer.addView(view);
            }

            isLoad = false;
            isShow = false;
        }

        @Override
        public void onAdClick() {
            Log.d("banner", "onAdClick");
        }

        @Override
        public void onAdClose() {
            Log.d("banner", "onAdClose");
        }
    };

    /**
     * isShow is cleared first so that a late onAdReady does not attach a view. The container is
     * emptied too, as the banner shown may be from an earlier request than vivoBannerAd.
     */
    public void destroyBanner() {
        isShow = false;
        if (null != vivoBannerAd) {
            _Activity.runOnUiThread(() -> {
                vivoBannerAd.destroy();
                mContainer.removeAllViews();
            });
        }
    }
}
