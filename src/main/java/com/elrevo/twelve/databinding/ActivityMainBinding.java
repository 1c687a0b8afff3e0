package com.elrevo.twelve.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final ViewPager2 mainPage;
    public final RadioButton rbOne;
    public final RadioButton rbTwo;
    public final RadioButton rbThree;
    public final RadioButton rbMy;

    protected ActivityMainBinding(Object component, View root, Object[] bindings) {
        super(component, root, 0);
        mainPage = (ViewPager2) bindings[1];
        rbOne = (RadioButton) bindings[2];
        rbTwo = (RadioButton) bindings[3];
        rbThree = (RadioButton) bindings[4];
        rbMy = (RadioButton) bindings[5];
    }
}
