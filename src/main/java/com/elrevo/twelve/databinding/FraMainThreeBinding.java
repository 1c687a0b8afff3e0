/*
 * Holds a TabLayout, a ViewPager2 and a FrameLayout of one layout, read from slots 1 to 3 of the
 * array that FraMainThreeBindingImpl builds.
 */
package com.elrevo.twelve.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FraMainThreeBinding extends BoundLayoutBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final FrameLayout container;

  /**
   * The casts follow the table: tab_layout in slot 1, viewpager in 2, container in 3.
   */
  protected FraMainThreeBinding(Object component, View root, Object[] bindings, int[] clickedIds) {
    super(component, root, clickedIds);
    tabLayout = (TabLayout) bindings[1];
    viewpager = (ViewPager2) bindings[2];
    container = (FrameLayout) bindings[3];
  }
}
