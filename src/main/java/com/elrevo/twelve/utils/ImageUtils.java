/*
 * Turns a path string into a file-scheme Uri through java.io.File.
 */
package com.elrevo.twelve.utils;

import android.net.Uri;

import java.io.File;

public class ImageUtils {
    public static Uri getUriFromPath(String path) {
        return Uri.fromFile(new File(path));
    }
}
