/*
 * Inflates or wraps the item_dian_raview_info layout and exposes its root ConstraintLayout plus
 * one CardView, TextView and ImageView as typed final fields. Callers get an instance through
 * inflate, which builds the view tree and passes it to bind, or they call bind directly on an
 * existing tree. bind looks up each child by ID and either returns a binding with every field set
 * or throws, so no field is ever null.
 */
package com.elrevo.twelve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import wmkk.wmsj.zyhdwdx.R;

public final class ItemDianRaviewInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final TextView ivDianText2;

  @NonNull
  public final ImageView ivItemDian2;

  private ItemDianRaviewInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView2, @NonNull TextView ivDianText2, @NonNull ImageView ivItemDian2) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.ivDianText2 = ivDianText2;
    this.ivItemDian2 = ivItemDian2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDianRaviewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDianRaviewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false makes the
    // call return the layout's own root instead of parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_dian_raview_info, parent, false);
    // When attachToParent is true, parent must be non-null or the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDianRaviewInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw, with id still holding
    // the ID that was not found.
    missingId: {
      id = R.id.cardView2;
      CardView cardView2 = rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.iv_dian_text2;
      TextView ivDianText2 = rootView.findViewById(id);
      if (ivDianText2 == null) {
        break missingId;
      }

      id = R.id.iv_item_dian2;
      ImageView ivItemDian2 = rootView.findViewById(id);
      if (ivItemDian2 == null) {
        break missingId;
      }

      return new ItemDianRaviewInfoBinding((ConstraintLayout) rootView, cardView2, ivDianText2,
          ivItemDian2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
