package com.elrevo.twelve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityReviewShowBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView rvReview;

    protected ActivityReviewShowBinding(Object component, View root, Object[] bindings) {
        super(component, root, 0);
        swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        rvReview = (RecyclerView) bindings[2];
    }

    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
