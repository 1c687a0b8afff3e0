// Stand-in for the video-edit module's UIUtils: dp to px and app strings.
package com.example.videoedit.utils;

import android.content.res.Resources;

import com.blankj.utilcode.util.Utils;

public class UIUtils {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static String getString(int resId) {
        return Utils.getApp().getString(resId);
    }
}
