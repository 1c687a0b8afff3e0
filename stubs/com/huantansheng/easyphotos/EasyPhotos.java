// Stand-in for the EasyPhotos album library: lists the device's videos from MediaStore and returns the chosen ones.
package com.huantansheng.easyphotos;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public class EasyPhotos {
    private final Context context;
    private final ImageEngine engine;
    private int minSecond;

    private EasyPhotos(Context context, ImageEngine engine) {
        this.context = context;
        this.engine = engine;
    }

    /**
     * This stub ignores isShowCamera and useWidth. In EasyPhotos, isShowCamera adds a camera entry
     * to the album.
     */
    public static EasyPhotos createAlbum(Context context, boolean isShowCamera, boolean useWidth, ImageEngine engine) {
        return new EasyPhotos(context, engine);
    }

    // This picker lists videos only.
    public EasyPhotos onlyVideo() {
        return this;
    }

    public EasyPhotos setVideoMinSecond(int second) {
        minSecond = second;
        return this;
    }

    // The app picks one video at a time.
    public EasyPhotos setCount(int count) {
        return this;
    }

    /**
     * This stub lists the matching videos in a plain AlertDialog, and picking a row returns only
     * that video, with isOriginal always false. EasyPhotos instead opens its own album screen.
     */
    public void start(final SelectCallback callback) {
        final ArrayList<Photo> photos = new ArrayList<>();
        Uri table = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] cols = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION};
        Cursor c = context.getContentResolver().query(table, cols, MediaStore.Video.Media.DURATION + ">=?",
                new String[]{String.valueOf(minSecond * 1000L)}, MediaStore.Video.Media.DATE_ADDED + " DESC");
        if (c != null) {
            while (c.moveToNext()) {
                photos.add(new Photo(c.getString(1), ContentUris.withAppendedId(table, c.getLong(0)), c.getString(2), c.getLong(3), c.getLong(4)));
            }
            c.close();
        }
        ArrayAdapter<Photo> adapter = new ArrayAdapter<Photo>(context, 0, photos) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                int px = (int) (64 * context.getResources().getDisplayMetrics().density);
                LinearLayout row = new LinearLayout(context);
                ImageView iv = new ImageView(context);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                row.addView(iv, px, px);
                TextView tv = new TextView(context);
                tv.setPadding(px / 4, 0, 0, 0);
                Photo p = getItem(position);
                tv.setText(p.name + "\n" + p.duration / 1000 + "s  " + p.size / 1024 + "KB");
                row.addView(tv);
                engine.loadPhoto(context, p.uri, iv);
                return row;
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(context).setOnCancelListener(d -> callback.onCancel());
        b.setAdapter(adapter, (d, i) -> {
            ArrayList<Photo> r = new ArrayList<>();
            r.add(photos.get(i));
            callback.onResult(r, false);
        });
        b.show();
    }
}
