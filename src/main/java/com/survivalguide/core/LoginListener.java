package com.survivalguide.core;

/**
 * Login results for Unity. Unity implements it and hands it in to SDKManage.OnInit.
 */
public interface LoginListener {
    void Suc();

    void Fail();
}
