/*
 * Binds notification_layout, a LinearLayout holding one ImageView, four ImageButtons and two
 * TextViews, to typed final fields. inflate creates the tree and hands its root to bind. bind
 * looks up the seven children in a fixed order and stops at the first one missing, throwing with
 * that child's resource name. The constructor is private, so bind is the only way to build an
 * instance, and every field of a returned binding refers to a view found in the tree.
 */
package com.elrevo.twelve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import wmkk.wmsj.zyhdwdx.R;

public final class NotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final ImageButton notificationNext;

  @NonNull
  public final ImageButton notificationPlay;

  @NonNull
  public final ImageButton notificationPrevious;

  @NonNull
  public final ImageButton notificationQuit;

  @NonNull
  public final TextView notificationSinger;

  @NonNull
  public final TextView notificationSong;

  private NotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView notificationImage, @NonNull ImageButton notificationNext,
      @NonNull ImageButton notificationPlay, @NonNull ImageButton notificationPrevious,
      @NonNull ImageButton notificationQuit, @NonNull TextView notificationSinger,
      @NonNull TextView notificationSong) {
    this.rootView = rootView;
    this.notificationImage = notificationImage;
    this.notificationNext = notificationNext;
    this.notificationPlay = notificationPlay;
    this.notificationPrevious = notificationPrevious;
    this.notificationQuit = notificationQuit;
    this.notificationSinger = notificationSinger;
    this.notificationSong = notificationSong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_layout, parent, false);
    // If attachToParent is true and parent is null, the addView call fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom. A break leaves id set to the child that failed, so the exception
    // below reports only the first missing ID, even if later ones are missing too.
    missingId: {
      id = R.id.notification_image;
      ImageView notificationImage = rootView.findViewById(id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.notification_next;
      ImageButton notificationNext = rootView.findViewById(id);
      if (notificationNext == null) {
        break missingId;
      }

      id = R.id.notification_play;
      ImageButton notificationPlay = rootView.findViewById(id);
      if (notificationPlay == null) {
        break missingId;
      }

      id = R.id.notification_previous;
      ImageButton notificationPrevious = rootView.findViewById(id);
      if (notificationPrevious == null) {
        break missingId;
      }

      id = R.id.notification_quit;
      ImageButton notificationQuit = rootView.findViewById(id);
      if (notificationQuit == null) {
        break missingId;
      }

      id = R.id.notification_singer;
      TextView notificationSinger = rootView.findViewById(id);
      if (notificationSinger == null) {
        break missingId;
      }

      id = R.id.notification_song;
      TextView notificationSong = rootView.findViewById(id);
      if (notificationSong == null) {
        break missingId;
      }

      // This point is reached only when all seven lookups succeed; the root must be a LinearLayout
      // or the cast throws.
      return new NotificationLayoutBinding((LinearLayout) rootView, notificationImage,
          notificationNext, notificationPlay, notificationPrevious, notificationQuit,
          notificationSinger, notificationSong);
    }
    // getResourceName turns the numeric ID into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
