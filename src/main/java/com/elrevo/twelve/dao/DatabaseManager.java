/*
 * Returns the single Room database that MyDatabase.getPhotoDatabase builds or reuses.
 */
package com.elrevo.twelve.dao;

import android.content.Context;

public class DatabaseManager {
    public static MyDatabase getInstance(Context context) {
        return MyDatabase.getPhotoDatabase(context);
    }
}
