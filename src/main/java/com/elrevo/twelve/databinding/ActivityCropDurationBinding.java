package com.elrevo.twelve.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

public abstract class ActivityCropDurationBinding extends BoundLayoutBinding {
    public final VideoView videoView;
    public final ImageView ivPlay;
    public final SeekBar sbStart;
    public final SeekBar sbEnd;
    public final TextView tvStart;
    public final TextView tvEnd;
    public final TextView save;

    protected ActivityCropDurationBinding(Object component, View root, Object[] bindings, int[] clickedIds) {
        super(component, root, clickedIds);
        videoView = (VideoView) bindings[1];
        ivPlay = (ImageView) bindings[2];
        sbStart = (SeekBar) bindings[3];
        sbEnd = (SeekBar) bindings[4];
        tvStart = (TextView) bindings[5];
        tvEnd = (TextView) bindings[6];
        save = (TextView) bindings[7];
    }
}
