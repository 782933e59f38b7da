// Stand-in for the vivo ad SDK, which no registry serves: just what the plug-in calls.
// The native ad's view: a plain panel whose "Close" button reports onAdClose; destroy empties it.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends FrameLayout {

    VivoNativeExpressView(Context context, UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        setBackgroundColor(Color.rgb(140, 200, 255));
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(v -> listener.onAdClose(this));
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setMediaListener(MediaListener mediaListener) {
    }

    public int getPrice() {
        return 0;
    }

    public String getPriceLevel() {
        return "";
    }

    public void destroy() {
        removeAllViews();
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
