/*
 * Holds nine views of one layout, two ImageViews and seven TextViews, read from slots 1 to 9 of
 * the array that ActivityMoviesShowBindingImpl builds; none of them is registered for clicks.
 */
package com.elrevo.twelve.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class ActivityMoviesShowBinding extends BoundLayoutBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView iv02;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tv04;

  /**
   * The slot order follows the subclass table: iv_image, iv_02, tv_title, tv_score, tv_content,
   * then tv_01 to tv_04; slot 0 is not read.
   */
  protected ActivityMoviesShowBinding(Object component, View root, Object[] bindings, int[] clickedIds) {
    super(component, root, clickedIds);
    ivImage = (ImageView) bindings[1];
    iv02 = (ImageView) bindings[2];
    tvTitle = (TextView) bindings[3];
    tvScore = (TextView) bindings[4];
    tvContent = (TextView) bindings[5];
    tv01 = (TextView) bindings[6];
    tv02 = (TextView) bindings[7];
    tv03 = (TextView) bindings[8];
    tv04 = (TextView) bindings[9];
  }
}
