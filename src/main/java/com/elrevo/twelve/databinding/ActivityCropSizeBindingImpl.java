/*
 * Supplies ActivityCropSizeBinding with a four-slot array keyed by three view ids, plus mIvPlay
 * and save as the click ids.
 */
package com.elrevo.twelve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import wmkk.wmsj.zyhdwdx.R;

public class ActivityCropSizeBindingImpl extends ActivityCropSizeBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.mCropVideoView, 1);
    sViewsWithIds.put(R.id.mIvPlay, 2);
    sViewsWithIds.put(R.id.radioGroup, 3);
  }

  public ActivityCropSizeBindingImpl(DataBindingComponent component, View root) {
    // Slots 1 to 3 come from the table, and executeBindings looks the two click ids up under the
    // root.
    super(component, root, mapBindings(component, root, 4, null, sViewsWithIds), new int[]{R.id.mIvPlay, R.id.save});
    setRootTag(root);
    invalidateAll();
  }
}
