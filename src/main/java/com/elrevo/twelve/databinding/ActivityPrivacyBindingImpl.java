/*
 * Maps five view ids to slots 1 to 5 for ActivityPrivacyBinding and lists no click ids.
 */
package com.elrevo.twelve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import wmkk.wmsj.zyhdwdx.R;

public class ActivityPrivacyBindingImpl extends ActivityPrivacyBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.et_psw, 1);
    sViewsWithIds.put(R.id.et_re_psw, 2);
    sViewsWithIds.put(R.id.et_tishi, 3);
    sViewsWithIds.put(R.id.btn_ok, 4);
    sViewsWithIds.put(R.id.iv_back, 5);
  }

  public ActivityPrivacyBindingImpl(DataBindingComponent component, View root) {
    // A size of 6 covers slots 0 to 5. Because no click ids are given, rebinding attaches no
    // listener to btn_ok or iv_back.
    super(component, root, mapBindings(component, root, 6, null, sViewsWithIds), new int[]{});
    setRootTag(root);
    invalidateAll();
  }
}
