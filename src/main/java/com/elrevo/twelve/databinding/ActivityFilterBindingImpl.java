/*
 * Maps four view ids to slots 1 to 4 for ActivityFilterBinding and passes iv_play and save as the
 * click ids.
 */
package com.elrevo.twelve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import wmkk.wmsj.zyhdwdx.R;

public class ActivityFilterBindingImpl extends ActivityFilterBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.glsurfaceview, 1);
    sViewsWithIds.put(R.id.layout_surface_view, 2);
    sViewsWithIds.put(R.id.hsv_effect, 3);
    sViewsWithIds.put(R.id.ll_effect_container, 4);
  }

  public ActivityFilterBindingImpl(DataBindingComponent component, View root) {
    // The size 5 must exceed the largest table index, 4. iv_play and save are not in the table, so
    // they are reached only by lookup when bindings run.
    super(component, root, mapBindings(component, root, 5, null, sViewsWithIds), new int[]{R.id.iv_play, R.id.save});
    setRootTag(root);
    invalidateAll();
  }
}
