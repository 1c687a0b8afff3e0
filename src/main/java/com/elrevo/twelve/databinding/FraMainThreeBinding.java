package com.elrevo.twelve.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FraMainThreeBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewpager;
    public final FrameLayout container;

    protected FraMainThreeBinding(Object component, View root, Object[] bindings) {
        super(component, root, 0);
        tabLayout = (TabLayout) bindings[1];
        viewpager = (ViewPager2) bindings[2];
        container = (FrameLayout) bindings[3];
    }

    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
