/*
 * Holds a FrameLayout and a plain View of one layout, read from slots 1 and 2.
 */
package com.elrevo.twelve.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class ActivityLauncherBinding extends BoundLayoutBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View masker;

  /**
   * Slot 0 is left unread.
   */
  protected ActivityLauncherBinding(Object component, View root, Object[] bindings, int[] clickedIds) {
    super(component, root, clickedIds);
    container = (FrameLayout) bindings[1];
    masker = (View) bindings[2];
  }
}
