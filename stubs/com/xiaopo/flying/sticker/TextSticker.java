// Stand-in for the StickerView library: a sticker that draws a text with a StaticLayout.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

public class TextSticker extends Sticker {
    private final Context context;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private StaticLayout layout;

    public TextSticker(Context context) {
        this.context = context;
        setTextSize(24);
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    public void setTextSize(float sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
        resizeText();
    }

    // Lays the text out again and fits the sticker's box to it.
    public void resizeText() {
        // The library's TextSticker sizes its box from a drawable and shrinks the font to fit;
        // this stub keeps the font and fits the box to the text, capped at the screen width.
        int max = context.getResources().getDisplayMetrics().widthPixels;
        int w = Math.max(1, Math.min(max, (int) Math.ceil(Layout.getDesiredWidth(text, paint))));
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, w).setAlignment(Layout.Alignment.ALIGN_CENTER).build();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return layout.getWidth();
    }

    @Override
    public int getHeight() {
        return layout.getHeight();
    }
}
