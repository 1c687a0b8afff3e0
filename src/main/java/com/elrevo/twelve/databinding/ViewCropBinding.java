/*
 * Binds view_crop, whose CropView and PlayerView are inflated straight into a caller-supplied
 * parent, so the binding's root is that parent rather than a view of its own. bind can also be
 * called on any view that already contains both IDs.
 */
package com.elrevo.twelve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.elrevo.twelve.widget.view.cropview.window.CropView;

import wmkk.wmsj.zyhdwdx.R;

public final class ViewCropBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CropView cropView;

  @NonNull
  public final PlayerView playerView;

  private ViewCropBinding(@NonNull View rootView, @NonNull CropView cropView,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.cropView = cropView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCropBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the two-argument inflate below attaches the views to parent and
    // bind then searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_crop, parent);
    // bind runs on parent because the inflated children were added to it, so the binding's root is
    // parent itself.
    return bind(parent);
  }

  @NonNull
  public static ViewCropBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cropView;
      CropView cropView = rootView.findViewById(id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      return new ViewCropBinding(rootView, cropView, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
