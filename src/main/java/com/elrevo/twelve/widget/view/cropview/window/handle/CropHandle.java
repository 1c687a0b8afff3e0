/*
 * Moves the crop window's sides when one of nine handles is dragged, working directly on the
 * static coordinates kept by CropEdge. Each handle names the horizontal and vertical side it
 * drags; the center handle names neither and slides the whole window instead. updateCropWindow
 * first clamps the dragged sides with move, then, when a fixed ratio is asked for, reshapes the
 * window with fit and place. All four sides are global state shared by every handle, so drags must
 * not run at the same time.
 */
package com.elrevo.twelve.widget.view.cropview.window.handle;

import android.graphics.Rect;

import com.elrevo.twelve.widget.view.crop.util.CropMath;
import com.elrevo.twelve.widget.view.cropview.window.edge.CropEdge;

public enum CropHandle {
    TOP_LEFT(CropEdge.LEFT, CropEdge.TOP), TOP_RIGHT(CropEdge.RIGHT, CropEdge.TOP),
    BOTTOM_LEFT(CropEdge.LEFT, CropEdge.BOTTOM), BOTTOM_RIGHT(CropEdge.RIGHT, CropEdge.BOTTOM),
    LEFT(CropEdge.LEFT, null), TOP(null, CropEdge.TOP), RIGHT(CropEdge.RIGHT, null), BOTTOM(null, CropEdge.BOTTOM),
    CENTER(null, null);

    /**
     * Side driven by the touch's x, or null when this handle leaves left and right alone; yEdge
     * does the same for y.
     */
    private final CropEdge xEdge;
    private final CropEdge yEdge;

    CropHandle(CropEdge xEdge, CropEdge yEdge) {
        this.xEdge = xEdge;
        this.yEdge = yEdge;
    }

    /**
     * Applies a touch at (x, y), given in the same coordinates as bounds; ratio is read only when
     * fixed is true and is compared with CropMath.aspectRatio of the window.
     */
    public void updateCropWindow(float x, float y, Rect bounds, boolean fixed, float ratio) {
        float l = CropEdge.LEFT.getCoordinate();
        float t = CropEdge.TOP.getCoordinate();
        float r = CropEdge.RIGHT.getCoordinate();
        float b = CropEdge.BOTTOM.getCoordinate();
        // The center handle keeps the width and height and recenters the window on the touch,
        // pushed back inside bounds: width 100, x 30 and bounds.left 0 give left 0, not -20.
        if (this == CENTER) {
            place(r - l, x, bounds.left, bounds.right, CropEdge.LEFT, CropEdge.RIGHT);
            place(b - t, y, bounds.top, bounds.bottom, CropEdge.TOP, CropEdge.BOTTOM);
            return;
        }
        if (xEdge != null) {
            move(xEdge, x, bounds);
        }
        if (yEdge != null) {
            move(yEdge, y, bounds);
        }
        // Without a fixed ratio, the clamped drag is the whole result.
        if (!fixed) {
            return;
        }
        // Re-read because move has just changed one or two sides.
        l = CropEdge.LEFT.getCoordinate();
        t = CropEdge.TOP.getCoordinate();
        r = CropEdge.RIGHT.getCoordinate();
        b = CropEdge.BOTTOM.getCoordinate();
        if (xEdge != null && yEdge != null) {
            // too wide for the ratio: the width follows the height, else the height follows the width
            fit(CropMath.aspectRatio(l, t, r, b) > ratio ? xEdge : yEdge, ratio);
        } else if (xEdge != null) {
            // A left or right handle sets only the width, so the height is rebuilt from it around
            // the old vertical middle and capped at the bounds' height. fit then recomputes the
            // dragged side from the new top and bottom, which keeps the ratio when the cap
            // applied.
            place(Math.min(CropMath.calculateHeight(l, r, ratio), bounds.height()), (t + b) / 2, bounds.top, bounds.bottom, CropEdge.TOP, CropEdge.BOTTOM);
            fit(xEdge, ratio);
        } else {
            // Mirror case for the top and bottom handles: the width follows the height around the
            // old horizontal middle and is capped at the bounds' width.
            place(Math.min(CropMath.calculateWidth(t, b, ratio), bounds.width()), (l + r) / 2, bounds.left, bounds.right, CropEdge.LEFT, CropEdge.RIGHT);
            fit(yEdge, ratio);
        }
    }

    /**
     * Moves one side to v, clamped so it stays inside bounds and at least MIN_CROP_LENGTH_PX from
     * the opposite side. Where the two limits clash, the bounds win. For example, LEFT with v 90,
     * RIGHT at 100 and bounds.left 0 ends at 60.
     */
    private static void move(CropEdge edge, float v, Rect bounds) {
        float min = CropEdge.MIN_CROP_LENGTH_PX;
        switch (edge) {
            case LEFT:
                v = Math.max(bounds.left, Math.min(v, CropEdge.RIGHT.getCoordinate() - min));
                break;
            case TOP:
                v = Math.max(bounds.top, Math.min(v, CropEdge.BOTTOM.getCoordinate() - min));
                break;
            case RIGHT:
                v = Math.min(bounds.right, Math.max(v, CropEdge.LEFT.getCoordinate() + min));
                break;
            case BOTTOM:
                v = Math.min(bounds.bottom, Math.max(v, CropEdge.TOP.getCoordinate() + min));
                break;
        }
        edge.setCoordinate(v);
    }

    /**
     * Recomputes only the given side from the other three sides through CropMath, so the window
     * matches ratio.
     */
    private static void fit(CropEdge edge, float ratio) {
        float l = CropEdge.LEFT.getCoordinate();
        float t = CropEdge.TOP.getCoordinate();
        float r = CropEdge.RIGHT.getCoordinate();
        float b = CropEdge.BOTTOM.getCoordinate();
        switch (edge) {
            case LEFT:
                edge.setCoordinate(CropMath.calculateLeft(t, r, b, ratio));
                break;
            case RIGHT:
                edge.setCoordinate(CropMath.calculateRight(l, t, b, ratio));
                break;
            case TOP:
                edge.setCoordinate(CropMath.calculateTop(l, r, b, ratio));
                break;
            case BOTTOM:
                edge.setCoordinate(CropMath.calculateBottom(l, t, r, ratio));
                break;
        }
    }

    // puts a span of the given length around center, kept within min..max
    private static void place(float length, float center, float min, float max, CropEdge low, CropEdge high) {
        // Starts from the centered position, pulls it back so the span ends by max, then pushes it
        // up to min. If length is more than max minus min, the low side wins and the span runs
        // past max. For example, length 40, center 95 and range 0..100 give 60..100.
        float start = Math.max(min, Math.min(center - length / 2, max - length));
        low.setCoordinate(start);
        high.setCoordinate(start + length);
    }
}
