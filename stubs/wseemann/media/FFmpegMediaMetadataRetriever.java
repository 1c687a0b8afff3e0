// Stand-in for FFmpegMediaMetadataRetriever: reads width, height, rotation and duration with the machine's ffprobe.
package wseemann.media;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class FFmpegMediaMetadataRetriever {
    public static final String METADATA_KEY_VIDEO_WIDTH = "video_width";
    public static final String METADATA_KEY_VIDEO_HEIGHT = "video_height";
    public static final String METADATA_KEY_VIDEO_ROTATION = "rotate";
    public static final String METADATA_KEY_DURATION = "duration";
    private final Map<String, String> meta = new HashMap<>();

    public void setDataSource(String path) {
        meta.clear();
        meta.put(METADATA_KEY_VIDEO_ROTATION, "0");
        try {
            Process p = new ProcessBuilder(System.getProperty("ffprobe.path", "ffprobe"), "-v", "error",
                    "-select_streams", "v:0", "-show_entries",
                    "stream=width,height:stream_tags=rotate:stream_side_data=rotation:format=duration",
                    "-of", "default=noprint_wrappers=1", path).start();
            BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                String[] kv = line.split("=", 2);
                if (kv.length < 2 || kv[1].equals("N/A")) {
                    continue;
                }
                if (kv[0].equals("width") || kv[0].equals("height")) {
                    meta.put("video_" + kv[0], kv[1]);
                } else if (kv[0].equals("TAG:rotate")) {
                    meta.put(METADATA_KEY_VIDEO_ROTATION, kv[1]);
                } else if (kv[0].equals("rotation")) {
                    // ffprobe gives the counter-clockwise angle; the key holds the clockwise one.
                    long r = Math.round(Double.parseDouble(kv[1]));
                    meta.put(METADATA_KEY_VIDEO_ROTATION, String.valueOf(((-r % 360) + 360) % 360));
                } else if (kv[0].equals("duration")) {
                    meta.put(METADATA_KEY_DURATION, String.valueOf(Math.round(Double.parseDouble(kv[1]) * 1000)));
                }
            }
            p.waitFor();
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String extractMetadata(String key) {
        return meta.get(key);
    }

    public void release() {
        meta.clear();
    }
}
