/*
 * Builds a seven-slot array for ActivityEmojiBinding from six view ids and names iv_play and save
 * for the shared click listener.
 */
package com.elrevo.twelve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import wmkk.wmsj.zyhdwdx.R;

public class ActivityEmojiBindingImpl extends ActivityEmojiBinding {
  /**
   * Each value here must equal the index that the parent constructor casts.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.glsurfaceview, 1);
    sViewsWithIds.put(R.id.layout_surface_view, 2);
    sViewsWithIds.put(R.id.rl_tuya, 3);
    sViewsWithIds.put(R.id.ll_st, 4);
    sViewsWithIds.put(R.id.tv_hint_delete, 5);
    sViewsWithIds.put(R.id.iv_play, 6);
  }

  public ActivityEmojiBindingImpl(DataBindingComponent component, View root) {
    // A size of 7 covers indexes 0 to 6. setRootTag lets DataBindingUtil.getBinding find this
    // binding from the root view.
    super(component, root, mapBindings(component, root, 7, null, sViewsWithIds), new int[]{R.id.iv_play, R.id.save});
    setRootTag(root);
    invalidateAll();
  }
}
