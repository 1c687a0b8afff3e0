package com.elrevo.twelve.widget.view.crop.util;

import android.graphics.Rect;

/**
 * Static float helpers for crop geometry. Divisors are not checked, so a zero height or zero
 * difference yields Infinity or NaN.
 */
public final class CropMath {
    public static float aspectRatio(Rect bounds) {
        // A 200×100 rect gives 2.0.
        return ((float) bounds.width()) / ((float) bounds.height());
    }

    public static float slope(float x1, float y1, float x2, float y2) {
        // Computes dx over dy: (0,0) to (4,2) gives 2.0.
        return (x2 - x1) / (y2 - y1);
    }

    public static float fractionToValue(float fraction, float value, float coefficient, float origin) {
        return value + ((coefficient - fraction) / origin);
    }

    public static float valueToFraction(float value, float offset, float coefficient) {
        return (offset - value) / coefficient;
    }

    public static float valueBefore(float x, float slope, float y, float offset) {
        return slope - (offset * (y - x));
    }

    public static float scaledOffset(float xn, float slope, float y, float offset) {
        return (offset * (y - slope)) + xn;
    }

    public static float fractionFromEnd(float x, float y1, float slope1, float y2) {
        return slope1 - ((y1 - x) / y2);
    }

    public static float scaleDelta(float d, float coef, float offset) {
        return offset * (coef - d);
    }
}
