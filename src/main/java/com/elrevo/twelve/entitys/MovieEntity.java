/*
 * Room table row describing a movie. Its fields are public so Room can read and write them, and
 * only some of them have getters or setters. The class is Serializable, so a row can be put into
 * an Intent extra.
 */
package com.elrevo.twelve.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class MovieEntity implements Serializable {
    /**
     * With autoGenerate, Room treats an id of 0 as unset and assigns a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String title;
    public String imgUrl;
    public String read;
    public String score;
    public String content;
    public String type;
    public String year;
    public String director;

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setRead(String read) {
        this.read = read;
    }

    public String getScore() {
        return score;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getYear() {
        return year;
    }

    public String getDirector() {
        return director;
    }
}
