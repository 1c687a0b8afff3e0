package com.elrevo.twelve.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.videoedit.videoeffect.GlVideoView;

public abstract class ActivityFilterBinding extends BoundLayoutBinding {
    public final GlVideoView glsurfaceview;
    public final RelativeLayout layoutSurfaceView;
    public final HorizontalScrollView hsvEffect;
    public final LinearLayout llEffectContainer;

    protected ActivityFilterBinding(Object component, View root, Object[] bindings, int[] clickedIds) {
        super(component, root, clickedIds);
        glsurfaceview = (GlVideoView) bindings[1];
        layoutSurfaceView = (RelativeLayout) bindings[2];
        hsvEffect = (HorizontalScrollView) bindings[3];
        llEffectContainer = (LinearLayout) bindings[4];
    }
}
