/*
 * Loads a vivo rewarded video on request and shows it once it is ready, reporting load success and
 * the reward to the shared AdListener. The constructor prepares the parameter builder; load()
 * builds a fresh ad from it, attaches the logging media listener, starts loading and sets
 * isLoadAndShow; the SDK then calls back into rewardVideoAdListener. The reward is reported when
 * the ad closes and also when loading fails, so the caller receives onShowReward in both cases.
 */
package com.ft.sg.vivo;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.survivalguide.core.AdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

public class RewardVideoAdWrapper {
    private static final String TAG = "激励";
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    private final AdListener adListener;
    private final Activity _Activity;
    private AdParams.Builder builder;
    /**
     * Set true by load(); the no-price branch of onAdReady clears it, so an ad without price info
     * is shown at most once per load.
     */
    private boolean isLoadAndShow;
    private UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
            adListener.onLoadSuc();
            // An ad counts as priced when its price is above zero or its price level is non-empty;
            // priced ads are shown on every ready event without checking isLoadAndShow.
            if (vivoRewardVideoAd.getPrice() > 0 || !TextUtils.isEmpty(vivoRewardVideoAd.getPriceLevel())) {
                if (vivoRewardVideoAd != null) {
                    vivoRewardVideoAd.showAd(_Activity);
                }
            } else {
                // 无价格信息时，仅在本次加载请求后展示一次
                if (isLoadAndShow) {
                    if (vivoRewardVideoAd != null) {
                        vivoRewardVideoAd.showAd(_Activity);
                    }
                    isLoadAndShow = false;
                }
            }
            Log.d(TAG, "onAdReady");
        }

        @Override
        public void onAdFailed(VivoAdError errorCode) {
            Log.d(TAG, "onAdFailed: " + errorCode.toString());
            //没有广告的时候也返回给客户奖励
            adListener.onLoadSuc();
            adListener.onShowReward();
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "onAdClose");
            // The reward is reported on close whether or not onRewardVerify fired, since
            // onRewardVerify only logs.
            adListener.onShowReward();
        }

        @Override
        public void onRewardVerify() {
            Log.d(TAG, "onRewardVerify");
        }
    };

    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.d(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.d(TAG, "onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d(TAG, "onVideoPlay");
        }

        @Override
        public void onVideoError(VivoAdError error) {
            Log.d(TAG, "onVideoError: " + error.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.d(TAG, "onVideoCompletion");
        }

        @Override
        public void onVideoCached() {
            Log.d(TAG, "onVideoCached");
        }
    };

    /**
     * The builder must exist before load() can build ad parameters, which is why the constructor
     * sets it up.
     */
    public RewardVideoAdWrapper(Activity activity, AdListener adListener) {
        _Activity = activity;
        this.adListener = adListener;
        initVideoAdParams();
    }


    private void initVideoAdParams() {
        builder = new AdParams.Builder("YOUR_REWARD_VIDEO_POSITION_ID");
    }

    public void load() {
        // Each call replaces the previous ad object, and every ad is built from the same reused
        // builder.
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(_Activity, builder.build(), rewardVideoAdListener);
        vivoRewardVideoAd.setMediaListener(mediaListener);
        vivoRewardVideoAd.loadAd();
        isLoadAndShow = true;
    }


}
