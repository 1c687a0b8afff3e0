/*
 * Holds typed references to six views of one layout, read from the slot array that
 * ActivityEmojiBindingImpl builds: a GlVideoView, two RelativeLayouts, a FrameLayout, a TextView
 * and an ImageView.
 */
package com.elrevo.twelve.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.videoedit.videoeffect.GlVideoView;

public abstract class ActivityEmojiBinding extends BoundLayoutBinding {
  @NonNull
  public final GlVideoView glsurfaceview;

  @NonNull
  public final RelativeLayout layoutSurfaceView;

  @NonNull
  public final RelativeLayout rlTuya;

  @NonNull
  public final FrameLayout llSt;

  @NonNull
  public final TextView tvHintDelete;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Slots 1 to 6 line up with the subclass's id table; reordering either side casts a view to the
   * wrong type.
   */
  protected ActivityEmojiBinding(Object component, View root, Object[] bindings, int[] clickedIds) {
    super(component, root, clickedIds);
    glsurfaceview = (GlVideoView) bindings[1];
    layoutSurfaceView = (RelativeLayout) bindings[2];
    rlTuya = (RelativeLayout) bindings[3];
    llSt = (FrameLayout) bindings[4];
    tvHintDelete = (TextView) bindings[5];
    ivPlay = (ImageView) bindings[6];
  }
}
