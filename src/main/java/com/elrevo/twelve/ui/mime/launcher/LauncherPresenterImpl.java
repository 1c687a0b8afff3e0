/*
 * Presenter for the launch screen, whose prepareLaunch goes straight to the main screen through
 * the view without doing any other work.
 */
package com.elrevo.twelve.ui.mime.launcher;

import com.viterbi.common.base.BasePresenterImpl;

public class LauncherPresenterImpl extends BasePresenterImpl<LauncherView> implements LauncherPresenter {
    public LauncherPresenterImpl(LauncherView view) {
        super(view);
    }

    @Override
    public void prepareLaunch() {
        view.toMain();
    }
}
