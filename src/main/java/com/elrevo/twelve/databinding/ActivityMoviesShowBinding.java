package com.elrevo.twelve.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ActivityMoviesShowBinding extends BoundLayoutBinding {
    public final ImageView ivImage;
    public final ImageView iv02;
    public final TextView tvTitle;
    public final TextView tvScore;
    public final TextView tvContent;
    public final TextView tv01;
    public final TextView tv02;
    public final TextView tv03;
    public final TextView tv04;

    protected ActivityMoviesShowBinding(Object component, View root, Object[] bindings, int[] clickedIds) {
        super(component, root, clickedIds);
        ivImage = (ImageView) bindings[1];
        iv02 = (ImageView) bindings[2];
        tvTitle = (TextView) bindings[3];
        tvScore = (TextView) bindings[4];
        tvContent = (TextView) bindings[5];
        tv01 = (TextView) bindings[6];
        tv02 = (TextView) bindings[7];
        tv03 = (TextView) bindings[8];
        tv04 = (TextView) bindings[9];
    }
}
