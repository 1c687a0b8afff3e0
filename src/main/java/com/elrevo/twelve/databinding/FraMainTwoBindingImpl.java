/*
 * Concrete binding that finds the layout's views by id and gives the base class three clickable
 * view ids.
 */
package com.elrevo.twelve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import wmkk.wmsj.zyhdwdx.R;

public class FraMainTwoBindingImpl extends FraMainTwoBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.container5, 1);
  }

  public FraMainTwoBindingImpl(DataBindingComponent component, View root) {
    // mapBindings fills a two-slot array, and sViewsWithIds sends R.id.container5 to slot 1, which
    // the parent constructor reads as container5.
    super(component, root, mapBindings(component, root, 2, null, sViewsWithIds), new int[]{R.id.bt_two_fun2, R.id.bt_two_fun3, R.id.bt_video_all});
    setRootTag(root);
    invalidateAll();
  }
}
