/*
 * Maps two view ids to slots 1 and 2 for ActivityReviewItemShowBinding and names iv_review_back
 * for the click listener.
 */
package com.elrevo.twelve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import wmkk.wmsj.zyhdwdx.R;

public class ActivityReviewItemShowBindingImpl extends ActivityReviewItemShowBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rv_review_show_all, 1);
    sViewsWithIds.put(R.id.container, 2);
  }

  public ActivityReviewItemShowBindingImpl(DataBindingComponent component, View root) {
    // iv_review_back has no slot and no field, so executeBindings reaches it only by looking it up
    // under the root.
    super(component, root, mapBindings(component, root, 3, null, sViewsWithIds), new int[]{R.id.iv_review_back});
    setRootTag(root);
    invalidateAll();
  }
}
