package com.benkkstudio.bsmusic;

import android.media.MediaPlayer;
import android.media.session.PlaybackState;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Replacement for the bsmusic library's player, not the library itself: a play queue, and one
 * track at a time played from its url with MediaPlayer. The track's play state is PLAYING once it
 * plays and STOPPED when it completes, fails or another track starts; onChange runs after each.
 */
public class MusicPlayer {
    private final ArrayList<ModelMusic> arrayList = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private ModelMusic playing;

    public ArrayList<ModelMusic> getArrayList() {
        return arrayList;
    }

    public void play(final ModelMusic music, final Runnable onChange) {
        stop(onChange);
        playing = music;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            music.setPlayState(PlaybackState.STATE_PLAYING);
            onChange.run();
        });
        mediaPlayer.setOnCompletionListener(mp -> stop(onChange));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            stop(onChange);
            return true;
        });
        try {
            mediaPlayer.setDataSource(music.getMusicUrl());
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            stop(onChange);
        }
    }

    private void stop(Runnable onChange) {
        if (mediaPlayer == null) return;
        mediaPlayer.release();
        mediaPlayer = null;
        playing.setPlayState(PlaybackState.STATE_STOPPED);
        onChange.run();
    }
}
