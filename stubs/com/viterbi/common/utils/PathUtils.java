// Stand-in for the viterbi base framework: the app's output folders.
package com.viterbi.common.utils;

import android.content.Context;

import java.io.File;

public class PathUtils {
    public static String getDirPath(Context context, String name) {
        File dir = new File(context.getExternalFilesDir(null), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
