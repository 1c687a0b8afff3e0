/*
 * Maps eight view ids to slots 1 to 8 for ActivitySubtitleBinding and lists four ids for the
 * shared click listener.
 */
package com.elrevo.twelve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import wmkk.wmsj.zyhdwdx.R;

public class ActivitySubtitleBindingImpl extends ActivitySubtitleBinding {
  /**
   * Each entry pairs a layout id with the array index that the parent cast reads.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.glsurfaceview, 1);
    sViewsWithIds.put(R.id.layout_surface_view, 2);
    sViewsWithIds.put(R.id.rl_tuya, 3);
    sViewsWithIds.put(R.id.sticker_view, 4);
    sViewsWithIds.put(R.id.et_text, 5);
    sViewsWithIds.put(R.id.seekbar, 6);
    sViewsWithIds.put(R.id.view, 7);
    sViewsWithIds.put(R.id.iv_play, 8);
  }

  public ActivitySubtitleBindingImpl(DataBindingComponent component, View root) {
    // A size of 9 covers indexes 0 to 8. iv_play has a slot and a field, while iv_add, cl_color
    // and save are reached only by lookup under the root when bindings run.
    super(component, root, mapBindings(component, root, 9, null, sViewsWithIds), new int[]{R.id.iv_play, R.id.iv_add, R.id.cl_color, R.id.save});
    setRootTag(root);
    invalidateAll();
  }
}
