package com.elrevo.twelve.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;

public abstract class FraMainMyBinding extends ViewDataBinding {
    public final Switch stGxh;

    protected FraMainMyBinding(Object component, View root, Object[] bindings) {
        super(component, root, 0);
        stGxh = (Switch) bindings[1];
    }

    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
