// Stand-in for the video-edit module's TrimVideoAdapter: collects the extracted frame infos.
package com.example.videoedit.adapter;

import com.example.videoedit.model.VideoEditInfo;

import java.util.ArrayList;
import java.util.List;

public class TrimVideoAdapter {
    private final List<VideoEditInfo> lists = new ArrayList<>();

    public void addItemVideoInfo(VideoEditInfo info) {
        lists.add(info);
    }
}
