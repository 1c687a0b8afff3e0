// Stand-in for the video-edit module's filter list: each filter with its ffmpeg -vf equivalent, thumbnail and name.
package com.example.videoedit.videoeffect.filter;

import wmkk.wmsj.zyhdwdx.R;

public enum FilterType {
    NONE(null, R.drawable.filter, R.string.filter),
    INVERT("negate", R.drawable.filter_invert, R.string.filter_invert),
    SEPIA("colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131", R.drawable.filter_sepia, R.string.filter_sepia),
    BLACKANDWHITE("hue=s=0,eq=contrast=2", R.drawable.filter_blackandwhite, R.string.filter_blackandwhite),
    TEMPERATURE("colorbalance=rm=.2:gm=.05:bm=-.2", R.drawable.filter_temperature, R.string.filter_temperature),
    OVERLAY("curves=preset=strong_contrast", R.drawable.filter_overlay, R.string.filter_overlay),
    BARRELBLUR("lenscorrection=k1=.3:k2=.05,gblur=sigma=2", R.drawable.filter_barrelblur, R.string.filter_barrelblur),
    POSTERIZE("lutrgb=r=trunc(val/64)*85:g=trunc(val/64)*85:b=trunc(val/64)*85", R.drawable.filter_posterize, R.string.filter_posterize),
    CONTRAST("eq=contrast=1.5", R.drawable.filter_contrast, R.string.filter_contrast),
    GAMMA("eq=gamma=1.6", R.drawable.filter_gamma, R.string.filter_gamma),
    HUE("hue=h=90", R.drawable.filter_hue, R.string.filter_hue),
    CROSSPROCESS("curves=preset=cross_process", R.drawable.filter_crossprocess, R.string.filter_crossprocess),
    GRAYSCALE("hue=s=0", R.drawable.filter_grayscale, R.string.filter_grayscale),
    CGACOLORSPACE("lutrgb=r=trunc(val/128)*255:g=trunc(val/128)*255:b=trunc(val/128)*255", R.drawable.filter_cgacolorspace, R.string.filter_cgacolorspace);

    public final String vf;
    final int thumb;
    final int name;

    FilterType(String vf, int thumb, int name) {
        this.vf = vf;
        this.thumb = thumb;
        this.name = name;
    }
}
