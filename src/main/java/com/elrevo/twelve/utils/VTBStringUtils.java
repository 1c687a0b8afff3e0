/*
 * Helpers shared by the video screens. They split an ffmpeg command template into an argument
 * array, copy an output file into the public Movies folder, scale a bitmap, and load the DataInfo
 * items for one code from a bundled JSON asset.
 */
package com.elrevo.twelve.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;
import com.elrevo.twelve.entitys.DataInfo;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VTBStringUtils {
    /**
     * Returns the same fixed prompt text whatever context is passed.
     */
    public static String getPersmissionsPrompt(Context context) {
        return "存储权限：用于读取您选择的视频和图片，并把处理好的视频保存到手机中。";
    }

    // Splits the format into words first, so an argument with spaces (a path) stays one word.
    public static String[] getFFmpegCmd(String format, Object... args) {
        String[] words = format.split(" ");
        int next = 0;
        for (int i = 0; i < words.length; i++) {
            // count is the number of % signs in the word. The split limit of -1 keeps trailing
            // empty parts, so "%d.%03d" splits into 3 parts and takes 2 arguments.
            int count = words[i].split("%", -1).length - 1;
            // Each word uses up the next count arguments in order. In the crop template, "%d.%03d"
            // with 61 and 500 becomes the single word "61.500", and a word without % such as "-2"
            // passes through unchanged.
            words[i] = String.format(words[i], Arrays.copyOfRange(args, next, next + count));
            next += count;
        }
        return words;
    }

    public static boolean save(Context context, String path) {
        // The destination keeps the source's file name inside the public Movies directory.
        File dest = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), new File(path).getName());
        // When the copy fails, false is returned and no scan is requested.
        if (!FileUtils.copy(path, dest.getPath())) {
            return false;
        }
        // The copy is passed to the media scanner so that media apps can find it.
        MediaScannerConnection.scanFile(context, new String[]{dest.getPath()}, null, null);
        return true;
    }

    /**
     * heightScale comes first in the parameters, but postScale takes x first, so widthScale scales
     * x. For example, 0.5 and 0.5 turn a 200x100 bitmap into 100x50, with filtering on.
     */
    public static Bitmap small(Bitmap bitmap, float heightScale, float widthScale) {
        Matrix matrix = new Matrix();
        matrix.postScale(widthScale, heightScale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static List<DataInfo> getDataItems(Context context, String code) {
        List<DataInfo> list = new ArrayList<>();
        // The whole asset is parsed on every call, and only items whose code equals the argument
        // are kept. An IO failure is logged and returns whatever was collected so far. The reader
        // is closed by try-with-resources.
        try (Reader reader = new InputStreamReader(context.getAssets().open("review_items.json"), "UTF-8")) {
            for (DataInfo info : new Gson().fromJson(reader, DataInfo[].class)) {
                if (code.equals(info.getCode())) {
                    list.add(info);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }
}
