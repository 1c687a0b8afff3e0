/*
 * Maps five view ids to slots 1 to 5 for ActivityMainBinding and lists no click ids.
 */
package com.elrevo.twelve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import wmkk.wmsj.zyhdwdx.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.main_page, 1);
    sViewsWithIds.put(R.id.rb_one, 2);
    sViewsWithIds.put(R.id.rb_two, 3);
    sViewsWithIds.put(R.id.rb_three, 4);
    sViewsWithIds.put(R.id.rb_my, 5);
  }

  public ActivityMainBindingImpl(DataBindingComponent component, View root) {
    // A size of 6 fits slots 0 to 5. The empty click array means rebinding attaches no listener.
    super(component, root, mapBindings(component, root, 6, null, sViewsWithIds), new int[]{});
    setRootTag(root);
    invalidateAll();
  }
}
