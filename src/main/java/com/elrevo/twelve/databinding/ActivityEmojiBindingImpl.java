package com.elrevo.twelve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import wmkk.wmsj.zyhdwdx.R;

public class ActivityEmojiBindingImpl extends ActivityEmojiBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private static final int[] sClickedIds = {R.id.iv_play, R.id.save};

    static {
        sViewsWithIds.put(R.id.glsurfaceview, 1);
        sViewsWithIds.put(R.id.layout_surface_view, 2);
        sViewsWithIds.put(R.id.rl_tuya, 3);
        sViewsWithIds.put(R.id.ll_st, 4);
        sViewsWithIds.put(R.id.tv_hint_delete, 5);
        sViewsWithIds.put(R.id.iv_play, 6);
    }

    private View.OnClickListener mOnClickListener;
    private boolean mDirty;

    public ActivityEmojiBindingImpl(DataBindingComponent component, View root) {
        super(component, root, mapBindings(component, root, 7, null, sViewsWithIds));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        for (int id : sClickedIds) {
            getRoot().findViewById(id).setOnClickListener(mOnClickListener);
        }
    }
}
