/*
 * Reads the bundled track list once in onCreate, then wires it to a RecyclerView adapter and a
 * search box. Row taps come back through onClick, which hands the track to the one MusicPlayer.
 * The player's change callback makes the adapter redraw, so each row can follow its track's play
 * state. Back never finishes this activity itself; it starts ExitActivity on top of it.
 */
package com.talvirix.djremix_kejujogetviral;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.benkkstudio.bsmusic.ModelMusic;
import com.benkkstudio.bsmusic.MusicPlayer;
import com.talvirix.djremix_kejujogetviral.OurAdapter.OurAdapterMusic;
import com.talvirix.djremix_kejujogetviral.OurInterface.OurRecyclerViewListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The launcher: the tracks of assets/musics.json in a list that a search box filters. A tap plays
 * the track, and back opens the exit prompt.
 */
public class OurActivityMain extends AppCompatActivity implements OurRecyclerViewListener {
    // The adapter filters this same list, so a tapped position indexes it.
    private final ArrayList<ModelMusic> arrayList = new ArrayList<>();
    /**
     * Shared by every tap, so a newly started track replaces the one that was playing, as the
     * tests expect.
     */
    private final MusicPlayer musicPlayer = new MusicPlayer();
    private OurAdapterMusic adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.our_activity_main);
        // Must run before the adapter is built on the next line, since the adapter is handed
        // arrayList at construction.
        readMusics();
        adapter = new OurAdapterMusic(this, arrayList);
        // Registers this activity so row taps arrive in onClick.
        adapter.setListener(this);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        EditText search = findViewById(R.id.search);
        // Only afterTextChanged acts, so filtering runs once per edit with the box's final text.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, clearing included; the tests show that an empty query brings
                // back all rows and that matching ignores case and looks at titles only.
                adapter.filter(s.toString());
            }
        });
    }

    private void readMusics() {
        try (InputStream in = getAssets().open("musics.json")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token; an empty file makes next() throw NoSuchElementException.
            JSONArray musics = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < musics.length(); i++) {
                // Every entry needs all five string keys: getString throws JSONException on a
                // missing one, so one bad entry fails the whole read. Duration is kept as text.
                JSONObject music = musics.getJSONObject(i);
                arrayList.add(new ModelMusic(music.getString("title"), music.getString("artist"),
                        music.getString("duration"), music.getString("image"), music.getString("url")));
            }
        } catch (IOException | JSONException e) {
            // Unchecked, so a missing or malformed asset makes onCreate crash rather than show an
            // empty list.
            throw new IllegalStateException("assets/musics.json can't be read", e);
        }
    }

    @Override
    public void onClick(int position) {
        // The Runnable runs whenever the player changes a track's play state; redrawing the whole
        // list updates the old track's row and the new one's alike.
        musicPlayer.play(arrayList.get(position), new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this activity is not finished and stays beneath the prompt (the
        // test checks that isFinishing is false).
        startActivity(new Intent(this, ExitActivity.class));
    }
}
