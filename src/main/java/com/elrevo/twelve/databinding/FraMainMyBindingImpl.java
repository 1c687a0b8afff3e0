/*
 * Maps st_gxh to slot 1 for FraMainMyBinding and names five row ids that share the click listener.
 */
package com.elrevo.twelve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import wmkk.wmsj.zyhdwdx.R;

public class FraMainMyBindingImpl extends FraMainMyBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.st_gxh, 1);
  }

  public FraMainMyBindingImpl(DataBindingComponent component, View root) {
    // None of the five click ids has a slot or a field. executeBindings finds each one under the
    // root, so the single listener receives clicks from all five.
    super(component, root, mapBindings(component, root, 2, null, sViewsWithIds), new int[]{R.id.ll_mine_tiaokuan, R.id.ll_mine_yinsi, R.id.ll_mine_about_us, R.id.ll_mine_message, R.id.ll_yinsi_setting});
    setRootTag(root);
    invalidateAll();
  }
}
