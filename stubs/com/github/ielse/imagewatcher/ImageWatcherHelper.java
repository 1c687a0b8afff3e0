// Stand-in for the ImageWatcher library: shows the tapped image large in a full-screen dialog.
package com.github.ielse.imagewatcher;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import java.util.List;

public class ImageWatcherHelper {
    private final Activity activity;
    private final ImageWatcher.Loader loader;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    /**
     * Only the image at initPos is loaded and shown; ImageWatcher lets the user swipe through the
     * whole list.
     */
    public void show(List<Uri> urlList, int initPos) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final ImageView view = new ImageView(activity);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        loader.load(activity, urlList.get(initPos), new ImageWatcher.LoadCallback() {
            @Override
            public void onResourceReady(Drawable resource) {
                view.setImageDrawable(resource);
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                view.setImageDrawable(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                view.setImageDrawable(errorDrawable);
            }
        });
        dialog.show();
    }
}
