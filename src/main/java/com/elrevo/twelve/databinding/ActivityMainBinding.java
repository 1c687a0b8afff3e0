/*
 * Holds a ViewPager2 and four RadioButtons of one layout, read from slots 1 to 5 of the array that
 * ActivityMainBindingImpl builds.
 */
package com.elrevo.twelve.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityMainBinding extends BoundLayoutBinding {
  @NonNull
  public final ViewPager2 mainPage;

  @NonNull
  public final RadioButton rbOne;

  @NonNull
  public final RadioButton rbTwo;

  @NonNull
  public final RadioButton rbThree;

  @NonNull
  public final RadioButton rbMy;

  /**
   * The casts follow the subclass's table order: main_page, then rb_one, rb_two, rb_three and
   * rb_my.
   */
  protected ActivityMainBinding(Object component, View root, Object[] bindings, int[] clickedIds) {
    super(component, root, clickedIds);
    mainPage = (ViewPager2) bindings[1];
    rbOne = (RadioButton) bindings[2];
    rbTwo = (RadioButton) bindings[3];
    rbThree = (RadioButton) bindings[4];
    rbMy = (RadioButton) bindings[5];
  }
}
