/*
 * Unity drives the plug-in through these calls, and the script host looks each one up here by name
 * and by its count of float arguments.
 */
package com.survivalguide.core;

/**
 * The calls Unity makes on the channel activity.
 */
public interface SDKManage {
    void OnInit(AdListener adListener, LoginListener loginListener, float x, float y);

    void OnLogin();

    void OnExit();

    void ShowRewardAd();

    void ShowFullScreen();

    void LoadAndShowNativeExpress(float x, float y);

    void CloseNativeExpress();

    void CloseBanner();

    void LoadAndShowBanner(float x, float y);
}
