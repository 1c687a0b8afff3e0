/*
 * Opens the system content picker for images and returns the result to the activity's
 * onActivityResult with request code 23. Picking several images is allowed only when max is above
 * 1, and max is also passed as the picker's upper limit.
 */
package com.elrevo.twelve.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public class ImagePicker {
    public static void getImagesPath(Activity activity, int max, boolean capture) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1).putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, max);
        activity.startActivityForResult(intent, 23);
    }
}
