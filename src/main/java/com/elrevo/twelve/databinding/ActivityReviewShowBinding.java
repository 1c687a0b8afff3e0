/*
 * Holds a SwipeRefreshLayout and a RecyclerView of one layout, read from slots 1 and 2 of the
 * array that ActivityReviewShowBindingImpl builds.
 */
package com.elrevo.twelve.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityReviewShowBinding extends BoundLayoutBinding {
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView rvReview;

  /**
   * The casts follow the table: swipe_refresh_layout in slot 1, rv_review in slot 2.
   */
  protected ActivityReviewShowBinding(Object component, View root, Object[] bindings, int[] clickedIds) {
    super(component, root, clickedIds);
    swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
    rvReview = (RecyclerView) bindings[2];
  }
}
