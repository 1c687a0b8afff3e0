/*
 * Holds a CropVideoView, an ImageView and a RadioGroup of one layout, read from the slot array
 * that ActivityCropSizeBindingImpl builds.
 */
package com.elrevo.twelve.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.elrevo.twelve.widget.view.cropview.window.CropVideoView;

public abstract class ActivityCropSizeBinding extends BoundLayoutBinding {
  @NonNull
  public final CropVideoView mCropVideoView;

  @NonNull
  public final ImageView mIvPlay;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Each cast expects the view that the subclass table puts in that slot; slot 0 is skipped.
   */
  protected ActivityCropSizeBinding(Object component, View root, Object[] bindings, int[] clickedIds) {
    super(component, root, clickedIds);
    mCropVideoView = (CropVideoView) bindings[1];
    mIvPlay = (ImageView) bindings[2];
    radioGroup = (RadioGroup) bindings[3];
  }
}
