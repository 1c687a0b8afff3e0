/*
 * Maps three view ids to slots 1 to 3 for ActivityUpendBinding and names iv_play and save for the
 * click listener.
 */
package com.elrevo.twelve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import wmkk.wmsj.zyhdwdx.R;

public class ActivityUpendBindingImpl extends ActivityUpendBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.video_view, 1);
    sViewsWithIds.put(R.id.iv_play, 2);
    sViewsWithIds.put(R.id.save, 3);
  }

  public ActivityUpendBindingImpl(DataBindingComponent component, View root) {
    // Both click ids also have slots, so, given unique ids, the listener lands on the same views
    // that ivPlay and save reference.
    super(component, root, mapBindings(component, root, 4, null, sViewsWithIds), new int[]{R.id.iv_play, R.id.save});
    setRootTag(root);
    invalidateAll();
  }
}
