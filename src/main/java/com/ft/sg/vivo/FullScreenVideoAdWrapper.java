/*
 * Loads a vivo SDK interstitial video ad and shows it as soon as it is ready, reporting progress
 * to the game's AdListener. Each loadAd call builds a new ad object with interstitialAdListener
 * and mediaListener attached. When the ad is ready, onLoadSuc fires and then showVideoAd is
 * called; closing the ad fires onShowReward. A failed load fires both onLoadSuc and onShowReward,
 * so the caller receives the same two callbacks whether or not an ad was shown. mediaListener only
 * logs playback events.
 */
package com.ft.sg.vivo;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.survivalguide.core.AdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class FullScreenVideoAdWrapper {
    private final Activity _Activity;
    private final AdListener adListener;
    private AdParams videoAdParams;
    private UnifiedVivoInterstitialAd vivoInterstitialAd;

    public FullScreenVideoAdWrapper(Activity activity, AdListener adListener) {
        this._Activity = activity;
        this.adListener = adListener;
        initVideoAdParams();
    }

    private void initVideoAdParams() {
        // Built once in the constructor and shared by every loadAd call.
        videoAdParams = new AdParams.Builder("YOUR_INTERSTITIAL_POSITION_ID").build();
    }

    public void loadAd() {
        // The listeners read this field, so they always act on the ad object from the latest
        // loadAd call.
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(_Activity, videoAdParams, interstitialAdListener);
        vivoInterstitialAd.setMediaListener(mediaListener);
        vivoInterstitialAd.loadVideoAd();
    }

    private UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {
            // onLoadSuc is reported before the show is requested, so the caller hears of the load
            // even if showing fails later.
            adListener.onLoadSuc();
            if (vivoInterstitialAd != null) {
                vivoInterstitialAd.showVideoAd(_Activity);
            }
            // 这里是vivo服务器返回的ecpm和ecpm等级，结果未被使用
            if (vivoInterstitialAd.getPrice() <= 0) {
                TextUtils.isEmpty(vivoInterstitialAd.getPriceLevel());
            }
            Log.d("插全屏", "onAdReady");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d("插全屏", "onAdFailed: " + vivoAdError.toString());
            // The caller goes on as if an ad had loaded and then been closed.
            adListener.onLoadSuc();
            adListener.onShowReward();
        }

        @Override
        public void onAdClick() {
            Log.d("插全屏", "onAdClick");
        }

        @Override
        public void onAdShow() {
            Log.d("插全屏", "onAdShow");
        }

        @Override
        public void onAdClose() {
            Log.d("插全屏", "onAdClose");
            // The reward is tied to closing the ad, not to onVideoCompletion, which only logs.
            adListener.onShowReward();
        }
    };

    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.d("插全屏", "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.d("插全屏", "onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d("插全屏", "onVideoPlay");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.d("插全屏", "onVideoError: " + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.d("插全屏", "onVideoCompletion");
        }

        @Override
        public void onVideoCached() {
            Log.d("插全屏", "onVideoCached");
        }
    };
}
