/* Stand-in for GSYVideoPlayer's VideoOptionModel (com.shuyu.gsyvideoplayer), not served on Maven
   Central: part of a plain stand-in for a player. One player option (category, name, value); the
   stand-in plays through android.media.MediaPlayer, so the options are kept but not applied. */
package com.shuyu.gsyvideoplayer.model;

public class VideoOptionModel {
    private final int category;
    private final String name;
    private final int value;

    public VideoOptionModel(int category, String name, int value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }
}
