package com.survivalguide.core;

import android.content.Context;

public final class UIUtils {
    private UIUtils() {
    }

    /**
     * Pixels to dp by the display's density, rounded to the nearest int.
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
