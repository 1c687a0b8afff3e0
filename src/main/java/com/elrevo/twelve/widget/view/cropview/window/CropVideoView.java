/*
 * Stacks a video player view and a crop overlay, sizes itself to the video's shape, and turns the
 * overlay's crop window into a rectangle in video pixels. The two-argument constructor reads the
 * XML attributes once and passes them to the overlay when the layout is inflated; the one-argument
 * constructor keeps the defaults. setVideoInfo should run before the view is sized, because
 * onSizeChanged and getCropRect both read the stored width, height and rotation. The crop edges
 * come from CropEdge enum constants, so every instance shares them.
 */
package com.elrevo.twelve.widget.view.cropview.window;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.elrevo.twelve.widget.view.cropview.window.edge.CropEdge;

import wmkk.wmsj.zyhdwdx.R;

public class CropVideoView extends FrameLayout {
    private PlayerView playerView;
    private CropView cropView;
    private int guideType = 1;
    private boolean fixedAspect = false;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;

    private int videoWidth;
    private int videoHeight;
    private int rotation;

    public CropVideoView(Context context) {
        super(context);
        initView(context);
    }

    public CropVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Defaults are 1, 1, false and 1.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CropVideoView, 0, 0);
        try {
            guideType = a.getInteger(R.styleable.CropVideoView_cropGuidelines, 1);
            fixedAspect = a.getBoolean(R.styleable.CropVideoView_cropFixAspectRatio, false);
            aspectRatioX = a.getInteger(R.styleable.CropVideoView_cropAspectRatioX, 1);
            aspectRatioY = a.getInteger(R.styleable.CropVideoView_cropAspectRatioY, 1);
        } finally {
            a.recycle();
        }

        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_crop, this, true);
        playerView = view.findViewById(R.id.playerView);

        cropView = view.findViewById(R.id.cropView);
        cropView.applyAttributes(guideType, fixedAspect, aspectRatioX, aspectRatioY);
    }


    /**
     * Rotation is compared only with 90 and 270; any other value is treated as unrotated.
     */
    public void setVideoInfo(int videoWidth, int videoHeight, int rotation) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.rotation = rotation;
    }

    public void setAspectRatio(int x, int y) {
        aspectRatioX = x;
        aspectRatioY = y;
        cropView.setAspectRatioX(aspectRatioX);
        cropView.setAspectRatioY(aspectRatioY);
    }

    public Rect getCropRect() {
        // The edge coordinates are in view pixels and are scaled by the video-to-view ratio on
        // each axis.
        float l = CropEdge.LEFT.getCoordinate();
        float t = CropEdge.TOP.getCoordinate();
        float r = CropEdge.RIGHT.getCoordinate();
        float b = CropEdge.BOTTOM.getCoordinate();
        Rect rect = new Rect();

        // At 90 degrees the view's vertical axis maps to the video's x axis in reverse, so the
        // lowest view edge gives the smallest video x. At 270 the view's horizontal axis maps to
        // video y in reverse.
        if (rotation == 90 || rotation == 270) {
            if (rotation == 90) {
                rect.left = videoWidth - (int) (b * videoWidth / getHeight());
                rect.right = videoWidth - (int) (t * videoWidth / getHeight());
                rect.top = (int) (l * videoHeight / getWidth());
                rect.bottom = (int) (r * videoHeight / getWidth());
            } else {
                rect.left = (int) (t * videoWidth / getHeight());
                rect.right = (int) (b * videoWidth / getHeight());
                rect.top = videoHeight - (int) (r * videoHeight / getWidth());
                rect.bottom = videoHeight - (int) (l * videoHeight / getWidth());
            }

            // 旋转后宽高互换，right/bottom 存放宽度和高度
            int right = rect.right;
            rect.right = rect.bottom - rect.top;
            rect.bottom = right - rect.left;
        } else {
            // Unrotated example: a 540 x 304 view over a 1920 x 1080 video, with crop edges at 135
            // and 405, gives left 480 and right 1440.
            rect.left = (int) (l * videoWidth / getWidth());
            rect.right = (int) (r * videoWidth / getWidth());
            rect.top = (int) (t * videoHeight / getHeight());
            rect.bottom = (int) (b * videoHeight / getHeight());

            // Right and bottom end up holding width and height, so the right of 1440 becomes a
            // width of 960.
            rect.right -= rect.left;
            rect.bottom -= rect.top;
        }
        return rect;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This only detaches the player from the view; the player passed to setPlayer is not
        // released here.
        playerView.setPlayer(null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        // The layout params are rewritten to match the video's displayed shape. At 90 or 270 the
        // shape is swapped, so the side that fills the view flips. An unrotated 1920 x 1080 video
        // with w = 1080 gets a height of 607.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (rotation == 90 || rotation == 270) {
            if (videoWidth >= videoHeight) {
                layoutParams.width = (int) (h * (videoHeight * 1f / videoWidth));
                layoutParams.height = h;
            } else {
                layoutParams.width = w;
                layoutParams.height = (int) (w * (videoWidth * 1f / videoHeight));
            }
        } else {
            if (videoWidth >= videoHeight) {
                layoutParams.width = w;
                layoutParams.height = (int) (w * (videoHeight * 1f / videoWidth));
            } else {
                layoutParams.width = (int) (h * (videoWidth * 1f / videoHeight));
                layoutParams.height = h;
            }
        }

        setLayoutParams(layoutParams);
        // The overlay's bounds start at (0,0) with the new size, and the crop window is recomputed
        // from them.
        Rect bitmapRect = new Rect(0, 0, layoutParams.width, layoutParams.height);
        cropView.setBitmapRect(bitmapRect);
        cropView.refreshCropWindow();
    }

    public void setFixedAspectRatio(boolean fixedAspect) {
        cropView.setFixedAspectRatio(fixedAspect);
    }

    public void setPlayer(SimpleExoPlayer player) {
        playerView.setPlayer(player);
        cropView.refreshCropWindow();
    }
}
