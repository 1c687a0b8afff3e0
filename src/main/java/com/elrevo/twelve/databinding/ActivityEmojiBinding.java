package com.elrevo.twelve.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.videoedit.videoeffect.GlVideoView;

public abstract class ActivityEmojiBinding extends BoundLayoutBinding {
    public final GlVideoView glsurfaceview;
    public final RelativeLayout layoutSurfaceView;
    public final RelativeLayout rlTuya;
    public final FrameLayout llSt;
    public final TextView tvHintDelete;
    public final ImageView ivPlay;

    protected ActivityEmojiBinding(Object component, View root, Object[] bindings, int[] clickedIds) {
        super(component, root, clickedIds);
        glsurfaceview = (GlVideoView) bindings[1];
        layoutSurfaceView = (RelativeLayout) bindings[2];
        rlTuya = (RelativeLayout) bindings[3];
        llSt = (FrameLayout) bindings[4];
        tvHintDelete = (TextView) bindings[5];
        ivPlay = (ImageView) bindings[6];
    }
}
