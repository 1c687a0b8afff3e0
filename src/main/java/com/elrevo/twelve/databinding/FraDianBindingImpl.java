/*
 * Allocates a one-slot array with no id table and no click ids for FraDianBinding.
 */
package com.elrevo.twelve.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FraDianBindingImpl extends FraDianBinding {
  public FraDianBindingImpl(DataBindingComponent component, View root) {
    super(component, root, mapBindings(component, root, 1, null, null), new int[]{});
    setRootTag(root);
    // Marks the binding dirty; the scheduled rebind sets nothing because no ids are listed.
    invalidateAll();
  }
}
