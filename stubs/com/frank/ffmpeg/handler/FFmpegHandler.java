// Stand-in for FFmpegAndroid's FFmpegHandler: runs the machine's ffmpeg binary and reports to the listener.
package com.frank.ffmpeg.handler;

import android.os.Handler;

import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegHandler {
    private static final Pattern TIME = Pattern.compile("(Duration: |time=)(\\d+):(\\d+):([\\d.]+)");
    private volatile Process process;

    /**
     * The handler argument is ignored in this stub; FFmpegAndroid's FFmpegHandler keeps it and
     * posts begin, progress and finish messages to it from its asynchronous command runs.
     */
    public FFmpegHandler(Handler handler) {
    }

    // Blocks the calling thread until ffmpeg exits; progress is in percent, duration in ms.
    public void executeSync(String[] cmd, OnHandleListener listener) {
        listener.onBegin();
        int result = -1;
        String last = "";
        try {
            process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            process.getOutputStream().close();
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            long duration = 0;
            String line;
            while ((line = in.readLine()) != null) {
                Matcher m = TIME.matcher(line);
                if (m.find()) {
                    long ms = (Long.parseLong(m.group(2)) * 3600 + Long.parseLong(m.group(3)) * 60) * 1000
                            + Math.round(Double.parseDouble(m.group(4)) * 1000);
                    if (m.group(1).startsWith("D")) {
                        duration = duration == 0 ? ms : duration;
                    } else if (duration > 0) {
                        listener.onProgress((int) Math.min(100, ms * 100 / duration), (int) duration);
                    }
                }
                listener.onMsg(line);
                last = line;
            }
            result = process.waitFor();
        } catch (Exception e) {
            last = e.toString();
        }
        listener.onEnd(result, last);
    }

    public void cancel() {
        if (process != null) {
            process.destroy();
        }
    }
}
