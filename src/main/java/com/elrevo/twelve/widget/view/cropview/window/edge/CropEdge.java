/*
 * Holds one shared, mutable coordinate for each side of the crop window, plus the smallest
 * distance allowed between opposite sides.
 */
package com.elrevo.twelve.widget.view.cropview.window.edge;

public enum CropEdge {
    LEFT, TOP, RIGHT, BOTTOM;

    public static final float MIN_CROP_LENGTH_PX = 40;

    private float coordinate;

    public float getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(float coordinate) {
        this.coordinate = coordinate;
    }
}
