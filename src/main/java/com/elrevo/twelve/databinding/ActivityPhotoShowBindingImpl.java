/*
 * Maps four view ids to slots 1 to 4 for ActivityPhotoShowBinding and lists no click ids.
 */
package com.elrevo.twelve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import wmkk.wmsj.zyhdwdx.R;

public class ActivityPhotoShowBindingImpl extends ActivityPhotoShowBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.layout_add, 3);
    sViewsWithIds.put(R.id.ry, 4);
  }

  public ActivityPhotoShowBindingImpl(DataBindingComponent component, View root) {
    // A size of 5 fits indexes 0 to 4. With the empty click array, rebinding sets no listener on
    // these views.
    super(component, root, mapBindings(component, root, 5, null, sViewsWithIds), new int[]{});
    setRootTag(root);
    invalidateAll();
  }
}
