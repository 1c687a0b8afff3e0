/*
 * Holds one RecyclerView read from slot 0, the only slot that the subclass allocates; no id table
 * is involved.
 */
package com.elrevo.twelve.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMediaShowBinding extends BoundLayoutBinding {
  @NonNull
  public final RecyclerView ryMedia;

  /**
   * Unlike most bindings here, this one reads index 0.
   */
  protected ActivityMediaShowBinding(Object component, View root, Object[] bindings, int[] clickedIds) {
    super(component, root, clickedIds);
    ryMedia = (RecyclerView) bindings[0];
  }
}
