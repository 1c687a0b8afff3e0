// Stand-in for the video-edit module's VideoEditInfo: one extracted frame of the video.
package com.example.videoedit.model;

public class VideoEditInfo {
}
