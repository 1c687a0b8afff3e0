/*
 * Tests the personal tab, reached by clicking its label after an agreed start. One test turns the
 * personalised-ads switch off and checks that a fresh start still shows it off. The other clicks
 * each row by its text and checks the screen or dialog it opens, reusing the intent checks from
 * AgreementTest.
 */
package com.elrevo.twelve;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Switch;

import com.elrevo.twelve.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import wmkk.wmsj.zyhdwdx.R;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    @Test
    public void personalisedAdsSwitchIsStoredAndKeptOverARestart() throws Exception {
        MainActivity main = mine();
        Switch st = main.findViewById(R.id.st_gxh);
        // The switch starts on. One click turns it off, and the second mine call builds a new
        // MainActivity that must show the stored off state.
        assertTrue(st.isChecked());
        st.performClick();
        assertFalse(((Switch) mine().findViewById(R.id.st_gxh)).isChecked());
    }

    @Test
    public void rowsOpenDocumentsAboutFeedbackAndPrivacySettings() throws Exception {
        MainActivity main = mine();
        View root = main.getWindow().getDecorView();
        Screen.click(root, "用户协议");
        // doc consumes the started intent, so each row's check sees only the activity that row
        // started.
        AgreementTest.doc(main, AgreementTest.TERMS);
        Screen.click(root, "隐私政策");
        AgreementTest.doc(main, AgreementTest.PRIVACY);
        Screen.click(root, "关于我们");
        AgreementTest.open(main, AboutActivity.class);
        Screen.click(root, "意见反馈");
        AgreementTest.open(main, FeedbackActivity.class);
        Screen.click(root, "隐私设置");
        // This row opens a dialog inside the same activity rather than a new screen.
        assertEquals("隐私设置", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    private static MainActivity mine() throws Exception {
        MainActivity main = AgreementTest.startAgreed();
        Screen.click(main.getWindow().getDecorView(), "我的");
        shadowOf(getMainLooper()).idle();
        return main;
    }
}
