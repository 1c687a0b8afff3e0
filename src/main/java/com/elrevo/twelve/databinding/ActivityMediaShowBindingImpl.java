/*
 * Allocates a one-slot array for ActivityMediaShowBinding with no id table and no click ids.
 */
package com.elrevo.twelve.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityMediaShowBindingImpl extends ActivityMediaShowBinding {
  public ActivityMediaShowBindingImpl(DataBindingComponent component, View root) {
    // Slot 0 is filled through the root view's binding tag rather than through an id.
    super(component, root, mapBindings(component, root, 1, null, null), new int[]{});
    setRootTag(root);
    invalidateAll();
  }
}
