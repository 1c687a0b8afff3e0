/*
 * Supplies test videos and the route into a tool. make encodes a clip with ffmpeg and appends a
 * row to a static list, and Media serves those rows as the media store. main registers Media and
 * opens the main screen, and pick taps a tool button and chooses the first video in the album
 * dialog. main clears the rows, so it must run before make, as every caller here does, or rows
 * from earlier tests would remain.
 */
package com.elrevo.twelve;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.elrevo.twelve.ui.mime.main.MainActivity;
import com.viterbi.common.utils.AgreementUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Test helper: real videos made with ffmpeg, listed by a MediaStore provider, picked through the video tools tab. */
public final class Videos {
    public static File make(File dir, String name, String source, int seconds) throws Exception {
        File f = new File(dir, name);
        // The seconds are appended as a lavfi duration option, and -y overwrites an existing file.
        // ffmpeg's errors reach the test output through inheritIO.
        Process p = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", source + ":duration=" + seconds,
                "-pix_fmt", "yuv420p", "-c:v", "mpeg4", f.getPath()).inheritIO().start();
        assertEquals(0, p.waitFor());
        // The row's _id is its 1-based position and the size is the written file's length. The
        // duration is the requested seconds in ms, not a measured value.
        Media.rows.add(new Object[]{Media.rows.size() + 1L, name, f.getPath(), f.length(), seconds * 1000L});
        return f;
    }

    /** The device's media store: one row (_id, _display_name, _data, _size, duration) per video made. */
    public static class Media extends ContentProvider {
        static final List<Object[]> rows = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            String[] cols = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION};
            MatrixCursor c = new MatrixCursor(cols);
            // Only args[0] is read, parsed as a minimum duration in ms, and a row is kept when its
            // duration is at least that. With null args every row is returned, and the projection,
            // selection and sort are ignored.
            for (Object[] r : rows) if (args == null || (Long) r[4] >= Long.parseLong(args[0])) c.addRow(r);
            return c;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Starts the app's main screen (agreed, storage granted) with an empty media store. */
    public static MainActivity main() {
        Media.rows.clear();
        // Registering under MediaStore.AUTHORITY sends queries on media store URIs to Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        AgreementUtils.setAgreed(RuntimeEnvironment.getApplication(), true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(wmkk.wmsj.zyhdwdx.R.id.rb_one).performClick();
        shadowOf(getMainLooper()).idle();
        return main;
    }

    /** Clicks a video tool's button, picks the album's first video and returns the intent that opens the tool. */
    public static Intent pick(MainActivity main, int button) {
        main.findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
        AlertDialog album = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks position 0, the first listed video, passing a null view and id 0. The cast fails
        // unless the dialog is an android.app.AlertDialog.
        album.getListView().performItemClick(null, 0, 0);
        // Returns null when the tool refused the video, as cropRefusesMissingAndLargeVideos
        // checks.
        return shadowOf(main).getNextStartedActivity();
    }
}
