package com.survivalguide.core;

import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

/**
 * Base of a channel activity: the Unity player activity sets the Unity view up, then the channel
 * starts its SDKs.
 */
public abstract class UnityToAndroidActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSdk();
    }

    public abstract void initSdk();
}
