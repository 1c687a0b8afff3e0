/*
 * Room table row that records a photo's file path and a type string.
 */
package com.elrevo.twelve.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class PhotosEntity {
    /**
     * Room assigns the id on insert when it is still 0.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String path;
    public String type;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(String type) {
        this.type = type;
    }
}
