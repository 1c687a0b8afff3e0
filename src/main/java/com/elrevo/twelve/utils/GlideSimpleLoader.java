/*
 * Loader for ImageWatcher that loads a Uri with Glide and passes the start, success and failure
 * events to the watcher's callback.
 */
package com.elrevo.twelve.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.ielse.imagewatcher.ImageWatcher;

public class GlideSimpleLoader implements ImageWatcher.Loader {
    @Override
    public void load(Context context, Uri uri, final ImageWatcher.LoadCallback lc) {
        // A CustomTarget has no view of its own, so Glide hands the finished Drawable to this
        // code, which forwards it to ImageWatcher for display.
        Glide.with(context).load(uri).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                lc.onResourceReady(resource);
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                // The placeholder Glide supplies goes to the watcher as soon as loading begins.
                lc.onLoadStarted(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                lc.onLoadFailed(errorDrawable);
            }

            // Clearing is not passed on to the callback.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
