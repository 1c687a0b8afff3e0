/*
 * Abstract data-binding class for one layout that exposes its FrameLayout container and passes the
 * root view and clickable ids to the base binding.
 */
package com.elrevo.twelve.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class FraMainTwoBinding extends BoundLayoutBinding {
  @NonNull
  public final FrameLayout container5;

  protected FraMainTwoBinding(Object component, View root, Object[] bindings, int[] clickedIds) {
    super(component, root, clickedIds);
    // Slot 1 of the bindings array is filled by the subclass's id table.
    container5 = (FrameLayout) bindings[1];
  }
}
