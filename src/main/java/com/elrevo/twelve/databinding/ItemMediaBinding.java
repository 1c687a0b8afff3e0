/*
 * Binds the item_media layout to typed fields: a RadiusImageView and a TextView under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind, which finds both children
 * by ID and throws if either is absent, so a returned binding always holds non-null views.
 */
package com.elrevo.twelve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrevo.twelve.widget.view.RadiusImageView;

import wmkk.wmsj.zyhdwdx.R;

public final class ItemMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusImageView ivMedia;

  @NonNull
  public final TextView mediaName;

  private ItemMediaBinding(@NonNull ConstraintLayout rootView, @NonNull RadiusImageView ivMedia,
      @NonNull TextView mediaName) {
    this.rootView = rootView;
    this.ivMedia = ivMedia;
    this.mediaName = mediaName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated as a detached root so that bind receives it directly; if attachment is
    // requested, addView below does it.
    View root = inflater.inflate(R.layout.item_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_media;
      RadiusImageView ivMedia = rootView.findViewById(id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.media_name;
      TextView mediaName = rootView.findViewById(id);
      if (mediaName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemMediaBinding((ConstraintLayout) rootView, ivMedia, mediaName);
    }
    // id is the last ID tried; for example, if iv_media was found but media_name was not, id is
    // R.id.media_name, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
