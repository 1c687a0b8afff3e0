/*
 * Robolectric tests of the first-start consent dialog, plus the shared helpers that other tests
 * use to start the app past it. The launcher shows the dialog until consent is stored. Its two
 * links each start the document activity with the extras that doc checks, and refusing finishes
 * the launcher and both documents. startAgreed stores consent first, so the launcher starts
 * MainActivity at once, and it returns that activity after the main looper has run its pending
 * work.
 */
package com.elrevo.twelve;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.elrevo.twelve.common.App;
import com.elrevo.twelve.ui.mime.launcher.LauncherActivity;
import com.elrevo.twelve.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.AgreementUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AgreementTest {
    /**
     * Key and value pairs that doc expects in the document activity's extras, with keys at even
     * indexes.
     */
    static final String[] PRIVACY = {"type", "privacy", "channelType", App.channel, "app_privacy", App.privacyUrl};
    static final String[] TERMS = {"type", "agreement", "app_terms", App.termsUrl};

    @Test
    public void linksOpenTheDocumentsAndRefuseExits() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screen.click(dialog, "《隐私政策》");
        Activity privacy = doc(launcher, PRIVACY);
        Screen.click(dialog, "《用户协议》");
        Activity terms = doc(launcher, TERMS);
        Screen.click(dialog, "不同意");
        // Refusing must close the launcher and both document activities started from it, leave
        // consent unstored and start nothing else.
        assertTrue(launcher.isFinishing() && privacy.isFinishing() && terms.isFinishing());
        assertFalse(AgreementUtils.isAgreed(launcher));
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void secondStartGoesStraightToMain() throws Exception {
        assertTrue(startAgreed().findViewById(wmkk.wmsj.zyhdwdx.R.id.main_page).isShown());
    }

    static MainActivity startAgreed() throws Exception {
        // Clears the cached database instance, so this start opens the database again.
        MovieDataTest.resetDb();
        AgreementUtils.setAgreed(RuntimeEnvironment.getApplication(), true);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // With consent stored, the launcher shows no dialog and finishes after starting
        // MainActivity.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(launcher.isFinishing());
        MainActivity main = (MainActivity) open(launcher, MainActivity.class);
        // Runs queued main-thread work before callers inspect the views.
        shadowOf(getMainLooper()).idle();
        return main;
    }

    /**
     * Builds the activity that from last asked to start, after checking its class. Each call
     * consumes one started intent, so repeated calls walk through them in order.
     */
    static Activity open(Activity from, Class<? extends Activity> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static Activity doc(Activity from, String... extras) {
        Activity doc = open(from, UserPrivacyOrAgreementActivity.class);
        Bundle b = doc.getIntent().getExtras();
        // Each pair adds one extra and two more extras hold names, so PRIVACY's six strings mean
        // five extras and TERMS's four mean four.
        assertEquals(extras.length / 2 + 2, b.size());
        for (int i = 0; i < extras.length; i += 2) assertEquals(extras[i + 1], b.getString(extras[i]));
        // The two name extras are checked together as one joined string.
        assertEquals("示例传媒集团微剧吧剧场", b.getString("replayCompanyName") + b.getString("replayAppName"));
        return doc;
    }
}
