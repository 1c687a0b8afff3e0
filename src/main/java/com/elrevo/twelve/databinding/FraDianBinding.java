/*
 * Holds one RecyclerView read from slot 0, the only slot that its subclass allocates.
 */
package com.elrevo.twelve.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FraDianBinding extends BoundLayoutBinding {
  @NonNull
  public final RecyclerView rvDian;

  /**
   * There is no id table, so slot 0 is filled through the root's binding tag.
   */
  protected FraDianBinding(Object component, View root, Object[] bindings, int[] clickedIds) {
    super(component, root, clickedIds);
    rvDian = (RecyclerView) bindings[0];
  }
}
