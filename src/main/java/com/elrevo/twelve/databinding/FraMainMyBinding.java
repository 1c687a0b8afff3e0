/*
 * Holds one Switch, stGxh, read from slot 1 of the array that FraMainMyBindingImpl builds.
 */
package com.elrevo.twelve.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;

public abstract class FraMainMyBinding extends BoundLayoutBinding {
  @NonNull
  public final Switch stGxh;

  /**
   * Slot 0 is not read.
   */
  protected FraMainMyBinding(Object component, View root, Object[] bindings, int[] clickedIds) {
    super(component, root, clickedIds);
    stGxh = (Switch) bindings[1];
  }
}
