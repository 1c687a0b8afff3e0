/*
 * Robolectric tests for the media tab's private-album password, public photo album and local video
 * list. Each starts from a fresh database and a MainActivity with storage permissions granted. The
 * helpers click a view, take the activity it asked to start and build it, or poll the main looper
 * until background work lands. The static fields read and dir are shared with the Videos provider:
 * it blocks its query on read, so the loading dialog can be seen before any rows arrive, and it
 * reports a file under dir.
 */
package com.elrevo.twelve;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrevo.twelve.dao.MyDatabase;
import com.elrevo.twelve.dao.PhotosDao;
import com.elrevo.twelve.entitys.PhotosEntity;
import com.elrevo.twelve.ui.mime.main.MainActivity;
import com.elrevo.twelve.ui.mime.media.MediaShowActivity;
import com.elrevo.twelve.ui.mime.photo.PhotoShowActivity;
import com.elrevo.twelve.ui.mime.photo.PrivacyActivity;
import com.elrevo.twelve.ui.mime.photo.PrivacyPhotoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import wmkk.wmsj.zyhdwdx.R;

@RunWith(RobolectricTestRunner.class)
public class MediaTabTest {
    /**
     * Holds Videos.query back until the test counts it down, keeping the video scan pending.
     */
    static CountDownLatch read;
    /**
     * Cache folder of the current test's activity; image writes here and Videos reports a file
     * here.
     */
    static File dir;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        MovieDataTest.resetDb();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        dir = main.getCacheDir();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Polls up to 500 times, running main-looper tasks and sleeping 20 ms between checks. Work
     * from other threads therefore gets about ten seconds before the final check fails.
     */
    static void until(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * An id of 0 skips the click, for when enter has already pressed the button that starts the
     * next screen.
     */
    static <T extends Activity> T open(Activity from, int id, Class<T> cls) throws Exception {
        if (id != 0) from.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /**
     * Fills the first t.length of the three fields in order and presses OK. A null toast means
     * none is expected, which needs ShadowToast.reset first so that an older toast doesn't match.
     */
    static void enter(Activity a, String toast, String... t) {
        int[] ids = {R.id.et_re_psw, R.id.et_psw, R.id.et_tishi};
        for (int i = 0; i < t.length; i++) ((EditText) a.findViewById(ids[i])).setText(t[i]);
        a.findViewById(R.id.btn_ok).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void privateAlbumPassword() throws Exception {
        Activity p = open(main, R.id.bt_two_fun2, PrivacyActivity.class);
        // A three-digit password is refused even though both entries match.
        enter(p, "密码不能少于四位或提示不能为空", "123", "123", "cat");
        enter(p, "两次密码不一致", "1235", "1234", "cat");
        ShadowToast.reset();
        // Matching four-digit entries with a hint save the password under pwd and move on to the
        // private album.
        enter(p, null, "1234", "1234", "cat");
        assertEquals("1234", main.getSharedPreferences("pwd", 0).getString("pwd", ""));
        assertEquals("私密相册", text(open(p, 0, PhotoShowActivity.class).findViewById(R.id.tv_title)));
        assertTrue(p.isFinishing());
        // With a password saved, the same button now opens the unlock screen, which shows the
        // saved hint.
        p = open(main, R.id.bt_two_fun2, PrivacyPhotoActivity.class);
        assertEquals("cat", text(p.findViewById(R.id.tv_tishi)));
        enter(p, "密码错误", "0000");
        ShadowToast.reset();
        enter(p, null, "1234");
        // The album opened after unlocking is marked as the private one through its type extra.
        assertEquals("privacy", open(p, 0, PhotoShowActivity.class).getIntent().getStringExtra("type"));
    }

    /**
     * Writes a blank PNG of w by h pixels, so the size read back later tells the pictures apart.
     */
    static File image(String name, int w, int h) throws Exception {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void publicAlbum() throws Exception {
        PhotosDao dao = MyDatabase.getPhotoDatabase(main).photosEntityDao();
        // One photo of each type is stored, so the public album can be seen to list only its own.
        for (String type : new String[]{"privacy", "public"}) {
            PhotosEntity e = new PhotosEntity();
            e.setPath(image(type, 5, 5).getPath());
            e.setType(type);
            dao.insert(e);
        }
        PhotoShowActivity a = open(main, R.id.bt_two_fun3, PhotoShowActivity.class);
        RecyclerView ry = a.findViewById(R.id.ry);
        assertEquals("公开相册", text(a.findViewById(R.id.tv_title)));
        assertEquals(3, ((GridLayoutManager) ry.getLayoutManager()).getSpanCount());
        // The list loads off the main thread, so it is polled rather than read at once.
        until(() -> ry.getAdapter().getItemCount() == 1);
        a.findViewById(R.id.layout_add).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        // 23 is the request code the album passes when it starts the picker.
        assertEquals(23, r.requestCode);
        // The first pick is a file uri; the other two are content uris that only the resolver can
        // read.
        File f1 = image("a.png", 20, 10);
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(f1));
        for (File f : new File[]{image("b.png", 30, 40), image("c.png", 40, 30)}) {
            // a documents picker's uri, with no file path behind it
            Uri u = Uri.parse("content://docs/" + f.getName());
            shadowOf(main.getContentResolver()).registerInputStream(u, new FileInputStream(f));
            clip.addItem(new ClipData.Item(u));
        }
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, data);
        // One stored photo plus three picked ones. Waiting for the holder at position 2 ensures
        // the list has also been laid out.
        until(() -> ry.getAdapter().getItemCount() == 4 && ry.findViewHolderForAdapterPosition(2) != null);
        List<PhotosEntity> added = dao.queryByType("public");
        // The picked content uri at position 2 was copied into the app's files folder, and the two
        // content picks got different paths.
        assertEquals(main.getFilesDir(), new File(added.get(2).getPath()).getParentFile());
        assertNotEquals(added.get(2).getPath(), added.get(3).getPath());
        ry.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ImageView big = (ImageView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        until(() -> big.getDrawable() instanceof BitmapDrawable);
        // The picture at position 2 is b.png, which is 30 by 40, so the preview must be 30 wide.
        assertEquals(30, ((BitmapDrawable) big.getDrawable()).getBitmap().getWidth());
        // a quick second tap, before the list is laid out again, deletes nothing more
        View delete = ry.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete);
        delete.performClick();
        delete.performClick();
        // Of the four rows, only the tapped one was removed, from both the list and the table, and
        // the private photo is untouched.
        assertEquals(3, ry.getAdapter().getItemCount());
        assertEquals(3, dao.queryByType("public").size());
        // After the first row was deleted, the file-uri pick comes first, stored under its own
        // path rather than a copy.
        assertEquals(f1.getPath(), dao.queryByType("public").get(0).getPath());
        assertEquals(1, dao.queryByType("privacy").size());
        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
    }

    /**
     * Content provider registered under the media authority in localVideos. query waits on read,
     * then answers the video uri with two rows, one file under dir and one path outside it, and
     * any other uri with no rows. Each row supplies two values, matched in order to the projection
     * the app passes.
     */
    public static class Videos extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            try {
                // Waits at most 20 seconds and goes on either way.
                read.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            MatrixCursor c = new MatrixCursor(p);
            if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                c.addRow(new Object[]{"v1.mp4", new File(dir, "v1.mp4").getPath()});
                c.addRow(new Object[]{"v2.mp4", "/storage/0A1B-2C3D/DCIM/v2.mp4"}); // on a memory card
            }
            return c;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void localVideos() throws Exception {
        // Only v1.mp4 exists on disk; v2 is just a path.
        new FileOutputStream(new File(dir, "v1.mp4")).close();
        // MediaStore's uris use the media authority, so the app's video query reaches Videos.
        Robolectric.setupContentProvider(Videos.class, "media");
        read = new CountDownLatch(1);
        Activity a = open(main, R.id.bt_video_all, MediaShowActivity.class);
        shadowOf(getMainLooper()).idle();
        // While Videos is held back, the loading dialog stays up.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("正在加载", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ios_loading_dialog_hint)));
        read.countDown();
        // The list is found by position, as the second child of the content view's root.
        RecyclerView ry = (RecyclerView) ((ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // Waits for the dialog to close and for both rows to be laid out.
        until(() -> !ShadowDialog.getLatestDialog().isShowing() && ry.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, ry.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) ry.getLayoutManager()).getSpanCount());
        ry.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("video/*", i.getType());
        // Tapping the memory-card video opens it with a view intent through the app's file
        // provider, whose uri keeps the full path under root.
        assertEquals("content://wmkk.wmsj.zyhdwdx.fileProvider/root/storage/0A1B-2C3D/DCIM/v2.mp4", i.getData().toString());
    }
}
