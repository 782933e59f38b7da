package com.survivalguide.core;

/**
 * Ad results for Unity. Unity implements it and hands it in to SDKManage.OnInit.
 */
public interface AdListener {
    void onLoadSuc();

    void onShowReward();
}
