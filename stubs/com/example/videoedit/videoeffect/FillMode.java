// Stand-in for the video-edit module's FillMode: how the frame fits the output (the output keeps the source size).
package com.example.videoedit.videoeffect;

public enum FillMode {
    PRESERVE_ASPECT_FIT
}
