/*
 * Holds a GlVideoView, a RelativeLayout, a HorizontalScrollView and a LinearLayout of one layout,
 * read from the slot array that ActivityFilterBindingImpl builds.
 */
package com.elrevo.twelve.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.example.videoedit.videoeffect.GlVideoView;

public abstract class ActivityFilterBinding extends BoundLayoutBinding {
  @NonNull
  public final GlVideoView glsurfaceview;

  @NonNull
  public final RelativeLayout layoutSurfaceView;

  @NonNull
  public final HorizontalScrollView hsvEffect;

  @NonNull
  public final LinearLayout llEffectContainer;

  /**
   * Slots 1 to 4 are read in table order; slot 0 is unused here.
   */
  protected ActivityFilterBinding(Object component, View root, Object[] bindings, int[] clickedIds) {
    super(component, root, clickedIds);
    glsurfaceview = (GlVideoView) bindings[1];
    layoutSurfaceView = (RelativeLayout) bindings[2];
    hsvEffect = (HorizontalScrollView) bindings[3];
    llEffectContainer = (LinearLayout) bindings[4];
  }
}
