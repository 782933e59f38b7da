/*
 * Connects the Unity-facing SDKManage calls to vivo's account, ad and exit SDKs and to Umeng
 * analytics. initSdk sets up Umeng, records privacy consent with the union SDK, then initializes
 * the vivo ad manager. OnInit stores the ad and login listeners in static fields and builds one
 * wrapper per ad format, all sharing one AdListener. The show, load and close methods only forward
 * to those wrappers, so OnInit must run before any of them while the wrapper fields are still
 * null. Login results reach the stored LoginListener through the callback registered in OnLogin.
 */
package com.ft.sg.vivo;

import android.app.Application;
import android.util.Log;

import com.survivalguide.core.AdListener;
import com.survivalguide.core.ChannelEnum;
import com.survivalguide.core.LoginListener;
import com.survivalguide.core.SDKManage;
import com.survivalguide.core.UnityToAndroidActivity;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class VOUnityToAndroidActivity extends UnityToAndroidActivity implements SDKManage {

    /**
     * Static, so the listeners and wrappers stored by OnInit are shared by every instance of this
     * class.
     */
    private static AdListener ttListener;
    private static LoginListener loginListener;

    private static BannerVideoAdWrapper bannerVideoAdWrapper;
    private static RewardVideoAdWrapper rewardVideoAdWrapper;
    private static FullScreenVideoAdWrapper fullScreenVideoAdWrapper;
    private static NativeExpressVideoAdWrapper nativeExpressVideoAdWrapper;

    @Override
    public void initSdk() {
        // Order matters here: analytics first, then privacy consent, then ad SDK initialization.
        OnInitUmeng();
        VivoUnionSDK.onPrivacyAgreed(this);
        OnAdInit(getApplication());
    }

    private void OnInitUmeng() {
        // Pre-initializes Umeng with the app key and the vivo channel description before the full
        // init call.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", ChannelEnum.VIVO.getDesc());
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public void OnAdInit(Application application) {
        // Every permission check in the custom controller returns true, while IMEI and location
        // are supplied as null.
        VAdConfig adConfig = new VAdConfig.Builder()
                .setMediaId("YOUR_VIVO_MEDIA_ID")//按分配给应用的媒体ID输入
                .setDebug(false) //是否打开调试模式
                .setCustomController(new VCustomController() {

                    @Override
                    public boolean isCanPersonalRecommend() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return true;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }

                    @Override
                    public String getImei() {
                        return null;
                    }

                    @Override
                    public VLocation getLocation() {
                        return null;
                    }
                })
                .build();
        // The init result is only logged; nothing in this class waits for success before the
        // wrappers request ads.
        VivoAdManager.getInstance().init(application, adConfig, new VInitCallback() {
            @Override
            public void suceess() {
                Log.d("SDKInit", "suceess");
            }

            @Override
            public void failed(VivoAdError adError) {
                Log.e("SDKInit", "failed: " + adError.toString());
            }
        });
    }

    @Override
    public void OnLogin() {
        // The callback is registered before login starts so the result is delivered; logout and
        // cancel both map to Fail, and the returned openid, token and user info are not used.
        VivoUnionSDK.registerAccountCallback(this, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String openid, String authToken, String userInfoJson) {
                loginListener.Suc();
            }

            @Override
            public void onVivoAccountLogout(int resultCode) {
                loginListener.Fail();
            }

            @Override
            public void onVivoAccountLoginCancel() {
                loginListener.Fail();
            }
        });
        VivoUnionSDK.login(this);

    }

    @Override
    public void OnExit() {
        // Cancelling exit leaves the app running; confirming kills this app's own process.
        VivoUnionSDK.exit(this, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
            }

            @Override
            public void onExitConfirm() {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
    }

    @Override
    public void OnInit(AdListener adListener, LoginListener loginListener, float x, float y) {
        ttListener = adListener;
        VOUnityToAndroidActivity.loginListener = loginListener;
        // The x and y scale factors are logged and then passed, with mUnityPlayer, to the banner
        // and native express wrappers for positioning.
        Log.e("TTAdSDK  缩放倍率", "x: " + x + "y" + y);
        bannerVideoAdWrapper = new BannerVideoAdWrapper(this, ttListener, mUnityPlayer, x, y);
        rewardVideoAdWrapper = new RewardVideoAdWrapper(this, ttListener);
        fullScreenVideoAdWrapper = new FullScreenVideoAdWrapper(this, ttListener);
        nativeExpressVideoAdWrapper = new NativeExpressVideoAdWrapper(this, ttListener, mUnityPlayer, x, y);
    }


    @Override
    public void ShowRewardAd() {
        // The reward wrapper shows the ad itself once it reports ready, so loading is all that is
        // needed here.
        rewardVideoAdWrapper.load();
    }

    @Override
    public void ShowFullScreen() {
        fullScreenVideoAdWrapper.loadAd();
    }

    @Override
    public void LoadAndShowNativeExpress(float x, float y) {
        nativeExpressVideoAdWrapper.LoadAndShowNativeExpress(x, y);
    }

    @Override
    public void CloseNativeExpress() {
        // Closing the native express ad destroys it; LoadAndShowNativeExpress loads a new one.
        nativeExpressVideoAdWrapper.onDestroy();
    }

    @Override
    public void CloseBanner() {
        // Closing the banner destroys it; LoadAndShowBanner loads a new one at the given position.
        bannerVideoAdWrapper.destroyBanner();
    }

    @Override
    public void LoadAndShowBanner(float x, float y) {
        bannerVideoAdWrapper.LoadAndShowBanner(x, y);
    }
}
