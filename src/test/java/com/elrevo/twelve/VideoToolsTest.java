/*
 * Tests the area-crop, trim and reverse screens on a real ffmpeg clip whose frames brighten over
 * time, then inspects the saved files with ffprobe and ffmpeg. setUp gives each test a new main
 * screen and clip. Each test opens a tool through Videos.pick and waits for the save by idling the
 * main looper with real sleeps until the screen finishes. The crop checks read the window from the
 * CropEdge enum constants, which are shared rather than tied to one view.
 */
package com.elrevo.twelve;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.VideoView;

import com.elrevo.twelve.ui.mime.crop.CropDurationActivity;
import com.elrevo.twelve.ui.mime.crop.CropSizeActivity;
import com.elrevo.twelve.ui.mime.main.MainActivity;
import com.elrevo.twelve.ui.mime.upend.UpendActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.elrevo.twelve.widget.view.cropview.window.CropVideoView;
import com.elrevo.twelve.widget.view.cropview.window.edge.CropEdge;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Scanner;

import wmkk.wmsj.zyhdwdx.R;

@RunWith(RobolectricTestRunner.class)
public class VideoToolsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private MainActivity main;
    private File in;

    @Before
    public void setUp() throws Exception {
        // With brightness 8n, frame 29 is about 232 and frame 0 about 0.
        main = Videos.main();
        // frame n has brightness 8n: 30 frames in 3 s
        in = Videos.make(tmp.getRoot(), "my clip.mp4", "nullsrc=size=160x120:rate=10,geq=lum=N*8:cb=128:cr=128,trim=start=0", 3);
    }

    private <T extends Activity> T open(int button, Class<T> cls) throws Exception {
        Intent i = Videos.pick(main, button);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, i).setup().get();
        wait(a, 5);
        return a;
    }

    /**
     * Runs at most n rounds and returns quietly when they run out, so callers assert afterwards.
     */
    private static void wait(Activity a, int n) throws Exception {
        for (int i = 0; i < n && !a.isFinishing(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static File saved(Activity a, String prefix) throws Exception {
        // Waits up to 400 rounds of at least 50 ms each, about 20 s, for the save to finish.
        wait(a, 400);
        assertTrue(a.isFinishing());
        File[] f = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).listFiles((d, n) -> n.startsWith(prefix));
        assertEquals(1, f.length);
        return f[0];
    }

    private static String meta(File f, String entry) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", entry,
                "-of", "csv=p=0", f.getPath()).start();
        // Takes only the first whitespace-separated token of the csv output, for example "128,96"
        // for width and height. Scanner.next throws if ffprobe printed nothing.
        String s = new Scanner(p.getInputStream()).next();
        p.waitFor();
        return s;
    }

    private static int ms(File f) throws Exception {
        // Converts seconds to rounded milliseconds, so 2.96 gives 2960.
        return (int) Math.round(Double.parseDouble(meta(f, "format=duration")) * 1000);
    }

    private static int luma(File f, int n) throws Exception {
        // Picks frame n (the comma is escaped for the filter graph) and scales it to 1x1, so the
        // single gray byte roughly gives the frame's brightness. read returns -1 if ffmpeg wrote
        // nothing.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", f.getPath(), "-vf", "select=eq(n\\," + n + "),scale=1:1",
                "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "gray", "-").start();
        int v = p.getInputStream().read();
        p.waitFor();
        return v;
    }

    private static void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static String drag(View v, float x, float y, float toX, float toY) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_MOVE, toX, toY);
        touch(v, MotionEvent.ACTION_UP, toX, toY);
        return window();
    }

    private static String window() {
        String s = "";
        // Lists the edges in CropEdge declaration order, truncated to whole pixels, as the
        // expected strings such as "32 24 288 216" read them.
        for (CropEdge e : CropEdge.values()) s += (int) e.getCoordinate() + " ";
        return s.trim();
    }

    private CropSizeActivity crop() throws Exception {
        CropSizeActivity a = open(R.id.bt_one3_fun4, CropSizeActivity.class);
        Player p = ((PlayerView) a.findViewById(R.id.playerView)).getPlayer();
        // Waits up to 100 rounds for the player to be ready, then requires the clip's 3000 ms
        // duration.
        for (int i = 0; i < 100 && p.getPlaybackState() != Player.STATE_READY; i++) wait(a, 1);
        assertEquals(3000, p.getDuration());
        // no video decoder here: tell the PlayerView the video's shape as its renderer would; the relayout sizes the view
        ((AspectRatioFrameLayout) a.findViewById(com.google.android.exoplayer2.ui.R.id.exo_content_frame)).setAspectRatio(4 / 3f);
        wait(a, 2);
        return a;
    }

    @Test
    public void cropSavesTheWindow() throws Exception {
        CropSizeActivity a = crop();
        CropVideoView v = a.findViewById(R.id.mCropVideoView);
        a.findViewById(R.id.save).performClick();
        Rect r = v.getCropRect();
        File out = saved(a, "区域裁剪");
        // The crop rect read at save time must end at 128x96, and the saved stream must have the
        // same width and height.
        assertEquals("128x96", r.right + "x" + r.bottom);
        assertEquals("128,96", meta(out, "stream=width,height"));
    }

    @Test
    public void cropRatiosDragsAndPlay() throws Exception {
        CropSizeActivity a = crop();
        // Each ratio button must give a window whose width/height ratio matches within 0.001, so
        // r4 gives 4/3.
        int[] ids = {R.id.r2, R.id.r3, R.id.r4, R.id.r5, R.id.r6};
        float[] ratios = {1, 3 / 4f, 4 / 3f, 9 / 16f, 16 / 9f};
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            assertEquals(ratios[i], (CropEdge.RIGHT.getCoordinate() - CropEdge.LEFT.getCoordinate()) / (CropEdge.BOTTOM.getCoordinate() - CropEdge.TOP.getCoordinate()), 1e-3);
        }
        a.findViewById(R.id.r1).performClick();
        // r1 gives a 256x192 window inset 32 and 24 on each side of what the drags below show to
        // be a 320x240 view.
        assertEquals("32 24 288 216", window());
        View c = a.findViewById(R.id.cropView);
        // Moving from the centre by +140,+110 would pass the view's edges, so the window shifts
        // only 32,24 and meets the right and bottom edges.
        assertEquals("64 48 320 240", drag(c, 160, 120, 300, 230));
        // Dragging the top-left corner from 64,48 to 10,20 moves only that corner, which resizes
        // the window.
        assertEquals("10 20 320 240", drag(c, 64, 48, 10, 20));
        a.findViewById(R.id.r2).performClick();
        // r2 (ratio 1) gives the largest square, 240x240, centred horizontally.
        assertEquals("40 0 280 240", window());
        // Dragging the right edge from 280 to 200 shrinks the square to 160 and keeps it centred
        // vertically, so both axes run 40..200.
        assertEquals("40 40 200 200", drag(c, 280, 120, 200, 120));
        // Moving the whole window far to the left stops at x = 0 and keeps its width of 160.
        assertEquals("0 40 160 200", drag(c, 120, 120, -100, 120));

        ImageView play = a.findViewById(R.id.mIvPlay);
        Player p = ((PlayerView) a.findViewById(R.id.playerView)).getPlayer();
        play.performClick();
        assertTrue(p.getPlayWhenReady());
        // The play icon switches between the pause and play resources along with playWhenReady.
        assertEquals(R.mipmap.icon_play_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        assertFalse(p.getPlayWhenReady());
        assertEquals(R.mipmap.icon_play_play, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void cropRefusesMissingAndLargeVideos() {
        Activity a = Robolectric.buildActivity(CropSizeActivity.class,
                new Intent(main, CropSizeActivity.class).putExtra("path", "/nope.mp4")).setup().get();
        assertEquals("File doesn't exists", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // Setting the first video's size to 50 MiB plus one byte (52428801) means picking it
        // starts no activity.
        Videos.Media.rows.get(0)[3] = 50L * 1024 * 1024 + 1;
        assertNull(Videos.pick(main, R.id.bt_one3_fun4));
    }

    @Test
    public void trimKeepsStartToEnd() throws Exception {
        CropDurationActivity a = open(R.id.bt_one2_fun2, CropDurationActivity.class);
        // Registers the clip's measured duration, so the MediaPlayer built here can prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(in.getPath()), new ShadowMediaPlayer.MediaInfo(ms(in), 0));
        MediaPlayer mp = new MediaPlayer();
        mp.setDataSource(in.getPath());
        mp.prepare();
        // the shadow VideoView plays nothing: it reports prepared as the platform would
        shadowOf((VideoView) a.findViewById(R.id.video_view)).getOnPreparedListener().onPrepared(mp);
        SeekBar start = a.findViewById(R.id.sb_start), end = a.findViewById(R.id.sb_end);
        // Zero-length drags at x = 80 and x = 200 set the bars by tap position, moving both away
        // from their ends.
        drag(start, 80, 5, 80, 5);
        drag(end, 200, 5, 200, 5);
        assertTrue(start.getProgress() > 0 && end.getProgress() < 3000);
        a.findViewById(R.id.save).performClick();
        File out = saved(a, "时长裁剪");
        // The output length must match the chosen span within 100 ms.
        assertEquals(end.getProgress() - start.getProgress(), ms(out), 100);
    }

    @Test
    public void reverseStartsWithTheLastFrame() throws Exception {
        UpendActivity a = open(R.id.bt_one3_fun3, UpendActivity.class);
        a.findViewById(R.id.save).performClick();
        File out = saved(a, "视频倒放");
        // The output's first frame must match the source's frame 29 and its frame 29 the source's
        // frame 0, each within 3.
        assertEquals(luma(in, 29), luma(out, 0), 3);
        assertEquals(luma(in, 0), luma(out, 29), 3);
    }
}
