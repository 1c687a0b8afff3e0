/*
 * Maps layout ids and view tags to data-binding classes for twenty layouts. getDataBinder first
 * turns a layout id into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks
 * the root view's tag string before building the matching binding. getLayoutId goes the other way,
 * from a tag string back to a layout id, through InnerLayoutIdLookup, while convertBrIdToString
 * names variable ids from InnerBrLookup and collectDependencies lists three further mappers. Every
 * table is static and filled once at class initialization, so instances hold no state of their
 * own.
 */
package com.elrevo.twelve;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrevo.twelve.databinding.ActivityCropDurationBindingImpl;
import com.elrevo.twelve.databinding.ActivityCropSizeBindingImpl;
import com.elrevo.twelve.databinding.ActivityEmojiBindingImpl;
import com.elrevo.twelve.databinding.ActivityFilterBindingImpl;
import com.elrevo.twelve.databinding.ActivityLauncherBindingImpl;
import com.elrevo.twelve.databinding.ActivityMainBindingImpl;
import com.elrevo.twelve.databinding.ActivityMediaShowBindingImpl;
import com.elrevo.twelve.databinding.ActivityMoviesShowBindingImpl;
import com.elrevo.twelve.databinding.ActivityPhotoShowBindingImpl;
import com.elrevo.twelve.databinding.ActivityPrivacyBindingImpl;
import com.elrevo.twelve.databinding.ActivityPrivacyPhotoBindingImpl;
import com.elrevo.twelve.databinding.ActivityReviewItemShowBindingImpl;
import com.elrevo.twelve.databinding.ActivityReviewShowBindingImpl;
import com.elrevo.twelve.databinding.ActivitySubtitleBindingImpl;
import com.elrevo.twelve.databinding.ActivityUpendBindingImpl;
import com.elrevo.twelve.databinding.FraDianBindingImpl;
import com.elrevo.twelve.databinding.FraMainMyBindingImpl;
import com.elrevo.twelve.databinding.FraMainOneBindingImpl;
import com.elrevo.twelve.databinding.FraMainThreeBindingImpl;
import com.elrevo.twelve.databinding.FraMainTwoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wmkk.wmsj.zyhdwdx.R;

/**
 * The tables and the switch must agree: a layout needs an entry in INTERNAL_LAYOUT_ID_LOOKUP, a
 * case in getDataBinder and a tag entry in InnerLayoutIdLookup, or binding it yields null or 0
 * instead of a binding or id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is
   * kept free to mean that a layout id is not one of this module's layouts.
   */
  private static final int LAYOUT_ACTIVITYCROPDURATION = 1;

  private static final int LAYOUT_ACTIVITYCROPSIZE = 2;

  private static final int LAYOUT_ACTIVITYEMOJI = 3;

  private static final int LAYOUT_ACTIVITYFILTER = 4;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYMEDIASHOW = 7;

  private static final int LAYOUT_ACTIVITYMOVIESSHOW = 8;

  private static final int LAYOUT_ACTIVITYPHOTOSHOW = 9;

  private static final int LAYOUT_ACTIVITYPRIVACY = 10;

  private static final int LAYOUT_ACTIVITYPRIVACYPHOTO = 11;

  private static final int LAYOUT_ACTIVITYREVIEWITEMSHOW = 12;

  private static final int LAYOUT_ACTIVITYREVIEWSHOW = 13;

  private static final int LAYOUT_ACTIVITYSUBTITLE = 14;

  private static final int LAYOUT_ACTIVITYUPEND = 15;

  private static final int LAYOUT_FRADIAN = 16;

  private static final int LAYOUT_FRAMAINMY = 17;

  private static final int LAYOUT_FRAMAINONE = 18;

  private static final int LAYOUT_FRAMAINTHREE = 19;

  private static final int LAYOUT_FRAMAINTWO = 20;

  /**
   * Keys are layout ids and values are the internal numbers above; the initial capacity of 20
   * matches the twenty puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // A layout left out of these puts is treated as unknown: getDataBinder returns null for it
    // even if a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop_duration, LAYOUT_ACTIVITYCROPDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop_size, LAYOUT_ACTIVITYCROPSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_emoji, LAYOUT_ACTIVITYEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_show, LAYOUT_ACTIVITYMEDIASHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_movies_show, LAYOUT_ACTIVITYMOVIESSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_show, LAYOUT_ACTIVITYPHOTOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_photo, LAYOUT_ACTIVITYPRIVACYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_item_show, LAYOUT_ACTIVITYREVIEWITEMSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_show, LAYOUT_ACTIVITYREVIEWSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subtitle, LAYOUT_ACTIVITYSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upend, LAYOUT_ACTIVITYUPEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_dian, LAYOUT_FRADIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_one, LAYOUT_FRAMAINONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_three, LAYOUT_FRAMAINTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_two, LAYOUT_FRAMAINTWO);
  }

  /**
   * Builds a new list on each call, with capacity 3 for the three adds, in the order the mappers
   * are added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.videoedit.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * For a layout id outside this module's table, returns null without reading the view. For a
   * known id, it requires a non-null tag and returns a new binding only when the tag matches that
   * layout; otherwise it throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: an id missing from the table gives 0, fails this test and goes straight to return
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with "layout/<name>_0", the same string InnerLayoutIdLookup
      // maps back to that layout. A view tagged for a different layout therefore throws
      // IllegalArgumentException naming the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCROPDURATION: {
          // equals is called on the literal, so a tag that is not a String fails the match and
          // reaches the throw instead of causing a ClassCastException.
          if ("layout/activity_crop_duration_0".equals(tag)) {
            return new ActivityCropDurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_crop_duration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCROPSIZE: {
          if ("layout/activity_crop_size_0".equals(tag)) {
            return new ActivityCropSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_crop_size is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMOJI: {
          if ("layout/activity_emoji_0".equals(tag)) {
            return new ActivityEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTER: {
          if ("layout/activity_filter_0".equals(tag)) {
            return new ActivityFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDIASHOW: {
          if ("layout/activity_media_show_0".equals(tag)) {
            return new ActivityMediaShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_media_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOVIESSHOW: {
          if ("layout/activity_movies_show_0".equals(tag)) {
            return new ActivityMoviesShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_movies_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOSHOW: {
          if ("layout/activity_photo_show_0".equals(tag)) {
            return new ActivityPhotoShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYPHOTO: {
          if ("layout/activity_privacy_photo_0".equals(tag)) {
            return new ActivityPrivacyPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVIEWITEMSHOW: {
          if ("layout/activity_review_item_show_0".equals(tag)) {
            return new ActivityReviewItemShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_item_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVIEWSHOW: {
          if ("layout/activity_review_show_0".equals(tag)) {
            return new ActivityReviewShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBTITLE: {
          if ("layout/activity_subtitle_0".equals(tag)) {
            return new ActivitySubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPEND: {
          if ("layout/activity_upend_0".equals(tag)) {
            return new ActivityUpendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRADIAN: {
          if ("layout/fra_dian_0".equals(tag)) {
            return new FraDianBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_dian is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINMY: {
          if ("layout/fra_main_my_0".equals(tag)) {
            return new FraMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINONE: {
          if ("layout/fra_main_one_0".equals(tag)) {
            return new FraMainOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTHREE: {
          if ("layout/fra_main_three_0".equals(tag)) {
            return new FraMainThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_three is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTWO: {
          if ("layout/fra_main_two_0".equals(tag)) {
            return new FraMainTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_two is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table, since every known case above either
    // returns or throws.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout id. Both a null tag and an unknown tag give 0,
   * the same no-match value that SparseIntArray uses above.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This first access to InnerLayoutIdLookup runs its static initializer, so the HashMap is
    // built only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key, and that null is turned into 0 here rather than
    // unboxed, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for ids 0 to 2 and null for any other id, since SparseArray.get gives null
   * for missing keys. Example: 1 gives "OnClickListener".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Null or empty arrays return null before any lookup, so views[0] below is never read from an
   * empty array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A known layout whose first view has no tag throws
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout whose first view is tagged still falls through
      // to return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * As a static nested class, it is initialized on first access from convertBrIdToString, not when
   * the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Ids 1 and 2 name two variables that differ only in the case of the first letter, so each
      // one needs its own id.
      sKeys.put(0, "_all");
      sKeys.put(1, "OnClickListener");
      sKeys.put(2, "onClickListener");
    }
  }

  /**
   * HashMap(20) rounds the table up to 32 buckets, which gives a threshold of 24 at the default
   * 0.75 load factor. The twenty puts below therefore never trigger a resize.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Each key is the same literal getDataBinder compares against, so a tag accepted there maps
      // back here to the layout that switch case binds.
      sKeys.put("layout/activity_crop_duration_0", R.layout.activity_crop_duration);
      sKeys.put("layout/activity_crop_size_0", R.layout.activity_crop_size);
      sKeys.put("layout/activity_emoji_0", R.layout.activity_emoji);
      sKeys.put("layout/activity_filter_0", R.layout.activity_filter);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_media_show_0", R.layout.activity_media_show);
      sKeys.put("layout/activity_movies_show_0", R.layout.activity_movies_show);
      sKeys.put("layout/activity_photo_show_0", R.layout.activity_photo_show);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_privacy_photo_0", R.layout.activity_privacy_photo);
      sKeys.put("layout/activity_review_item_show_0", R.layout.activity_review_item_show);
      sKeys.put("layout/activity_review_show_0", R.layout.activity_review_show);
      sKeys.put("layout/activity_subtitle_0", R.layout.activity_subtitle);
      sKeys.put("layout/activity_upend_0", R.layout.activity_upend);
      sKeys.put("layout/fra_dian_0", R.layout.fra_dian);
      sKeys.put("layout/fra_main_my_0", R.layout.fra_main_my);
      sKeys.put("layout/fra_main_one_0", R.layout.fra_main_one);
      sKeys.put("layout/fra_main_three_0", R.layout.fra_main_three);
      sKeys.put("layout/fra_main_two_0", R.layout.fra_main_two);
    }
  }
}
