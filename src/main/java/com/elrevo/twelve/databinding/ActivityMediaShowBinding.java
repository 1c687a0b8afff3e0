package com.elrevo.twelve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMediaShowBinding extends ViewDataBinding {
    public final RecyclerView ryMedia;

    protected ActivityMediaShowBinding(Object component, View root, Object[] bindings) {
        super(component, root, 0);
        ryMedia = (RecyclerView) bindings[0];
    }
}
