/*
 * Holds a RecyclerView and a FrameLayout of one layout, read from slots 1 and 2 of the array that
 * ActivityReviewItemShowBindingImpl builds.
 */
package com.elrevo.twelve.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityReviewItemShowBinding extends BoundLayoutBinding {
  @NonNull
  public final RecyclerView rvReviewShowAll;

  @NonNull
  public final FrameLayout container;

  /**
   * Slot 0 is not read.
   */
  protected ActivityReviewItemShowBinding(Object component, View root, Object[] bindings, int[] clickedIds) {
    super(component, root, clickedIds);
    rvReviewShowAll = (RecyclerView) bindings[1];
    container = (FrameLayout) bindings[2];
  }
}
