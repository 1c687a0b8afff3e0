/*
 * Holds ivBack, tvTitle, layoutAdd and ry, an ImageView, two TextViews and a RecyclerView, read
 * from slots 1 to 4 of the array that ActivityPhotoShowBindingImpl builds.
 */
package com.elrevo.twelve.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPhotoShowBinding extends BoundLayoutBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView layoutAdd;

  @NonNull
  public final RecyclerView ry;

  /**
   * layoutAdd is cast to TextView, so the view under layout_add must be one.
   */
  protected ActivityPhotoShowBinding(Object component, View root, Object[] bindings, int[] clickedIds) {
    super(component, root, clickedIds);
    ivBack = (ImageView) bindings[1];
    tvTitle = (TextView) bindings[2];
    layoutAdd = (TextView) bindings[3];
    ry = (RecyclerView) bindings[4];
  }
}
