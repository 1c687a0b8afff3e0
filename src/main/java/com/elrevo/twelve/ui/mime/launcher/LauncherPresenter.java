/*
 * Presenter contract the launch screen calls to begin startup once the agreement is settled.
 */
package com.elrevo.twelve.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

public interface LauncherPresenter extends BasePresenter {
    /**
     * 准备启动页面
     */
    void prepareLaunch();
}
