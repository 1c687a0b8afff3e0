/*
 * Holds three EditTexts, a Button and an ImageView of one layout, read from slots 1 to 5 of the
 * array that ActivityPrivacyBindingImpl builds.
 */
package com.elrevo.twelve.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public abstract class ActivityPrivacyBinding extends BoundLayoutBinding {
  @NonNull
  public final EditText etPsw;

  @NonNull
  public final EditText etRePsw;

  @NonNull
  public final EditText etTishi;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivBack;

  /**
   * The order is et_psw, et_re_psw, et_tishi, btn_ok, iv_back; slot 0 is unused.
   */
  protected ActivityPrivacyBinding(Object component, View root, Object[] bindings, int[] clickedIds) {
    super(component, root, clickedIds);
    etPsw = (EditText) bindings[1];
    etRePsw = (EditText) bindings[2];
    etTishi = (EditText) bindings[3];
    btnOk = (Button) bindings[4];
    ivBack = (ImageView) bindings[5];
  }
}
