package com.elrevo.twelve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import wmkk.wmsj.zyhdwdx.R;

public class ActivityCropSizeBindingImpl extends ActivityCropSizeBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private static final int[] sClickedIds = {R.id.mIvPlay, R.id.save};

    static {
        sViewsWithIds.put(R.id.mCropVideoView, 1);
        sViewsWithIds.put(R.id.mIvPlay, 2);
        sViewsWithIds.put(R.id.radioGroup, 3);
    }

    private View.OnClickListener mOnClickListener;
    private boolean mDirty;

    public ActivityCropSizeBindingImpl(DataBindingComponent component, View root) {
        super(component, root, mapBindings(component, root, 4, null, sViewsWithIds));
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
