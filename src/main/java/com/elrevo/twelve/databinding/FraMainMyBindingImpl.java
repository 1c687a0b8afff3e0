package com.elrevo.twelve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import wmkk.wmsj.zyhdwdx.R;

public class FraMainMyBindingImpl extends FraMainMyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private static final int[] sClickedIds = {R.id.ll_mine_tiaokuan, R.id.ll_mine_yinsi, R.id.ll_mine_about_us, R.id.ll_mine_message, R.id.ll_yinsi_setting};

    static {
        sViewsWithIds.put(R.id.st_gxh, 1);
    }

    private View.OnClickListener mOnClickListener;
    private boolean mDirty;

    public FraMainMyBindingImpl(DataBindingComponent component, View root) {
        super(component, root, mapBindings(component, root, 2, null, sViewsWithIds));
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
