// Stand-in for the video-edit module's TouchView: a sticker dragged by touch that reports leaving its limits.
package com.example.videoedit.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class TouchView extends AppCompatImageView {
    private float minX;
    private float maxX;
    private float minY;
    private float maxY;
    private float downX;
    private float downY;
    private float startX;
    private float startY;
    private boolean outLimits;
    private OnLimitsListener limitsListener;
    private OnTouchViewListener touchListener;

    public interface OnLimitsListener {
        void onOutOfLimits(float left, float top);

        void onInnerLimits(float left, float top);
    }

    public interface OnTouchViewListener {
        void onTouchDown(TouchView view, MotionEvent event);

        void onMove(TouchView view, MotionEvent event);

        void onTouchUp(TouchView view, MotionEvent event);
    }

    public TouchView(Context context) {
        super(context);
    }

    public void setLimitsX(int min, int max) {
        minX = min;
        maxX = max;
    }

    public void setLimitsY(int min, int max) {
        minY = min;
        maxY = max;
    }

    public void setOnLimitsListener(OnLimitsListener listener) {
        limitsListener = listener;
    }

    public void setOnTouchListener(OnTouchViewListener listener) {
        touchListener = listener;
    }

    public boolean isOutLimits() {
        return outLimits;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = getX();
                startY = getY();
                touchListener.onTouchDown(this, event);
                break;
            case MotionEvent.ACTION_MOVE:
                setX(startX + event.getRawX() - downX);
                setY(startY + event.getRawY() - downY);
                // The view's centre, in its parent's parent, decides whether it is inside the limits.
                float cx = ((View) getParent()).getX() + getX() + getWidth() / 2f;
                float cy = ((View) getParent()).getY() + getY() + getHeight() / 2f;
                outLimits = cx < minX || cx > maxX || cy < minY || cy > maxY;
                if (outLimits) {
                    limitsListener.onOutOfLimits(getX(), getY());
                } else {
                    limitsListener.onInnerLimits(getX(), getY());
                }
                touchListener.onMove(this, event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchListener.onTouchUp(this, event);
                break;
        }
        return true;
    }
}
