/*
 * Room DAO that adds, removes and lists photo rows filtered by their type column.
 */
package com.elrevo.twelve.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.elrevo.twelve.entitys.PhotosEntity;

import java.util.List;

@Dao
public interface PhotosDao {
    @Insert
    void insert(PhotosEntity entity);

    /**
     * Room matches the row by primary key; if nothing matches, nothing is deleted.
     */
    @Delete
    void delete(PhotosEntity entity);

    /**
     * Returns an empty list, not null, when no row has that type.
     */
    @Query("SELECT * FROM PhotosEntity WHERE type = :type")
    List<PhotosEntity> queryByType(String type);
}
