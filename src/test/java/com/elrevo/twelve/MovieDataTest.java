/*
 * Tests that MainActivity fetches movies from a local HTTP server on port 8089 and stores them
 * when the table is empty. When the reply carries code 1, it toasts the server's message instead.
 * RxJava's io scheduler is swapped for trampoline, so the fetch and the database write finish
 * within the start, before any assertion, and the scheduler is restored afterwards. resetDb, also
 * used by the other tests, clears MyDatabase's cached instance so each start opens the database
 * again.
 */
package com.elrevo.twelve;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.elrevo.twelve.dao.DatabaseManager;
import com.elrevo.twelve.dao.MovieDao;
import com.elrevo.twelve.dao.MyDatabase;
import com.elrevo.twelve.entitys.MovieEntity;
import com.elrevo.twelve.ui.mime.main.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import dataserver.DataServer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class MovieDataTest {
    private HttpServer server;

    static void resetDb() throws Exception {
        // Clears the private static db field by reflection, so the cached instance isn't reused.
        Field f = MyDatabase.class.getDeclaredField("db");
        f.setAccessible(true);
        f.set(null, null);
    }

    static String toast() {
        // Reads the first text view inside the latest toast's view.
        return Screen.texts(ShadowToast.getLatestToast().getView(), new ArrayList<>()).get(0).getText().toString();
    }

    @Before
    public void setUp() throws Exception {
        resetDb();
        // Runs io work on the calling thread, so the single idle in startMain is enough for the
        // fetch to complete.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Both tests bind port 8089, so stopping the server frees it for the next test.
        server.stop(0);
        RxJavaPlugins.reset();
    }

    private MovieDao startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return DatabaseManager.getInstance(main).getMovieDao();
    }

    @Test
    public void emptyTableFetchesAndStoresMoviesOnce() throws Exception {
        server = DataServer.start(8089);
        MovieDao dao = startMain();
        List<MovieEntity> movies = dao.queryList(100);
        assertEquals(6, movies.size());
        assertEquals("雨夜归途", movies.get(0).getTitle());
        for (MovieEntity m : movies) {
            // read is stored as a string holding a number that must lie between 1000 and 50000.
            int read = Integer.parseInt(m.read);
            assertTrue(read >= 1000 && read <= 50000);
        }
        // A second start finds stored rows and must not fetch again, so the count stays at 6.
        startMain();
        assertEquals(6, dao.count());
    }

    @Test
    public void anotherCodeToastsItsMsgOrTheDefault() throws Exception {
        // Held in an array so the handler reads whatever reply the test sets later.
        String[] reply = {"{\"code\":1,\"msg\":\"停服维护\"}"};
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
        server.createContext("/", x -> {
            byte[] b = reply[0].getBytes("UTF-8");
            x.sendResponseHeaders(200, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        server.start();
        startMain();
        assertEquals("停服维护", toast());
        // An empty msg falls back to the default toast, and nothing is stored.
        reply[0] = "{\"code\":1,\"msg\":\"\"}";
        assertEquals(0, startMain().count());
        assertEquals("数据请求失败,请重新打开app", toast());
    }
}
