/*
 * Holds a VideoView, an ImageView and a TextView of one layout, read from slots 1 to 3 of the
 * array that ActivityUpendBindingImpl builds.
 */
package com.elrevo.twelve.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;

public abstract class ActivityUpendBinding extends BoundLayoutBinding {
  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView save;

  /**
   * The slot order matches the table: video_view, iv_play, save.
   */
  protected ActivityUpendBinding(Object component, View root, Object[] bindings, int[] clickedIds) {
    super(component, root, clickedIds);
    videoView = (VideoView) bindings[1];
    ivPlay = (ImageView) bindings[2];
    save = (TextView) bindings[3];
  }
}
