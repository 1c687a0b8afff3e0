package com.elrevo.twelve.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.example.videoedit.videoeffect.GlVideoView;

public abstract class ActivityFilterBinding extends ViewDataBinding {
    public final GlVideoView glsurfaceview;
    public final RelativeLayout layoutSurfaceView;
    public final HorizontalScrollView hsvEffect;
    public final LinearLayout llEffectContainer;

    protected ActivityFilterBinding(Object component, View root, Object[] bindings) {
        super(component, root, 0);
        glsurfaceview = (GlVideoView) bindings[1];
        layoutSurfaceView = (RelativeLayout) bindings[2];
        hsvEffect = (HorizontalScrollView) bindings[3];
        llEffectContainer = (LinearLayout) bindings[4];
    }

    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
