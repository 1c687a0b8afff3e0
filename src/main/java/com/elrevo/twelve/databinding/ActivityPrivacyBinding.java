package com.elrevo.twelve.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

public abstract class ActivityPrivacyBinding extends BoundLayoutBinding {
    public final EditText etPsw;
    public final EditText etRePsw;
    public final EditText etTishi;
    public final Button btnOk;
    public final ImageView ivBack;

    protected ActivityPrivacyBinding(Object component, View root, Object[] bindings, int[] clickedIds) {
        super(component, root, clickedIds);
        etPsw = (EditText) bindings[1];
        etRePsw = (EditText) bindings[2];
        etTishi = (EditText) bindings[3];
        btnOk = (Button) bindings[4];
        ivBack = (ImageView) bindings[5];
    }
}
