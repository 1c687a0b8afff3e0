/*
 * Checks the first launch. The launcher shows an agreement dialog, and agreeing records the
 * agreement, starts the main screen and finishes the launcher. The main screen, built from the
 * started intent, must then show its main page.
 */
package com.elrevo.twelve;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.elrevo.twelve.ui.mime.launcher.LauncherActivity;
import com.elrevo.twelve.ui.mime.main.MainActivity;
import com.viterbi.common.utils.AgreementUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void agreeingLeadsThroughTheSplashToMain() {
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screen.print("LauncherActivity dialog", dialog.getWindow().getDecorView());
        // The button is matched by its exact text, so a change in wording makes Screen.click throw
        // AssertionError.
        Screen.click(dialog, "同意");
        assertTrue(AgreementUtils.isAgreed(launcher.get()));
        Intent next = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.get().isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs the work posted to the main looper, so the main page is laid out before isShown is
        // checked.
        shadowOf(getMainLooper()).idle();
        Screen.print("MainActivity", main.getWindow().getDecorView());
        assertTrue(main.findViewById(wmkk.wmsj.zyhdwdx.R.id.main_page).isShown());
    }
}
