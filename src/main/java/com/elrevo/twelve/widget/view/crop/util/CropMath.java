/*
 * Converts between the edges of a rectangle and its width-over-height aspect ratio, solving for
 * one missing edge or size from the others. All division is in float, so a zero height or ratio
 * gives infinity or NaN instead of throwing.
 */
package com.elrevo.twelve.widget.view.crop.util;

import android.graphics.Rect;

public final class CropMath {
    public static float aspectRatio(Rect bounds) {
        return ((float) bounds.width()) / ((float) bounds.height());
    }

    public static float aspectRatio(float left, float top, float right, float bottom) {
        // Width over height: (0,0) to (4,2) gives 2.0.
        return (right - left) / (bottom - top);
    }

    /**
     * Left 0, right 160, top 10 and ratio 16/9 give a height of 90 and a bottom of 100.
     */
    public static float calculateBottom(float left, float top, float right, float targetAspectRatio) {
        return top + ((right - left) / targetAspectRatio);
    }

    public static float calculateHeight(float left, float right, float targetAspectRatio) {
        return (right - left) / targetAspectRatio;
    }

    /**
     * The right edge stays fixed, so the rectangle grows or shrinks to the left.
     */
    public static float calculateLeft(float top, float right, float bottom, float targetAspectRatio) {
        return right - (targetAspectRatio * (bottom - top));
    }

    public static float calculateRight(float left, float top, float bottom, float targetAspectRatio) {
        return (targetAspectRatio * (bottom - top)) + left;
    }

    public static float calculateTop(float left, float right, float bottom, float targetAspectRatio) {
        return bottom - ((right - left) / targetAspectRatio);
    }

    public static float calculateWidth(float top, float bottom, float targetAspectRatio) {
        return targetAspectRatio * (bottom - top);
    }
}
