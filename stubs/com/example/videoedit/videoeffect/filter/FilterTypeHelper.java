// Stand-in for the video-edit module's FilterTypeHelper: name, thumbnail and the chosen filter.
package com.example.videoedit.videoeffect.filter;

import com.example.videoedit.videoeffect.config.FilterConfig;

public class FilterTypeHelper {
    public static int getFilterNameRes(FilterType type) {
        return type.name;
    }

    public static int getFilterThumbRes(FilterType type) {
        return type.thumb;
    }

    public static FilterType getCurrentFilter() {
        return FilterConfig.getInstance().getFilterType();
    }
}
