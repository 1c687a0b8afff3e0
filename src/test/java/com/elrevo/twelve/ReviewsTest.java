/*
 * Robolectric tests of the reviews tab, its full grid, the movie screen and the review item
 * screen, using movies stored straight into a fresh database. store writes n numbered movies whose
 * fields the screens are checked against. next builds the activity last started and advances the
 * looper one second, so delayed work runs. The first test follows the tab lists, a pull to refresh
 * and the back button; the second opens the item screen with and without its code extra.
 */
package com.elrevo.twelve;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrevo.twelve.dao.DatabaseManager;
import com.elrevo.twelve.dao.MyDatabase;
import com.elrevo.twelve.entitys.MovieEntity;
import com.elrevo.twelve.ui.adapter.DataItemInfoAdapter;
import com.elrevo.twelve.ui.mime.main.MainActivity;
import com.elrevo.twelve.ui.mime.main.fra.DianFragment;
import com.elrevo.twelve.ui.mime.review.MoviesShowActivity;
import com.elrevo.twelve.ui.mime.review.ReviewItemShowActivity;
import com.elrevo.twelve.ui.mime.review.ReviewShowActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wmkk.wmsj.zyhdwdx.R;

@RunWith(RobolectricTestRunner.class)
public class ReviewsTest {
    private MyDatabase db;

    @Before
    public void setUp() throws Exception {
        MovieDataTest.resetDb();
        db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Title, score, story and director all carry the index i, so row 0's values can be matched
     * exactly; the score is 8 point i.
     */
    private void store(int n) {
        List<MovieEntity> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            MovieEntity m = new MovieEntity();
            m.title = "影片" + i;
            m.imgUrl = "";
            m.score = "8." + i;
            m.content = "[{'type': '1', 'ct': '故事" + i + "'}]";
            m.type = "剧情";
            m.year = "2020";
            m.director = "导演" + i;
            list.add(m);
        }
        db.getMovieDao().insert(list);
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return a;
    }

    private static void idle() {
        // Advances the main-looper clock by one second, running posted and delayed tasks that fall
        // due.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static List<String> shown(View v) {
        List<String> out = new ArrayList<>();
        for (TextView t : Screen.texts(v, new ArrayList<>())) out.add(t.getText().toString());
        return out;
    }

    /**
     * Opens the first row's movie and checks that every stored field of movie 0 appears on its
     * screen.
     */
    private static void tapFirst(RecyclerView rv, Activity a) {
        idle();
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        MoviesShowActivity show = next(a, MoviesShowActivity.class);
        assertTrue(shown(show.getWindow().getDecorView()).containsAll(Arrays.asList("影片0", "8.0", "故事0", "剧情", "2020", "导演0")));
        assertEquals("影片0", show.getTopicTitle().getText().toString());
    }

    @Test
    public void tabsListStoredMoviesAndMoreOpensTheRefreshableGrid() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        store(25); // as the first start's fetch does, after the lists were resumed
        main.findViewById(R.id.rb_three).performClick();
        idle();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals("经典", ((TextView) tabs.getTabAt(0).getCustomView()).getText());
        assertEquals("最新", ((TextView) tabs.getTabAt(1).getCustomView()).getText());
        tabs.getTabAt(1).view.performClick();
        idle();
        List<RecyclerView> lists = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Each tab page is a DianFragment whose root view is its list.
            if (f instanceof DianFragment) lists.add((RecyclerView) f.getView());
        }
        // The first tab lays out two columns; the second uses a plain LinearLayoutManager, not a
        // grid subclass.
        assertEquals(2, ((GridLayoutManager) lists.get(0).getLayoutManager()).getSpanCount());
        assertTrue(lists.get(1).getLayoutManager().getClass() == LinearLayoutManager.class);
        for (RecyclerView rv : lists) {
            // 25 movies are stored but each list holds 20, so the lists are capped.
            assertEquals(20, rv.getAdapter().getItemCount());
            assertEquals("影片0", shown(rv).get(0));
        }
        tapFirst(lists.get(0), main);

        main.findViewById(R.id.tv_three_more_all).performClick();
        ReviewShowActivity all = next(main, ReviewShowActivity.class);
        RecyclerView grid = all.findViewById(R.id.rv_review);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The full grid is capped at 20 rows as well.
        assertEquals(20, grid.getAdapter().getItemCount());
        // Replacing the table with 3 rows makes the reload visible after the refresh.
        db.clearAllTables();
        store(3);
        View pull = all.findViewById(R.id.swipe_refresh_layout);
        long t = SystemClock.uptimeMillis();
        // Eleven touch events 20 ms apart, a down, nine moves and an up, drag 600 pixels down from
        // y 10. The looper idles after each one, so the refresh layout sees a real pull.
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, 100, 10 + i * 60, 0));
            idle();
        }
        Method end = View.class.getDeclaredMethod("onAnimationEnd"); // Robolectric runs no view animation to its end
        end.setAccessible(true);
        // Ending child 1's animation lets isRefreshing settle to false, as asserted next.
        end.invoke(((ViewGroup) pull).getChildAt(1));
        assertFalse(((SwipeRefreshLayout) pull).isRefreshing());
        assertEquals(3, grid.getAdapter().getItemCount());
        tapFirst(grid, all);
        all.findViewById(R.id.iv_review_back).performClick();
        assertTrue(all.isFinishing());
    }

    @Test
    public void reviewItemScreenShowsTheCodesItemsOrCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviewItemShowActivity.class);
        ReviewItemShowActivity a = Robolectric.buildActivity(ReviewItemShowActivity.class,
                new Intent(intent).putExtra("code_key", "101").putExtra("url_key", "cover.png")).setup().get();
        idle();
        RecyclerView rv = a.findViewById(R.id.rv_review_show_all);
        assertTrue(rv.getAdapter() instanceof DataItemInfoAdapter);
        // Code 101 yields four items. The first row hides one picture view and shows the other,
        // and its text is three lines joined by newlines.
        assertEquals(4, rv.getAdapter().getItemCount());
        View cover = rv.getChildAt(0);
        assertEquals(View.GONE, cover.findViewById(R.id.iv_dian_text2).getVisibility());
        assertEquals(View.VISIBLE, cover.findViewById(R.id.iv_item_dian2).getVisibility());
        assertEquals("雨夜归途\n节奏舒缓，雨声和街灯把离别写得很克制，结尾的一个回头比任何台词都动人。\n影迷小周", shown(rv).get(0));
        a.findViewById(R.id.iv_review_back).performClick();
        assertTrue(a.isFinishing());

        // Without code_key, the screen toasts an error and closes at once.
        a = Robolectric.buildActivity(ReviewItemShowActivity.class, intent).setup().get();
        assertEquals("数据有误，请稍后重试", MovieDataTest.toast());
        assertTrue(a.isFinishing());
    }
}
