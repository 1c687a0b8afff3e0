/*
 * Maps two view ids to slots 1 and 2 for ActivityReviewShowBinding and names iv_review_back as its
 * one click id.
 */
package com.elrevo.twelve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import wmkk.wmsj.zyhdwdx.R;

public class ActivityReviewShowBindingImpl extends ActivityReviewShowBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
    sViewsWithIds.put(R.id.rv_review, 2);
  }

  public ActivityReviewShowBindingImpl(DataBindingComponent component, View root) {
    // A size of 3 fits slots 0 to 2. The click id is found by lookup each time bindings run.
    super(component, root, mapBindings(component, root, 3, null, sViewsWithIds), new int[]{R.id.iv_review_back});
    setRootTag(root);
    invalidateAll();
  }
}
