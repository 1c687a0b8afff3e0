/*
 * Room DAO for the movie table, with a row count, a bulk insert and a capped read.
 */
package com.elrevo.twelve.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.elrevo.twelve.entitys.MovieEntity;

import java.util.List;

@Dao
public interface MovieDao {
    @Query("SELECT COUNT(*) FROM MovieEntity")
    int count();

    /**
     * Room's default conflict strategy aborts, so a duplicate key fails the whole list.
     */
    @Insert
    void insert(List<MovieEntity> list);

    /**
     * There is no ORDER BY, so SQLite picks which rows return; queryList(5) yields at most 5.
     */
    @Query("SELECT * FROM MovieEntity LIMIT :limit")
    List<MovieEntity> queryList(int limit);
}
