/*
 * Lists the images, videos or audio files that MediaStore knows on external storage, newest first,
 * as FilesEntity objects tagged 0, 1 or 2 by kind.
 */
package com.elrevo.twelve.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.elrevo.twelve.entitys.FilesEntity;

import java.util.ArrayList;
import java.util.List;

public class FilesQuery {
    public static List<FilesEntity> getPhoto(Context context) {
        return query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 0);
    }

    public static List<FilesEntity> getVideo(Context context) {
        return query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1);
    }

    public static List<FilesEntity> getAudio(Context context) {
        return query(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 2);
    }

    /**
     * All three public methods share this query and differ only in the content URI and the type
     * tag they pass.
     */
    private static List<FilesEntity> query(Context context, Uri uri, int type) {
        List<FilesEntity> list = new ArrayList<>();
        // The projection fixes the column order, so column 0 is the display name and column 1 is
        // the DATA file path, and rows are sorted by DATE_ADDED, newest first.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        // A null cursor gives an empty list instead of an error.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                list.add(new FilesEntity(cursor.getString(0), cursor.getString(1), type));
            }
            cursor.close();
        }
        return list;
    }
}
