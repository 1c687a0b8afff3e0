// Stand-in for the viterbi base framework: asks Android for permissions and reports whether all were granted.
package com.viterbi.common.utils;

import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicInteger;

public class PermissionHelper {
    public interface PermissionCallback {
        void onResult(boolean isAllow);
    }

    private static final AtomicInteger KEYS = new AtomicInteger();

    // The explanation (title, message) is not shown here: the system's own dialog asks.
    public static void requestPermissions(Fragment fragment, boolean explainFirst, boolean explainAgain, String title, String message,
                                          boolean promptWhenDenied, String deniedPrompt, PermissionCallback callback, String... permissions) {
        requestPermissions(fragment.requireActivity(), explainFirst, explainAgain, title, message, promptWhenDenied, deniedPrompt, callback, permissions);
    }

    public static void requestPermissions(ComponentActivity activity, boolean explainFirst, boolean explainAgain, String title, String message,
                                          boolean promptWhenDenied, String deniedPrompt, PermissionCallback callback, String... permissions) {
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("permissions" + KEYS.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    boolean allow = !result.isEmpty() && !result.containsValue(false);
                    if (!allow && promptWhenDenied) {
                        Toast.makeText(activity, deniedPrompt, Toast.LENGTH_LONG).show();
                    }
                    callback.onResult(allow);
                });
        launcher[0].launch(permissions);
    }
}
