/*
 * Holds typed references to seven views of one layout, taken from the slot array that
 * ActivityCropDurationBindingImpl builds: a VideoView, an ImageView, two SeekBars and three
 * TextViews. Click wiring comes from BoundLayoutBinding.
 */
package com.elrevo.twelve.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;

public abstract class ActivityCropDurationBinding extends BoundLayoutBinding {
  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SeekBar sbStart;

  @NonNull
  public final SeekBar sbEnd;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView save;

  /**
   * Slots 1 to 7 must match the subclass's id table, or a cast throws ClassCastException; slot 0
   * is not read.
   */
  protected ActivityCropDurationBinding(Object component, View root, Object[] bindings, int[] clickedIds) {
    super(component, root, clickedIds);
    videoView = (VideoView) bindings[1];
    ivPlay = (ImageView) bindings[2];
    sbStart = (SeekBar) bindings[3];
    sbEnd = (SeekBar) bindings[4];
    tvStart = (TextView) bindings[5];
    tvEnd = (TextView) bindings[6];
    save = (TextView) bindings[7];
  }
}
