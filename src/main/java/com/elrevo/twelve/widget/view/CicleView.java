/*
 * Draws a filled circle of a configurable color and radius, centered in the view. The color and
 * radius come from XML attributes read in initAttrs and default to white and 10 px. setColor
 * changes the color later and invalidates the view, so draw repaints with the new color.
 */
package com.elrevo.twelve.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.elrevo.twelve.R;

public class CicleView  extends View {

    private int color = Color.WHITE  ;
    private int radius  = 10;
    private Paint paint ;

    private void initAttrs(Context context, AttributeSet attrs){
        // Below API level 18 the view is switched to a software layer; newer levels keep the
        // default layer type.
        if(Build.VERSION.SDK_INT<18){
            setLayerType(LAYER_TYPE_SOFTWARE, null );
        }
        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.Cicle_View);
        // The radius is in pixels; each keeps the current field value when the attribute is absent.
        this.color = types.getColor(R.styleable.Cicle_View_cicleColor,this.color);
        this.radius = types.getDimensionPixelOffset(R.styleable.Cicle_View_cicleRadius,radius);
        types.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(8);
        // The centre uses integer division, so a 101 px wide view puts it at x = 50. The radius is
        // not limited to the view size.
        canvas.drawCircle(this.getWidth() / 2, this.getHeight() / 2, radius, paint); //正中心
    }

    public CicleView(Context context) {
        this(context, null);
        initAttrs( context, null );
    }

    public CicleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        initAttrs( context, attrs );
    }

    public CicleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs( context, attrs);
    }

    public void setColor(int color){
        this.color = color ;
        invalidate();
    }

}
