// Stand-in for the viterbi base framework: application that tracks its activities to close them all on exit.
package com.viterbi.common.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class VTBApplication extends Application implements Application.ActivityLifecycleCallbacks {
    private static VTBApplication instance;
    private final List<Activity> activities = new ArrayList<>();

    public VTBApplication() {
        instance = this;
        registerActivityLifecycleCallbacks(this);
    }

    public static VTBApplication getInstance() {
        return instance;
    }

    public void onAgreed() {
    }

    public void exit() {
        for (Activity a : new ArrayList<>(activities)) {
            a.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle b) {
        activities.add(a);
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        activities.remove(a);
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle b) {
    }
}
