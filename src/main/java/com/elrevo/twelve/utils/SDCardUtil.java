/*
 * Resolves a Uri to a readable file path. A file Uri gives its own path. A content Uri first tries
 * the MediaStore DATA column, and if that gives no readable path, its content is copied into a new
 * .jpg file in app storage.
 */
package com.elrevo.twelve.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class SDCardUtil {
    public static String getFilePathByUri(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            // Only the first row is read. An empty cursor, a null value or a path that cannot be
            // read falls through to the copy below.
            String path = cursor.moveToFirst() ? cursor.getString(0) : null;
            cursor.close();
            if (path != null && new File(path).canRead()) {
                return path;
            }
        }
        // A random UUID name keeps copies from overwriting one another, and the .jpg suffix is
        // added whatever the content actually is.
        File file = new File(context.getFilesDir(), UUID.randomUUID() + ".jpg");
        // openInputStream can throw FileNotFoundException, which is an IOException, and a failed
        // write is also reported as an IOException.
        if (!FileIOUtils.writeFileFromIS(file, context.getContentResolver().openInputStream(uri))) {
            throw new IOException("cannot copy " + uri);
        }
        return file.getPath();
    }
}
