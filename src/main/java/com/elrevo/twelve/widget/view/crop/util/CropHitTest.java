/*
 * Maps a touch point to the crop-window handle it grabs, and measures how far the touch sits from
 * that handle. getTouchedHandle tests the four corners first, each within a square of
 * targetRadius. It then tests the interior and the four edge bands, and CropView's static
 * aspect-ratio lock decides which of these two comes first. calculateDelta gives the offset from
 * the touch to the grabbed corner, edge or rectangle centre. getHandleTouchRadius supplies a
 * density-scaled targetRadius.
 */
package com.elrevo.twelve.widget.view.crop.util;

import android.content.Context;
import android.util.Pair;
import android.util.TypedValue;

import com.elrevo.twelve.widget.view.cropview.window.CropView;
import com.elrevo.twelve.widget.view.cropview.window.handle.CropHandle;

public final class CropHitTest {
    private static boolean canResizeFreely() {
        return !CropView.isAspectRatioLocked();
    }

    public static CropHandle getTouchedHandle(float x, float y, float left, float top, float right, float bottom, float targetRadius) {
        // Corners are checked in a fixed order, so when their squares overlap on a small rectangle
        // the top-left one wins.
        if (isNearCorner(x, y, left, top, targetRadius)) {
            return CropHandle.TOP_LEFT;
        }
        if (isNearCorner(x, y, right, top, targetRadius)) {
            return CropHandle.TOP_RIGHT;
        }
        if (isNearCorner(x, y, left, bottom, targetRadius)) {
            return CropHandle.BOTTOM_LEFT;
        }
        if (isNearCorner(x, y, right, bottom, targetRadius)) {
            return CropHandle.BOTTOM_RIGHT;
        }
        // With rectangle (0,0,100,100) and radius 10, a touch at (50,5) returns CENTER here when
        // resizing is free. When the ratio is locked it falls through to TOP.
        if (isInsideRect(x, y, left, top, right, bottom) && canResizeFreely()) {
            return CropHandle.CENTER;
        }
        if (isOnHorizontalEdge(x, y, left, right, top, targetRadius)) {
            return CropHandle.TOP;
        }
        if (isOnHorizontalEdge(x, y, left, right, bottom, targetRadius)) {
            return CropHandle.BOTTOM;
        }
        if (isOnVerticalEdge(x, y, left, top, bottom, targetRadius)) {
            return CropHandle.LEFT;
        }
        if (isOnVerticalEdge(x, y, right, top, bottom, targetRadius)) {
            return CropHandle.RIGHT;
        }
        // This is reached only when no edge matched. A touch inside the rectangle can only get
        // here while the ratio is locked, and it returns CENTER; a touch outside returns null.
        return !isInsideRect(x, y, left, top, right, bottom) || canResizeFreely() ? null : CropHandle.CENTER;
    }

    public static float getHandleTouchRadius(Context context) {
        // 24 dp, or 72 px at density 3.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, context.getResources().getDisplayMetrics());
    }

    /**
     * The test area is a square, not a circle: a touch 10 px off on both axes still counts when
     * the radius is 10.
     */
    private static boolean isNearCorner(float xPos, float yPos, float xCenter, float yCenter, float targetRadius) {
        return Math.abs(xPos - xCenter) <= targetRadius && Math.abs(yPos - yCenter) <= targetRadius;
    }

    private static boolean isOnHorizontalEdge(float xPos, float yPos, float left, float right, float yCenter, float targetRadius) {
        return xPos > left && xPos < right && Math.abs(yPos - yCenter) <= targetRadius;
    }

    private static boolean isOnVerticalEdge(float xPos, float yPos, float xCenter, float top, float bottom, float targetRadius) {
        return Math.abs(xPos - xCenter) <= targetRadius && yPos > top && yPos < bottom;
    }

    private static boolean isInsideRect(float xPos, float yPos, float left, float top, float right, float bottom) {
        return xPos > left && xPos < right && yPos > top && yPos < bottom;
    }

    /**
     * Returns null for a null handle. Otherwise each value is the handle's starting coordinate
     * minus the touch: LEFT with initialLeft 100 and touch x 110 gives (-10, 0). Any axis the
     * handle does not move stays 0.
     */
    public static Pair<Float, Float> calculateDelta(CropHandle handle, float currentTouchX, float currentTouchY, float initialLeft, float initialTop, float initialRight, float initialBottom) {
        if (handle == null) {
            return null;
        }
        float deltaX = 0.0f;
        float deltaY = 0.0f;
        switch (handle) {
            case TOP_LEFT:
                deltaX = initialLeft - currentTouchX;
                deltaY = initialTop - currentTouchY;
                break;
            case TOP_RIGHT:
                deltaX = initialRight - currentTouchX;
                deltaY = initialTop - currentTouchY;
                break;
            case BOTTOM_LEFT:
                deltaX = initialLeft - currentTouchX;
                deltaY = initialBottom - currentTouchY;
                break;
            case BOTTOM_RIGHT:
                deltaX = initialRight - currentTouchX;
                deltaY = initialBottom - currentTouchY;
                break;
            case LEFT:
                deltaX = initialLeft - currentTouchX;
                break;
            case TOP:
                deltaY = initialTop - currentTouchY;
                break;
            case RIGHT:
                deltaX = initialRight - currentTouchX;
                break;
            case BOTTOM:
                deltaY = initialBottom - currentTouchY;
                break;
            case CENTER:
                deltaX = ((initialRight + initialLeft) / 2.0f) - currentTouchX;
                deltaY = ((initialTop + initialBottom) / 2.0f) - currentTouchY;
                break;
        }
        return new Pair<>(deltaX, deltaY);
    }
}
