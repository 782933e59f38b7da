// Stand-in for the Unity engine's player view: a plain FrameLayout standing for the game's view.
package com.unity3d.player;

import android.content.Context;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
    }
}
