/*
 * An ImageView that clips its drawing to a rounded-corner outline before the image is drawn. The
 * corner size is kept in pixels and starts at 10 dp. setRadiusSize takes a dp value, converts it
 * and repaints.
 */
package com.elrevo.twelve.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.elrevo.twelve.utils.DimenUtil;

/**
 * 圆角ImageView
 */
@SuppressLint("AppCompatCustomView")
public class RadiusImageView extends ImageView {

    /**
     * Field initializers run after the superclass constructor, so getContext() already returns the
     * context here.
     */
    private int radius = DimenUtil.dp2px(getContext(),10);

    public RadiusImageView(Context context) {
        super(context,null);
    }

    public RadiusImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs,0);
    }

    public RadiusImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 按圆角路径裁剪画布

        if( getWidth()>radius && getHeight()>radius ){
            Path path = new Path();
            path.moveTo(radius, 0);
            path.lineTo(getWidth() - radius, 0);
            path.quadTo(getWidth(), 0, getWidth(), radius);
            path.lineTo(getWidth(), getHeight() - radius);
            path.quadTo(getWidth(), getHeight(), getWidth() - radius, getHeight());
            path.lineTo(radius, getHeight());
            path.quadTo(0, getHeight(), 0, getHeight() - radius);
            path.lineTo(0, radius);
            path.quadTo(0, 0, radius, 0);
            canvas.clipPath(path);
        }

        super.onDraw(canvas);
    }

    public void setRadiusSize(int radius) {
        this.radius = DimenUtil.dp2px(getContext(),radius);
        invalidate();
    }
}
