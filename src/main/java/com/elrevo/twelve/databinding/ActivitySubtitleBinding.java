/*
 * Holds eight views of one layout, read from slots 1 to 8 of the array that
 * ActivitySubtitleBindingImpl builds: a GlVideoView, two RelativeLayouts, a StickerView, an
 * EditText, a BubbleSeekBar, a plain View and an ImageView. The shared click listener for four ids
 * comes from BoundLayoutBinding.
 */
package com.elrevo.twelve.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.example.videoedit.videoeffect.GlVideoView;
import com.xiaopo.flying.sticker.StickerView;
import com.xw.repo.BubbleSeekBar;

public abstract class ActivitySubtitleBinding extends BoundLayoutBinding {
  @NonNull
  public final GlVideoView glsurfaceview;

  @NonNull
  public final RelativeLayout layoutSurfaceView;

  @NonNull
  public final RelativeLayout rlTuya;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final EditText etText;

  @NonNull
  public final BubbleSeekBar seekbar;

  @NonNull
  public final View view;

  @NonNull
  public final ImageView ivPlay;

  /**
   * The slot order must stay in step with the subclass table; for example, sticker_view maps to 4,
   * so stickerView reads bindings[4]. Slot 0 is not read.
   */
  protected ActivitySubtitleBinding(Object component, View root, Object[] bindings, int[] clickedIds) {
    super(component, root, clickedIds);
    glsurfaceview = (GlVideoView) bindings[1];
    layoutSurfaceView = (RelativeLayout) bindings[2];
    rlTuya = (RelativeLayout) bindings[3];
    stickerView = (StickerView) bindings[4];
    etText = (EditText) bindings[5];
    seekbar = (BubbleSeekBar) bindings[6];
    view = (View) bindings[7];
    ivPlay = (ImageView) bindings[8];
  }
}
