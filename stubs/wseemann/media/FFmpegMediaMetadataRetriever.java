// Stand-in for FFmpegMediaMetadataRetriever: reads width, height and rotation with the machine's ffprobe; a tag the file lacks reads as null.
package wseemann.media;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class FFmpegMediaMetadataRetriever {
    private final Map<String, String> meta = new HashMap<>();

    public void setDataSource(String path) {
        meta.clear();
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error",
                    "-select_streams", "v:0", "-show_entries",
                    "stream=width,height:stream_tags=rotate:stream_side_data=rotation",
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
                    meta.put("rotate", kv[1]);
                } else if (kv[0].equals("rotation")) {
                    // ffprobe gives the counter-clockwise angle; the key holds the clockwise one.
                    long r = Math.round(Double.parseDouble(kv[1]));
                    meta.put("rotate", String.valueOf(((-r % 360) + 360) % 360));
                }
            }
            p.waitFor();
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Only video_width, video_height and rotate are filled, so any other key gives null here,
     * while the library reads it from the file.
     */
    public String extractMetadata(String key) {
        return meta.get(key);
    }

    public void release() {
        meta.clear();
    }
}
