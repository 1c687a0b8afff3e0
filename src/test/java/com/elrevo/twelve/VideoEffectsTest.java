/*
 * Drives the subtitle, sticker and filter screens end to end. Each test makes a real three-second
 * black 160x120 video with ffmpeg, picks it through the main screen, edits overlays by touch and
 * saves. A save is checked by having ffmpeg decode the first frame of the written file and
 * counting the pixels near an expected colour. Playback runs through Robolectric's
 * ShadowMediaPlayer, whose create listener stores each new player in the shared field player so
 * tests can check its play state. ffmpeg must be on the path.
 */
package com.elrevo.twelve;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elrevo.twelve.databinding.ActivityEmojiBinding;
import com.elrevo.twelve.databinding.ActivityFilterBinding;
import com.elrevo.twelve.databinding.ActivitySubtitleBinding;
import com.elrevo.twelve.ui.mime.filter.FilterActivity;
import com.elrevo.twelve.ui.mime.main.MainActivity;
import com.elrevo.twelve.ui.mime.tags.EmojiActivity;
import com.elrevo.twelve.ui.mime.tags.SubtitleActivity;
import com.example.videoedit.view.TouchView;
import com.skydoves.colorpickerview.ColorPickerView;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import wmkk.wmsj.zyhdwdx.R;

/** Subtitles, stickers and filters on a black 160x120 video; NATIVE graphics, as the overlays are views drawn to a bitmap. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoEffectsTest {
    /**
     * Holds the generated source video, with a new folder for each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set by the create listener in open to the last MediaPlayer created, and null until one is
     * created.
     */
    private MediaPlayer player;
    /**
     * Kept so a test can take the screen through pause, stop and destroy.
     */
    private ActivityController<?> controller;

    /**
     * Sets the media info and the create listener before the screen is built, so they apply to any
     * player the screen creates during setup. It then picks the video with the given main-screen
     * button, checks that the intent targets cls, sets up the screen and idles the looper before
     * requiring playback.
     */
    private <T extends Activity> T open(Class<T> cls, int button) throws Exception {
        MainActivity main = Videos.main();
        File f = Videos.make(tmp.getRoot(), "summer trip.mp4", "color=c=black:size=160x120:rate=10", 3);
        // MediaInfo(3000, 0) gives a 3000 ms duration and a 0 ms preparation delay, so preparing
        // this path succeeds at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.setCreateListener((p, s) -> {
            player = p;
            // Sets the video size the shadow reports, so the screen sees a 160x120 frame.
            ReflectionHelpers.setField(s, "videoWidth", 160);
            ReflectionHelpers.setField(s, "videoHeight", 120);
        });
        Intent i = Videos.pick(main, button);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
        controller = c;
        T a = c.get();
        shadowOf(getMainLooper()).idle();
        // Throws NullPointerException instead of failing an assertion if the screen never created
        // a player.
        assertTrue(player.isPlaying());
        return a;
    }

    /**
     * t is both the down time and the event time, which lets a test set the gaps between taps.
     */
    private static void touch(View v, int action, float x, float y, long t) {
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** Saves, waits until the screen closes and returns the first frame of the saved video as rgb24. */
    private static byte[] save(Activity a, String name) throws Exception {
        // Polls up to 300 times, 100 ms apart (about 30 s), idling the looper each time, until the
        // screen finishes. The real sleeps let saving take wall-clock time.
        a.findViewById(R.id.save).performClick();
        for (int i = 0; i < 300 && !a.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(a.isFinishing());
        // Exactly one file in Movies may start with name, so each save needs its own prefix.
        File[] out = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).listFiles((d, n) -> n.startsWith(name));
        assertEquals(1, out.length);
        // Writes the first frame as raw rgb24 to stdout at 3 bytes per pixel, so a 160x120 frame
        // is 57600 bytes.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", out[0].getPath(), "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        byte[] b = p.getInputStream().readAllBytes();
        assertEquals(0, p.waitFor());
        assertEquals(160 * 120 * 3, b.length);
        return b;
    }

    /**
     * Counts the pixels whose summed red, green and blue distance from c is below 90. For example,
     * (250,250,250) against white sums to 15 and is counted, while black against white sums to 765
     * and is not. The & 255 turns each signed byte into 0..255.
     */
    private static int near(byte[] b, int c) {
        int n = 0;
        for (int i = 0; i < b.length; i += 3) {
            n += Math.abs((b[i] & 255) - Color.red(c)) + Math.abs((b[i + 1] & 255) - Color.green(c)) + Math.abs((b[i + 2] & 255) - Color.blue(c)) < 90 ? 1 : 0;
        }
        return n;
    }

    @Test
    public void subtitles() throws Exception {
        SubtitleActivity a = open(SubtitleActivity.class, R.id.bt_one2_fun1);
        // Reads the private field binding by reflection, so renaming that field breaks the test.
        ActivitySubtitleBinding b = ReflectionHelpers.getField(a, "binding");
        a.findViewById(R.id.iv_add).performClick();
        shadowOf(getMainLooper()).idle();
        TextSticker s = ReflectionHelpers.getField(a, "mSticker");
        assertEquals("双击编辑文字", s.getText());
        // The centre of the first sticker, used for every later touch on it.
        float x = s.getMappedBound().centerX(), y = s.getMappedBound().centerY();
        // a second subtitle, added over the first and dragged below it: the edits below go to the touched first one
        a.findViewById(R.id.iv_add).performClick();
        shadowOf(getMainLooper()).idle();
        touch(b.stickerView, MotionEvent.ACTION_DOWN, x, y, 500);
        touch(b.stickerView, MotionEvent.ACTION_MOVE, x, y + 3 * s.getHeight(), 550);
        touch(b.stickerView, MotionEvent.ACTION_UP, x, y + 3 * s.getHeight(), 600);
        // Sends two taps at t = 1000 and 1100, each 50 ms long. The editor must still be hidden
        // before each tap and visible only after the second, so a single tap does not open it.
        for (int t = 1000; t < 1200; t += 100) {
            assertEquals(View.INVISIBLE, b.etText.getVisibility());
            touch(b.stickerView, MotionEvent.ACTION_DOWN, x, y, t);
            touch(b.stickerView, MotionEvent.ACTION_UP, x, y, t + 50);
        }
        assertEquals(View.VISIBLE, b.etText.getVisibility());
        assertEquals("双击编辑文字", b.etText.getText().toString());
        // Typing into the editor changes the sticker's text directly.
        b.etText.setText("HELLO");
        assertEquals("HELLO", s.getText());
        b.etText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(View.INVISIBLE, b.etText.getVisibility());

        a.findViewById(R.id.cl_color).performClick();
        shadowOf(getMainLooper()).idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView cp = d.findViewById(R.id.colorPickerView);
        // Touches the picker at 60% of its width and half its height. Advancing the clock by a
        // second lets the picker settle on a colour other than white.
        touch(cp, MotionEvent.ACTION_DOWN, cp.getWidth() * 0.6f, cp.getHeight() / 2f, 0);
        touch(cp, MotionEvent.ACTION_UP, cp.getWidth() * 0.6f, cp.getHeight() / 2f, 0);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        int c = cp.getColor();
        assertTrue(c != Color.WHITE);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // The positive button applies the picked colour to the background of b.view.
        assertEquals(c, ((ColorDrawable) b.view.getBackground()).getColor());

        // h is read before the seek bar moves, and the new height must be twice h within 2 px.
        int h = s.getHeight();
        b.seekbar.setProgress(48);
        assertEquals(2 * h, s.getHeight(), 2);
        // Two clicks on play pause the shadow player and then resume it.
        a.findViewById(R.id.iv_play).performClick();
        assertFalse(player.isPlaying());
        a.findViewById(R.id.iv_play).performClick();
        assertTrue(player.isPlaying());
        byte[] f = save(a, "添加字幕");
        // Needs more than 150 of the 19200 pixels near the chosen colour.
        assertTrue(near(f, c) > 150); // the text, in the chosen colour, over the black video
        assertEquals(0, near(f, Color.RED)); // without the sticker's delete handle
    }

    @Test
    public void stickers() throws Exception {
        EmojiActivity a = open(EmojiActivity.class, R.id.bt_one3_fun2);
        ActivityEmojiBinding b = ReflectionHelpers.getField(a, "binding");
        // The palette holds 20 stickers in rows of 5, spaced 64 px across and 50 px down. For
        // example, child 7 sits at x = 7 % 5 * 64 = 128 and y = 7 / 5 * 50 = 50.
        assertEquals(20, b.llSt.getChildCount());
        for (int i = 0; i < 20; i++) {
            View v = b.llSt.getChildAt(i);
            assertEquals(i % 5 * 64, v.getX(), 0);
            assertEquals(i / 5 * 50, v.getY(), 0);
            assertTrue(((ImageView) v).getDrawable() != null);
        }
        TouchView[] v = new TouchView[2];
        for (int k = 0; k < 2; k++) {
            // Each tap on palette child 6 adds a sticker as the next child of rlTuya. The sticker
            // is 100 px wide and centred in rlTuya.
            b.llSt.getChildAt(6).performClick();
            shadowOf(getMainLooper()).idle();
            v[k] = (TouchView) b.rlTuya.getChildAt(1 + k);
            assertEquals(100, v[k].getWidth());
            assertEquals(b.rlTuya.getWidth() / 2f, v[k].getX() + 50, 0);
            assertEquals(b.rlTuya.getHeight() / 2f, v[k].getY() + 50, 0);
            touch(v[k], MotionEvent.ACTION_DOWN, 50, 50, 0);
            // The first sticker moves 10 px and keeps the delete hint white. The second is dragged
            // 300 px down, which turns the hint red, and the release removes that sticker.
            touch(v[k], MotionEvent.ACTION_MOVE, 60, 60 + k * 300, 0);
            assertEquals(View.VISIBLE, b.tvHintDelete.getVisibility());
            assertEquals(k == 0 ? Color.WHITE : Color.RED, b.tvHintDelete.getCurrentTextColor());
            touch(v[k], MotionEvent.ACTION_UP, 60, 60 + k * 300, 0);
            assertEquals(View.INVISIBLE, b.tvHintDelete.getVisibility());
        }
        assertEquals(2, b.rlTuya.getChildCount()); // the one dropped past the limits is gone
        assertSame(v[0], b.rlTuya.getChildAt(1));
        // The saved frame must have more than 3000 pixels near the colour at the centre of the
        // iv_07_water image, the sticker that is kept.
        Bitmap bm = BitmapFactory.decodeResource(a.getResources(), R.mipmap.iv_07_water);
        assertTrue(near(save(a, "视频贴纸"), bm.getPixel(bm.getWidth() / 2, bm.getHeight() / 2)) > 3000);
        // Tearing the screen down must release the player, leaving its shadow in the END state.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void subtitlesOnAVideoThePlayerCannotOpen() throws Exception {
        MainActivity main = Videos.main();
        // The file exists, but unlike in open no media info is registered for it with
        // ShadowMediaPlayer.
        Videos.make(tmp.getRoot(), "broken.mp4", "color=c=black:size=160x120:rate=10", 3);
        // the player knows no such media, so it never gets ready and the overlay's scale stays 0
        SubtitleActivity a = Robolectric.buildActivity(SubtitleActivity.class, Videos.pick(main, R.id.bt_one2_fun1)).setup().get();
        shadowOf(getMainLooper()).idle();
        // Play and save are pressed anyway. The save must fail with a toast, close its dialog and
        // leave the screen open.
        a.findViewById(R.id.iv_play).performClick();
        a.findViewById(R.id.save).performClick();
        MediaTabTest.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("添加字幕失败:"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
    }

    @Test
    public void filters() throws Exception {
        FilterActivity a = open(FilterActivity.class, R.id.bt_one3_fun1);
        ActivityFilterBinding b = ReflectionHelpers.getField(a, "binding");
        // each filter's thumbnail comes through Glide
        MediaTabTest.until(() -> {
            for (int i = 0; i < b.llEffectContainer.getChildCount(); i++) {
                if (((ImageView) b.llEffectContainer.getChildAt(i).findViewById(R.id.iv)).getDrawable() == null) return false;
            }
            return true;
        });
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < b.llEffectContainer.getChildCount(); i++) {
            names.append(((TextView) b.llEffectContainer.getChildAt(i).findViewById(R.id.tv)).getText()).append(' ');
        }
        // This order fixes the indices used below: child 12 is the one held as gray and child 1
        // the one held as invert.
        assertEquals("原图 反色 怀旧 黑白 色温 叠加 桶形模糊 色调分离 对比度 伽马 色相 交叉冲印 灰度 CGA色彩 ", names.toString());
        View gray = b.llEffectContainer.getChildAt(12).findViewById(R.id.tv), invert = b.llEffectContainer.getChildAt(1).findViewById(R.id.tv);
        // Selecting an entry raises its label to 100 px and returns the previously selected label
        // to 30 px, after the looper runs a second of time.
        b.llEffectContainer.getChildAt(12).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(100, gray.getHeight());
        b.llEffectContainer.getChildAt(1).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(100, invert.getHeight());
        assertEquals(30, gray.getHeight());
        List<View> added = new ArrayList<>();
        ((ViewGroup) a.getWindow().getDecorView()).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) {
                added.add(child);
            }

            public void onChildViewRemoved(View parent, View child) {
            }
        });
        // Every one of the 19200 pixels must be near white.
        assertEquals(160 * 120, near(save(a, "视频滤镜"), Color.WHITE)); // inverted: the black video comes out white
        // the progress dialog (DialogX WaitDialog) was put on the screen while saving
        assertEquals("正在加载...", ((TextView) added.get(0).findViewById(R.id.txt_info)).getText().toString());
    }
}
