package com.benkkstudio.bsmusic;

/**
 * Replacement for the bsmusic library's track, not the library itself: title, artist, duration in
 * milliseconds as text, image url, audio url, and a play state with PlaybackState's values.
 */
public class ModelMusic {
    private final String musicTitle;
    private final String musicArtist;
    private final String musicDuration;
    private final String musicImage;
    private final String musicUrl;
    private int playState;

    public ModelMusic(String musicTitle, String musicArtist, String musicDuration, String musicImage,
                      String musicUrl) {
        this.musicTitle = musicTitle;
        this.musicArtist = musicArtist;
        this.musicDuration = musicDuration;
        this.musicImage = musicImage;
        this.musicUrl = musicUrl;
    }

    public String getMusicTitle() {
        return musicTitle;
    }

    public String getMusicArtist() {
        return musicArtist;
    }

    public String getMusicDuration() {
        return musicDuration;
    }

    public String getMusicImage() {
        return musicImage;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }
}
