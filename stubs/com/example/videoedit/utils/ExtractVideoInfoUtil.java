// Stand-in for the video-edit module's ExtractVideoInfoUtil: opens the video with MediaMetadataRetriever.
package com.example.videoedit.utils;

import android.media.MediaMetadataRetriever;

public class ExtractVideoInfoUtil {
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public ExtractVideoInfoUtil(String path) {
        retriever.setDataSource(path);
    }

    public void release() {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }
}
