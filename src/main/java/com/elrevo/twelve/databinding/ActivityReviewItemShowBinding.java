package com.elrevo.twelve.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityReviewItemShowBinding extends ViewDataBinding {
    public final RecyclerView rvReviewShowAll;
    public final FrameLayout container;

    protected ActivityReviewItemShowBinding(Object component, View root, Object[] bindings) {
        super(component, root, 0);
        rvReviewShowAll = (RecyclerView) bindings[1];
        container = (FrameLayout) bindings[2];
    }

    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
