/*
 * View callback the launch presenter uses to send the launch screen on to the main page.
 */
package com.elrevo.twelve.ui.mime.launcher;

import com.viterbi.common.base.BaseView;

public interface LauncherView extends BaseView {
    /**
     * 跳转主页
     */
    void toMain();
}
