// Stand-in for the StickerView library: draws stickers over its content; tap selects, drag moves, handles delete and zoom.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    public interface OnStickerOperationListener {
        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerTouchedDown(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);

        void onStickerZoomFinished(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);
    }

    // Position flags of addSticker; none of them means centred.
    private static final int TOP = 2;
    private static final int LEFT = 4;
    private static final int RIGHT = 8;
    private static final int BOTTOM = 16;
    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private final float iconRadius;
    private final int touchSlop;
    private boolean locked;
    private boolean constrained;
    private boolean showIcons = true;
    private boolean showBorder = true;
    private Sticker current;
    private OnStickerOperationListener listener;
    private int mode;
    private float downX;
    private float downY;
    private long lastClick = Long.MIN_VALUE / 2;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconRadius = 12 * getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setStrokeWidth(iconRadius / 6);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setShowIcons(boolean showIcons) {
        this.showIcons = showIcons;
        postInvalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        postInvalidate();
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /**
     * The library's addSticker also scales each added sticker about the view centre to half the
     * size that would fit the view; this stub only translates it and keeps the sticker's own size.
     */
    public void addSticker(final Sticker s, final int position) {
        if (!isLaidOut()) {
            post(() -> addSticker(s, position));
            return;
        }
        float dx = getWidth() - s.getWidth();
        float dy = getHeight() - s.getHeight();
        s.getMatrix().setTranslate((position & LEFT) != 0 ? dx / 4 : (position & RIGHT) != 0 ? dx * 3 / 4 : dx / 2,
                (position & TOP) != 0 ? dy / 4 : (position & BOTTOM) != 0 ? dy * 3 / 4 : dy / 2);
        stickers.add(s);
        current = s;
        invalidate();
        if (listener != null) {
            listener.onStickerAdded(s);
        }
    }

    // Puts s in the place of the selected sticker (or redraws it when it is the same one).
    public boolean replace(Sticker s) {
        invalidate();
        int i = stickers.indexOf(current);
        if (i < 0) {
            return false;
        }
        if (s != current) {
            s.getMatrix().set(current.getMatrix());
            stickers.set(i, s);
            current = s;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker s : stickers) {
            s.draw(canvas);
        }
        if (current == null) {
            return;
        }
        RectF r = current.getMappedBound();
        if (showBorder) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            canvas.drawRect(r, paint);
        }
        // The library draws bitmap icons, with delete at top left, zoom at bottom right and flip
        // at top right; this stub draws plain circles for the first two and has no flip handle, so
        // onStickerFlipped is never called.
        if (showIcons) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            canvas.drawCircle(r.left, r.top, iconRadius, paint);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(r.right, r.bottom, iconRadius, paint);
        }
    }

    /**
     * The library also follows a second finger to pinch, zoom and rotate, and its zoom handle
     * rotates as well as scales; this stub tracks one pointer and only scales, so a sticker's
     * angle never changes here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (locked) {
            return super.onTouchEvent(e);
        }
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                mode = 0;
                if (current != null && showIcons) {
                    RectF r = current.getMappedBound();
                    if (Math.hypot(x - r.left, y - r.top) < iconRadius * 2) {
                        Sticker s = current;
                        stickers.remove(s);
                        current = null;
                        invalidate();
                        if (listener != null) {
                            listener.onStickerDeleted(s);
                        }
                        return true;
                    }
                    if (Math.hypot(x - r.right, y - r.bottom) < iconRadius * 2) {
                        mode = 2;
                    }
                }
                if (mode == 0) {
                    current = null;
                    for (int i = stickers.size() - 1; i >= 0 && current == null; i--) {
                        if (stickers.get(i).getMappedBound().contains(x, y)) {
                            current = stickers.get(i);
                        }
                    }
                    invalidate();
                    if (current == null) {
                        return false;
                    }
                    mode = 1;
                    if (listener != null) {
                        listener.onStickerTouchedDown(current);
                    }
                }
                downMatrix.set(current.getMatrix());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == 0) {
                    return true;
                }
                Matrix m = current.getMatrix();
                m.set(downMatrix);
                if (mode == 1) {
                    m.postTranslate(x - downX, y - downY);
                    if (constrained) {
                        RectF r = current.getMappedBound();
                        m.postTranslate(Math.max(0, Math.min(getWidth(), r.centerX())) - r.centerX(),
                                Math.max(0, Math.min(getHeight(), r.centerY())) - r.centerY());
                    }
                } else {
                    float[] c = {current.getWidth() / 2f, current.getHeight() / 2f};
                    downMatrix.mapPoints(c);
                    float scale = (float) (Math.hypot(x - c[0], y - c[1]) / Math.hypot(downX - c[0], downY - c[1]));
                    m.postScale(scale, scale, c[0], c[1]);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (listener != null && mode == 1) {
                    if (Math.hypot(x - downX, y - downY) < touchSlop) {
                        listener.onStickerClicked(current);
                        if (e.getEventTime() - lastClick < ViewConfiguration.getDoubleTapTimeout()) {
                            listener.onStickerDoubleTapped(current);
                        }
                        lastClick = e.getEventTime();
                    } else {
                        listener.onStickerDragFinished(current);
                    }
                } else if (listener != null && mode == 2) {
                    listener.onStickerZoomFinished(current);
                }
                mode = 0;
                return true;
        }
        mode = 0;
        return true;
    }
}
