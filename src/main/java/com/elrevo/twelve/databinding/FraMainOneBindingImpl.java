/*
 * Maps container5 to slot 1 for FraMainOneBinding and names six button ids that share the click
 * listener.
 */
package com.elrevo.twelve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import wmkk.wmsj.zyhdwdx.R;

public class FraMainOneBindingImpl extends FraMainOneBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.container5, 1);
  }

  public FraMainOneBindingImpl(DataBindingComponent component, View root) {
    // A size of 2 fits slots 0 and 1. The six button ids get no fields and are looked up under the
    // root each time bindings run.
    super(component, root, mapBindings(component, root, 2, null, sViewsWithIds), new int[]{R.id.bt_one2_fun1, R.id.bt_one2_fun2, R.id.bt_one3_fun1, R.id.bt_one3_fun2, R.id.bt_one3_fun3, R.id.bt_one3_fun4});
    setRootTag(root);
    invalidateAll();
  }
}
