// Stand-in for the video-edit module's Mp4Composer: writes the filtered video with the machine's ffmpeg.
package com.example.videoedit.videoeffect.composer;

import com.example.videoedit.videoeffect.FillMode;
import com.example.videoedit.videoeffect.filter.FilterType;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Mp4Composer {
    private final String src;
    private final String dest;
    private FilterType filter = FilterType.NONE;
    private boolean mute;
    private boolean flipH;
    private boolean flipV;
    private Listener listener;
    private final FFmpegHandler ffmpeg = new FFmpegHandler(null);

    public interface Listener {
        void onProgress(double progress);

        void onCompleted();

        void onFailed(Exception exception);
    }

    public Mp4Composer(String srcPath, String destPath) {
        src = srcPath;
        dest = destPath;
    }

    public Mp4Composer fillMode(FillMode fillMode) {
        return this;
    }

    public Mp4Composer filter(FilterType filter) {
        this.filter = filter;
        return this;
    }

    public Mp4Composer mute(boolean mute) {
        this.mute = mute;
        return this;
    }

    public Mp4Composer flipHorizontal(boolean flip) {
        flipH = flip;
        return this;
    }

    public Mp4Composer flipVertical(boolean flip) {
        flipV = flip;
        return this;
    }

    public Mp4Composer listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public Mp4Composer start() {
        List<String> vf = new ArrayList<>();
        if (filter.vf != null) {
            vf.add(filter.vf);
        }
        if (flipH) {
            vf.add("hflip");
        }
        if (flipV) {
            vf.add("vflip");
        }
        final List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-i", src));
        if (vf.isEmpty()) {
            cmd.addAll(Arrays.asList("-c", "copy"));
        } else {
            vf.add("format=yuv420p");
            cmd.addAll(Arrays.asList("-vf", String.join(",", vf)));
        }
        if (mute) {
            cmd.add("-an");
        }
        cmd.add(dest);
        new Thread(() -> ffmpeg.executeSync(cmd.toArray(new String[0]), new OnHandleListener() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onMsg(String msg) {
            }

            @Override
            public void onProgress(int progress, int duration) {
                listener.onProgress(progress / 100.0);
            }

            @Override
            public void onEnd(int resultCode, String resultMsg) {
                if (resultCode == 0) {
                    listener.onCompleted();
                } else {
                    listener.onFailed(new RuntimeException(resultMsg));
                }
            }
        })).start();
        return this;
    }

    public void cancel() {
        ffmpeg.cancel();
    }
}
