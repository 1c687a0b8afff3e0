package com.elrevo.twelve.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FraMainTwoBinding extends ViewDataBinding {
    public final FrameLayout container5;

    protected FraMainTwoBinding(Object component, View root, Object[] bindings) {
        super(component, root, 0);
        container5 = (FrameLayout) bindings[1];
    }

    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
