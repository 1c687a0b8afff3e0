/*
 * One media file found by FilesQuery, holding its display name, its file path and a type that
 * FilesQuery sets to 0 for images, 1 for video and 2 for audio.
 */
package com.elrevo.twelve.entitys;

public class FilesEntity {
    private final String name;
    private final String path;
    private final int type;

    public FilesEntity(String name, String path, int type) {
        this.name = name;
        this.path = path;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }
}
