// Stand-in for the viterbi base framework: shows the privacy policy or user agreement named in the extras as text.
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

public class UserPrivacyOrAgreementActivity extends Activity {
    public enum DocType { privacy, agreement }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean privacy = DocType.privacy.name().equals(getIntent().getStringExtra("type"));
        String url = getIntent().getStringExtra(privacy ? "app_privacy" : "app_terms");
        TextView text = new TextView(this);
        int p = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(p, p, p, p);
        text.setText("《" + getIntent().getStringExtra("replayAppName") + "》" + (privacy ? "隐私政策" : "用户协议")
                + "\n" + getIntent().getStringExtra("replayCompanyName") + "\n" + url);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
