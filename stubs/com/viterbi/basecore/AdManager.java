// Stand-in for the ad SDK: shows no ads; everything waiting on an ad goes on at once.
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public interface InitCallback {
        void onComplete();
    }

    public interface SplashCallback {
        void onClose();
    }

    public interface OnPassListener {
        void onPass();
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String channel, InitCallback callback) {
        callback.onComplete();
    }

    public void showSplash(Activity activity, ViewGroup container, SplashCallback callback) {
        callback.onClose();
    }

    public boolean isShowing() {
        return false;
    }

    public void showBanner(Activity activity, ViewGroup container) {
    }

    public void onMainCreated(Activity activity) {
    }

    public void attachToActivity(Activity activity) {
    }

    public void onPageResume(Activity activity, AdPosition position) {
    }

    public void runAfterAd(Activity activity, OnPassListener listener) {
        listener.onPass();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    }

    public boolean isPersonalizedEnabled(Context context) {
        return prefs(context).getBoolean("personalized", true);
    }

    public void setPersonalizedEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("personalized", enabled).apply();
    }
}
