/*
 * Maps nine view ids to slots 1 to 9 for ActivityMoviesShowBinding and passes an empty click
 * array.
 */
package com.elrevo.twelve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import wmkk.wmsj.zyhdwdx.R;

public class ActivityMoviesShowBindingImpl extends ActivityMoviesShowBinding {
  /**
   * Each value here is the index that the parent constructor casts, so moving a view means
   * changing both places.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_image, 1);
    sViewsWithIds.put(R.id.iv_02, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_score, 4);
    sViewsWithIds.put(R.id.tv_content, 5);
    sViewsWithIds.put(R.id.tv_01, 6);
    sViewsWithIds.put(R.id.tv_02, 7);
    sViewsWithIds.put(R.id.tv_03, 8);
    sViewsWithIds.put(R.id.tv_04, 9);
  }

  public ActivityMoviesShowBindingImpl(DataBindingComponent component, View root) {
    // The size 10 is the highest index, 9, plus one. Since no ids are listed, executeBindings only
    // clears the dirty flag.
    super(component, root, mapBindings(component, root, 10, null, sViewsWithIds), new int[]{});
    setRootTag(root);
    invalidateAll();
  }
}
