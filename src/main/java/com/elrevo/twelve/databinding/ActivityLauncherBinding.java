package com.elrevo.twelve.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityLauncherBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final View masker;

    protected ActivityLauncherBinding(Object component, View root, Object[] bindings) {
        super(component, root, 0);
        container = (FrameLayout) bindings[1];
        masker = (View) bindings[2];
    }
}
