package com.elrevo.twelve.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.videoedit.videoeffect.GlVideoView;
import com.xiaopo.flying.sticker.StickerView;
import com.xw.repo.BubbleSeekBar;

public abstract class ActivitySubtitleBinding extends BoundLayoutBinding {
    public final GlVideoView glsurfaceview;
    public final RelativeLayout layoutSurfaceView;
    public final RelativeLayout rlTuya;
    public final StickerView stickerView;
    public final EditText etText;
    public final BubbleSeekBar seekbar;
    public final View view;
    public final ImageView ivPlay;

    protected ActivitySubtitleBinding(Object component, View root, Object[] bindings, int[] clickedIds) {
        super(component, root, clickedIds);
        glsurfaceview = (GlVideoView) bindings[1];
        layoutSurfaceView = (RelativeLayout) bindings[2];
        rlTuya = (RelativeLayout) bindings[3];
        stickerView = (StickerView) bindings[4];
        etText = (EditText) bindings[5];
        seekbar = (BubbleSeekBar) bindings[6];
        view = (View) bindings[7];
        ivPlay = (ImageView) bindings[8];
    }
}
