package com.elrevo.twelve.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityUpendBinding extends ViewDataBinding {
    public final VideoView videoView;
    public final ImageView ivPlay;
    public final TextView save;

    protected ActivityUpendBinding(Object component, View root, Object[] bindings) {
        super(component, root, 0);
        videoView = (VideoView) bindings[1];
        ivPlay = (ImageView) bindings[2];
        save = (TextView) bindings[3];
    }

    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
