/*
 * Holds a TextView, an EditText, a Button and an ImageView of one layout, read from slots 1 to 4
 * of the array that ActivityPrivacyPhotoBindingImpl builds.
 */
package com.elrevo.twelve.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class ActivityPrivacyPhotoBinding extends BoundLayoutBinding {
  @NonNull
  public final TextView tvTishi;

  @NonNull
  public final EditText etRePsw;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivBack;

  /**
   * tvTishi sits in slot 1, so tv_tishi must map to 1 in the subclass table.
   */
  protected ActivityPrivacyPhotoBinding(Object component, View root, Object[] bindings, int[] clickedIds) {
    super(component, root, clickedIds);
    tvTishi = (TextView) bindings[1];
    etRePsw = (EditText) bindings[2];
    btnOk = (Button) bindings[3];
    ivBack = (ImageView) bindings[4];
  }
}
