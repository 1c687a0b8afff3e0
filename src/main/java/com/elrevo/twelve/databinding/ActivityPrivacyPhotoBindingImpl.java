/*
 * Maps four view ids to slots 1 to 4 for ActivityPrivacyPhotoBinding and passes no click ids.
 */
package com.elrevo.twelve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import wmkk.wmsj.zyhdwdx.R;

public class ActivityPrivacyPhotoBindingImpl extends ActivityPrivacyPhotoBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_tishi, 1);
    sViewsWithIds.put(R.id.et_re_psw, 2);
    sViewsWithIds.put(R.id.btn_ok, 3);
    sViewsWithIds.put(R.id.iv_back, 4);
  }

  public ActivityPrivacyPhotoBindingImpl(DataBindingComponent component, View root) {
    // btn_ok and iv_back also appear in ActivityPrivacyBindingImpl under other slots, because each
    // table applies only to its own layout.
    super(component, root, mapBindings(component, root, 5, null, sViewsWithIds), new int[]{});
    setRootTag(root);
    invalidateAll();
  }
}
