package com.elrevo.twelve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FraDianBinding extends ViewDataBinding {
    public final RecyclerView rvDian;

    protected FraDianBinding(Object component, View root, Object[] bindings) {
        super(component, root, 0);
        rvDian = (RecyclerView) bindings[0];
    }
}
