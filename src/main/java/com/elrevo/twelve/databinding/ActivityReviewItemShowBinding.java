package com.elrevo.twelve.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityReviewItemShowBinding extends BoundLayoutBinding {
    public final RecyclerView rvReviewShowAll;
    public final FrameLayout container;

    protected ActivityReviewItemShowBinding(Object component, View root, Object[] bindings, int[] clickedIds) {
        super(component, root, clickedIds);
        rvReviewShowAll = (RecyclerView) bindings[1];
        container = (FrameLayout) bindings[2];
    }
}
