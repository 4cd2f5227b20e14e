/*
 * RecyclerView adapter that lists music tracks, showing each track's title, artist, formatted
 * duration and artwork, and swapping the artwork for an animated equalizer while the track is
 * playing or skipping between tracks. It holds two lists: the displayed list, which is the
 * caller's own list object, and a snapshot copied at construction that filter rebuilds from. Row
 * clicks pass the bound position to the listener given through setListener, then request an
 * interstitial ad. Binding a playing track also requests an ad, once per distinct track object.
 */
package com.talvirix.djremix_kejujogetviral.OurAdapter;

import android.app.Activity;
import android.media.session.PlaybackState;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirix.djremix_kejujogetviral.OurInterface.OurRecyclerViewListener;
import com.talvirix.djremix_kejujogetviral.OurUtils.OurAdsHelpers;
import com.talvirix.djremix_kejujogetviral.OurUtils.OurAndretyHelpers;
import com.talvirix.djremix_kejujogetviral.R;
import com.benkkstudio.bsmusic.ModelMusic;
import com.benkkstudio.bsmusic.MusicPlayer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import java.util.ArrayList;
import java.util.Locale;

public class OurAdapterMusic extends RecyclerView.Adapter<OurAdapterMusic.ViewHolder> {
    /**
     * Same object the caller passed in, so filter clears and refills the caller's list as well.
     */
    private ArrayList<ModelMusic> arrayList;
    private MusicPlayer musicPlayer;
    private OurRecyclerViewListener recyclerViewListener;
    private Activity activity;
    private Activity mContext;
    /**
     * Snapshot of the items present at construction; filter always rebuilds from this, so items
     * added to arrayList afterwards are dropped by the next filter call.
     */
    private ArrayList<ModelMusic> dataList;
    /**
     * Last track bound in a playing state, compared by reference rather than by content.
     */
    private ModelMusic interstitialShownFor;


    public void setListener(OurRecyclerViewListener recyclerViewListener) {
        this.recyclerViewListener = recyclerViewListener;
    }

    public OurAdapterMusic(Activity activity, ArrayList<ModelMusic> arrayList) {
        this.arrayList = arrayList;
        this.activity = activity;
        dataList = new ArrayList<ModelMusic>();
        dataList.addAll(arrayList);
        musicPlayer = new MusicPlayer();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.our_item_music_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ModelMusic ourModelMusic = arrayList.get(position);

        holder.textTitle.setText(ourModelMusic.getMusicTitle());
        holder.textArtist.setText(ourModelMusic.getMusicArtist());
        // The duration is converted to a Long before OurAndretyHelpers formats it for display.
        holder.textDuration.setText(OurAndretyHelpers.parseDuration(Long.valueOf(ourModelMusic.getMusicDuration())));
        // These play states hide the equalizer, the next group animates it, others leave the row as is
        switch (ourModelMusic.getPlayState()) {
            case PlaybackState.STATE_NONE:
            case PlaybackState.STATE_STOPPED:
            case PlaybackState.STATE_PAUSED:
            case PlaybackState.STATE_SKIPPING_TO_QUEUE_ITEM:
                holder.equalizer.stopBars();
                holder.equalizer.setVisibility(View.GONE);
                holder.image_card.setVisibility(View.VISIBLE);
                break;

            case PlaybackState.STATE_PLAYING:
            case PlaybackState.STATE_SKIPPING_TO_PREVIOUS:
            case PlaybackState.STATE_SKIPPING_TO_NEXT:
                holder.equalizer.animateBars();
                holder.equalizer.setVisibility(View.VISIBLE);
                holder.image_card.setVisibility(View.GONE);
                // Only the first bind of a newly playing track asks for an ad, not each redraw.
                if (ourModelMusic != interstitialShownFor) OurAdsHelpers.showInterstitial(activity);
                // Updated only in this branch, so pausing and resuming the same track object keeps
                // the reference and shows no new ad on rebind.
                interstitialShownFor = ourModelMusic;
                break;
        }

        // Caches both the original and the resized image on disk, and shows a quarter-size
        // thumbnail until the full image is ready.
        Glide.with(activity)
                .load(ourModelMusic.getMusicImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(0.25f)
                .into(holder.imagePlay);

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position from this row's last bind; if setListener was never called,
                // the listener is null and the click throws a NullPointerException.
                recyclerViewListener.onClick(position);
                OurAdsHelpers.showInterstitial(activity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * An empty keyword restores every item. Any other keyword keeps items whose title contains
     * it, ignoring case in the default locale. A null keyword throws.
     */
    public void filter(String keyword) {
        keyword = keyword.toLowerCase(Locale.getDefault());
        arrayList.clear();
        // For example, the keyword "DJ" becomes "dj" and matches the title "Dj Remix", while an
        // empty keyword copies the whole snapshot back.
        if (keyword.length() == 0) arrayList.addAll(dataList);
        else {
            for (ModelMusic data : dataList) {
                if (data.getMusicTitle().toLowerCase(Locale.getDefault()).contains(keyword)) {
                    arrayList.add(data);
                    // Each matching item is also appended to the player's own list, which is never
                    // cleared here, so repeated searches append duplicates to it.
                    musicPlayer.getArrayList().add(data);
                }
            }
        }
        // Whole-list refresh, because clear-and-refill can change every position.
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CardView image_card;
        ImageView imageOptions;
        ImageView imageView_option;
        LinearLayout linearLayout;
        TextView textTitle,textArtist, textDuration;
        ImageView imagePlay;
        EqualizerView equalizer;
        EqualizerView equalizerr;

         /**
          * Looks up each row view by its id in our_item_music_list.
          */
         ViewHolder(View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.root_View);
            textTitle = itemView.findViewById(R.id.textTitle);
            textArtist = itemView.findViewById(R.id.textArtist);
            textDuration = itemView.findViewById(R.id.textDuration);
            imagePlay = itemView.findViewById(R.id.imagePlay);
            equalizer = itemView.findViewById(R.id.equalizer_view);
             image_card = itemView.findViewById(R.id.image_card);
            equalizerr = itemView.findViewById(R.id.equalizer_vieww);
        }
    }
}
