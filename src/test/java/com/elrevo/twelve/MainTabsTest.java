/*
 * Checks that the four radio buttons of MainActivity and its ViewPager2 stay in step in both
 * directions. The first loop clicks each button and expects the matching page fragment to be the
 * one resumed. The second loop sets each pager position and expects only the matching button to be
 * checked. shown finds the page from the resumed fragments of the four page classes, and its index
 * pairs them with BUTTONS.
 */
package com.elrevo.twelve;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.elrevo.twelve.ui.mime.main.MainActivity;
import com.elrevo.twelve.ui.mime.main.fra.MyMainFragment;
import com.elrevo.twelve.ui.mime.main.fra.OneMainFragment;
import com.elrevo.twelve.ui.mime.main.fra.ThreeMainFragment;
import com.elrevo.twelve.ui.mime.main.fra.TwoMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import wmkk.wmsj.zyhdwdx.R;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * Index k pairs BUTTONS[k] with PAGES.get(k), so one index from shown serves both.
     */
    private static final int[] BUTTONS = {R.id.rb_one, R.id.rb_two, R.id.rb_three, R.id.rb_my};
    private static final List<Class<?>> PAGES = Arrays.asList(OneMainFragment.class, TwoMainFragment.class, ThreeMainFragment.class, MyMainFragment.class);

    @Test
    public void eachButtonShowsItsPageAndAPageChangeChecksItsButton() throws Exception {
        MainActivity main = AgreementTest.startAgreed();
        assertChecked(main);
        for (int i = 0; i < 4; i++) {
            main.findViewById(BUTTONS[i]).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(i, shown(main));
        }
        ViewPager2 pager = main.findViewById(R.id.main_page);
        for (int i = 0; i < 4; i++) {
            pager.setCurrentItem(i);
            shadowOf(getMainLooper()).idle();
            assertChecked(main);
        }
    }

    private static void assertChecked(MainActivity main) {
        int i = shown(main);
        // Only the button at the shown page's index may be checked; when no page is resumed, i is
        // -1 and all must be unchecked.
        for (int k = 0; k < 4; k++) assertEquals(k == i, ((RadioButton) main.findViewById(BUTTONS[k])).isChecked());
    }

    private static int shown(MainActivity main) {
        int shown = -1;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // A fragment counts only when resumed, since other page fragments may exist without
            // being resumed. A second match fails the assertion, because exactly one page may be
            // shown.
            if (f.isResumed() && PAGES.contains(f.getClass())) {
                assertEquals(-1, shown);
                shown = PAGES.indexOf(f.getClass());
            }
        }
        return shown;
    }
}
