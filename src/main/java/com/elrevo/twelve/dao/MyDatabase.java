/*
 * Room database over the photo and movie tables, built lazily once and shared by every caller
 * through a synchronized getter.
 */
package com.elrevo.twelve.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.elrevo.twelve.entitys.MovieEntity;
import com.elrevo.twelve.entitys.PhotosEntity;

@Database(entities = {PhotosEntity.class, MovieEntity.class}, version = 1, exportSchema = false)
public abstract class MyDatabase extends RoomDatabase {
    // Stays null until the first getPhotoDatabase call, then is reused.
    private static MyDatabase db;

    public abstract PhotosDao photosEntityDao();

    public abstract MovieDao getMovieDao();

    public static synchronized MyDatabase getPhotoDatabase(Context context) {
        if (db == null) {
            // The application context keeps the singleton from holding the caller's Activity.
            // allowMainThreadQueries lets DAO calls run on the UI thread without Room throwing.
            db = Room.databaseBuilder(context.getApplicationContext(), MyDatabase.class, "app.db").allowMainThreadQueries().build();
        }
        return db;
    }
}
