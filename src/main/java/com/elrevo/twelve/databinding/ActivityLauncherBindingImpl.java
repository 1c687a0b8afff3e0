/*
 * Maps two view ids to slots 1 and 2 for ActivityLauncherBinding and lists no click ids.
 */
package com.elrevo.twelve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import wmkk.wmsj.zyhdwdx.R;

public class ActivityLauncherBindingImpl extends ActivityLauncherBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.masker, 2);
  }

  public ActivityLauncherBindingImpl(DataBindingComponent component, View root) {
    // With an empty id array, executeBindings sets no listeners, so setOnClickListener has no
    // visible effect on this layout.
    super(component, root, mapBindings(component, root, 3, null, sViewsWithIds), new int[]{});
    setRootTag(root);
    invalidateAll();
  }
}
