/*
 * Maps three view ids to slots 1 to 3 for FraMainThreeBinding and names tv_three_more_all as its
 * single click id.
 */
package com.elrevo.twelve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import wmkk.wmsj.zyhdwdx.R;

public class FraMainThreeBindingImpl extends FraMainThreeBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tab_layout, 1);
    sViewsWithIds.put(R.id.viewpager, 2);
    sViewsWithIds.put(R.id.container, 3);
  }

  public FraMainThreeBindingImpl(DataBindingComponent component, View root) {
    // A size of 4 fits slots 0 to 3. The click id has no slot and is found by lookup when bindings
    // run.
    super(component, root, mapBindings(component, root, 4, null, sViewsWithIds), new int[]{R.id.tv_three_more_all});
    setRootTag(root);
    invalidateAll();
  }
}
