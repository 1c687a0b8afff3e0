// Stand-in for the viterbi base framework: privacy-settings dialog (withdraw the agreement and leave).
package com.viterbi.common.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.viterbi.common.base.VTBApplication;

public class PrivacySettingHelper {
    private final Activity activity;

    public PrivacySettingHelper(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle("隐私设置")
                .setMessage("撤回对《隐私政策》和《用户协议》的同意后，应用将退出。")
                .setPositiveButton("撤回同意", (d, w) -> {
                    AgreementUtils.setAgreed(activity, false);
                    VTBApplication.getInstance().exit();
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
