/*
 * Draws a crop window over an image area, dims everything outside it and lets the user drag its
 * handles. The window's position is stored in CropEdge.LEFT, TOP, RIGHT and BOTTOM, not in this
 * view, so refreshCropWindow, onDraw and onTouchEvent all read and write that shared state. The
 * aspect-ratio lock is a static field, shared by every CropView and exposed through
 * isAspectRatioLocked. setBitmapRect must receive the image bounds before refreshCropWindow runs,
 * because layout, dimming and dragging are all measured against them.
 */
package com.elrevo.twelve.widget.view.cropview.window;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.elrevo.twelve.widget.view.crop.util.CropHitTest;
import com.elrevo.twelve.widget.view.crop.util.CropMath;
import com.elrevo.twelve.widget.view.cropview.window.edge.CropEdge;
import com.elrevo.twelve.widget.view.cropview.window.handle.CropHandle;

public class CropView extends View {
    // guide types: 0 never, 1 while touched, 2 always
    private static boolean fixAspectRatio;
    private int guideType = 1;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    /**
     * Image bounds in view pixels. The window is laid out inside them, and the dim bands fill them
     * around the window.
     */
    private final Rect bitmapRect = new Rect();
    private final Paint borderPaint = new Paint();
    private final Paint guidePaint = new Paint();
    private final Paint dimPaint = new Paint();
    /**
     * Touch distance in pixels within which a press grabs a handle, as CropHitTest gives it.
     */
    private final float touchRadius;
    private CropHandle pressedHandle;
    /**
     * Offset computed on press and added to every move position before the handle updates the
     * window.
     */
    private Pair<Float, Float> touchOffset;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setStrokeWidth(density);
        guidePaint.setColor(0xAAFFFFFF);
        dimPaint.setColor(0xB0000000);
        touchRadius = CropHitTest.getHandleTouchRadius(context);
    }

    public static boolean isAspectRatioLocked() {
        return fixAspectRatio;
    }

    /**
     * Sets the four values without laying out or redrawing anything, so refreshCropWindow must be
     * called afterwards for them to take effect.
     */
    public void applyAttributes(int guideType, boolean fixAspectRatio, int aspectRatioX, int aspectRatioY) {
        this.guideType = guideType;
        CropView.fixAspectRatio = fixAspectRatio;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
    }

    /**
     * Each ratio setter lays the window out again at once, even when the ratio is not locked.
     */
    public void setAspectRatioX(int aspectRatioX) {
        this.aspectRatioX = aspectRatioX;
        refreshCropWindow();
    }

    public void setAspectRatioY(int aspectRatioY) {
        this.aspectRatioY = aspectRatioY;
        refreshCropWindow();
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        CropView.fixAspectRatio = fixAspectRatio;
        refreshCropWindow();
    }

    public void setBitmapRect(Rect rect) {
        bitmapRect.set(rect);
    }

    // free: the window sits 10% inside the video; fixed: the largest window of the ratio, centred
    public void refreshCropWindow() {
        Rect b = bitmapRect;
        // Float division, so 16 and 9 give about 1.78, and a Y of 0 gives Infinity instead of
        // throwing.
        float ratio = (float) aspectRatioX / aspectRatioY;
        if (!fixAspectRatio) {
            // For example, a 1000x500 bitmap gives dx 100 and dy 50, so the window is inset by
            // those amounts on each side.
            float dx = b.width() * 0.1f;
            float dy = b.height() * 0.1f;
            CropEdge.LEFT.setCoordinate(b.left + dx);
            CropEdge.TOP.setCoordinate(b.top + dy);
            CropEdge.RIGHT.setCoordinate(b.right - dx);
            CropEdge.BOTTOM.setCoordinate(b.bottom - dy);
        } else if (CropMath.aspectRatio(b) > ratio) {
            float w = CropMath.calculateWidth(b.top, b.bottom, ratio);
            CropEdge.TOP.setCoordinate(b.top);
            CropEdge.BOTTOM.setCoordinate(b.bottom);
            CropEdge.LEFT.setCoordinate(b.exactCenterX() - w / 2);
            CropEdge.RIGHT.setCoordinate(b.exactCenterX() + w / 2);
        } else {
            float h = CropMath.calculateHeight(b.left, b.right, ratio);
            CropEdge.LEFT.setCoordinate(b.left);
            CropEdge.RIGHT.setCoordinate(b.right);
            CropEdge.TOP.setCoordinate(b.exactCenterY() - h / 2);
            CropEdge.BOTTOM.setCoordinate(b.exactCenterY() + h / 2);
        }
        // Only a redraw is needed, because onDraw reads the new edges straight from CropEdge.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float l = CropEdge.LEFT.getCoordinate();
        float t = CropEdge.TOP.getCoordinate();
        float r = CropEdge.RIGHT.getCoordinate();
        float b = CropEdge.BOTTOM.getCoordinate();
        Rect o = bitmapRect;
        // Four dim bands cover the bitmap outside the window: full-width strips above and below,
        // then side strips only between t and b, so the corners are painted once.
        canvas.drawRect(o.left, o.top, o.right, t, dimPaint);
        canvas.drawRect(o.left, b, o.right, o.bottom, dimPaint);
        canvas.drawRect(o.left, t, l, b, dimPaint);
        canvas.drawRect(r, t, o.right, b, dimPaint);
        // The guide lines sit at one and two thirds of the window's width and height, and with
        // guideType 1 they appear only while a handle is held.
        if (guideType == 2 || (guideType == 1 && pressedHandle != null)) {
            float w = (r - l) / 3;
            float h = (b - t) / 3;
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(l + w * i, t, l + w * i, b, guidePaint);
                canvas.drawLine(l, t + h * i, r, t + h * i, guidePaint);
            }
        }
        // The border is drawn last, so it sits on top of the dimming and the guides.
        canvas.drawRect(l, t, r, b, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float l = CropEdge.LEFT.getCoordinate();
                float t = CropEdge.TOP.getCoordinate();
                float r = CropEdge.RIGHT.getCoordinate();
                float b = CropEdge.BOTTOM.getCoordinate();
                // A null handle means nothing was hit. Returning false for a down event means this
                // view gets no further events from that gesture.
                pressedHandle = CropHitTest.getTouchedHandle(x, y, l, t, r, b, touchRadius);
                touchOffset = CropHitTest.calculateDelta(pressedHandle, x, y, l, t, r, b);
                invalidate();
                return pressedHandle != null;
            case MotionEvent.ACTION_MOVE:
                if (pressedHandle == null) {
                    return false;
                }
                // The ratio is recomputed on each move from the current X and Y, and the handle
                // receives the bitmap bounds and the lock flag along with it.
                pressedHandle.updateCropWindow(x + touchOffset.first, y + touchOffset.second, bitmapRect,
                        fixAspectRatio, (float) aspectRatioX / aspectRatioY);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the handle on release or cancel hides the guideType 1 guides at the
                // next redraw.
                pressedHandle = null;
                invalidate();
                return true;
        }
        return false;
    }
}
