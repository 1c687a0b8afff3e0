/*
 * Holds one item read from the review_items.json asset: an id, a code, a title, an image URL,
 * content and author text. VTBStringUtils.getDataItems keeps only the items whose code matches,
 * and DataItemInfoAdapter shows them as list rows.
 */
package com.elrevo.twelve.entitys;

public class DataInfo {
    private final int id;
    private final String code;
    private final String title;
    private final String img;
    private final String content;
    private final String author;

    public DataInfo(int id, String code, String title, String img, String content, String author) {
        this.id = id;
        this.code = code;
        this.title = title;
        this.img = img;
        this.content = content;
        this.author = author;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getContent() {
        return content;
    }

    public String getAuthor() {
        return author;
    }

    @Override
    public String toString() {
        // Joins all six fields with single spaces, and a null field shows as the text "null".
        return id + " " + code + " " + title + " " + img + " " + content + " " + author;
    }
}
