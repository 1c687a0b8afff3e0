/*
 * Builds the slot array for ActivityCropDurationBinding from the layout's view ids and names
 * iv_play and save as the click ids.
 */
package com.elrevo.twelve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import wmkk.wmsj.zyhdwdx.R;

public class ActivityCropDurationBindingImpl extends ActivityCropDurationBinding {
  /**
   * Maps each view id to its slot index; one table serves all instances.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.video_view, 1);
    sViewsWithIds.put(R.id.iv_play, 2);
    sViewsWithIds.put(R.id.sb_start, 3);
    sViewsWithIds.put(R.id.sb_end, 4);
    sViewsWithIds.put(R.id.tv_start, 5);
    sViewsWithIds.put(R.id.tv_end, 6);
    sViewsWithIds.put(R.id.save, 7);
  }

  public ActivityCropDurationBindingImpl(DataBindingComponent component, View root) {
    // A size of 8 leaves room for slots 0 to 7, so the highest table index must stay below it.
    super(component, root, mapBindings(component, root, 8, null, sViewsWithIds), new int[]{R.id.iv_play, R.id.save});
    setRootTag(root);
    // Schedules the first executeBindings, which attaches whatever listener is set by then to
    // iv_play and save.
    invalidateAll();
  }
}
