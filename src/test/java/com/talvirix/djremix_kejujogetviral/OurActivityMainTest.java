/*
 * Robolectric tests that start the app as the system would and drive the launcher through its
 * list, its search box, taps that start playback, and the back key. startApp and idle are shared
 * with ExitActivityTest. logged counts AdServer's log lines, so ad loads and shows can be checked
 * without the real ad SDK. Rows are compared as "title | artist | duration" strings built from the
 * RecyclerView's attached children. Playback runs on ShadowMediaPlayer, whose media info provider
 * fixes each track's length, and the main looper must be idled before prepare, completion and ad
 * callbacks fire.
 */
package com.talvirix.djremix_kejujogetviral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OurActivityMainTest {

    /** Starts the app as the system does: the Application, the startup provider, the launcher. */
    static ActivityController<OurActivityMain> startApp() {
        // Runs the androidx startup provider under the app's authority, as the manifest would at
        // process start, so the initializers registered with it run before the launcher is
        // created.
        Robolectric.setupContentProvider(InitializationProvider.class,
                "com.talvirix.djremix_kejujogetviral.androidx-startup");
        // setup() drives create, start, resume and makes the window visible, so the RecyclerView
        // lays out its rows before the test reads them.
        return Robolectric.buildActivity(OurActivityMain.class).setup();
    }

    static void idle(long millis) {
        // Advances the paused main looper's clock by millis and runs every task due by then;
        // idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** How often the ad stand-in logged this load or show. */
    static long logged(String message) {
        // Counts exact matches, so "show InterstitialAd" counts interstitial shows only; the count
        // includes everything logged so far in the test.
        return ShadowLog.getLogsForTag("AdServer").stream().filter(item -> item.msg.equals(message)).count();
    }

    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Reads only the children attached to the RecyclerView, in screen order, not the adapter's
        // full data.
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            rows.add(((TextView) item.findViewById(R.id.textTitle)).getText() + " | "
                    + ((TextView) item.findViewById(R.id.textArtist)).getText() + " | "
                    + ((TextView) item.findViewById(R.id.textDuration)).getText());
        }
        return rows;
    }

    private static boolean showsEqualizer(View item) {
        EqualizerView equalizer = item.findViewById(R.id.equalizer_view);
        // An equalizer counts as shown only when it is both visible and animating.
        boolean equalizerShown = equalizer.getVisibility() == View.VISIBLE && equalizer.isAnimating();
        // Checked on every call: the cover card is hidden exactly when the equalizer shows, so a
        // row never shows both or neither.
        assertEquals(equalizerShown, item.findViewById(R.id.image_card).getVisibility() != View.VISIBLE);
        return equalizerShown;
    }

    @Test
    public void startShowsTrackList() throws InterruptedException {
        RecyclerView list = startApp().get().findViewById(R.id.recyclerView);
        // Glide decodes the covers on its own threads and hands them to the main looper.
        for (int wait = 0; wait < 250 && ((ImageView) list.getChildAt(2).findViewById(R.id.imagePlay)).getDrawable() == null; wait++) {
            // Up to 250 rounds of 20 ms real sleep plus 20 ms of looper time, about 5 s in all;
            // the loop stops as soon as the third row's cover is set.
            Thread.sleep(20);
            idle(20);
        }
        // Prints the rows to the test output for inspection; the assertion below does the
        // checking.
        for (String row : rows(list)) System.out.println(row);

        // Durations render as mm:ss, and 03:35 matches parseDuration(215000L).
        assertEquals(List.of("DJ Keju Joget Viral | DJ Remix | 03:35",
                "DJ Goyang Santai Full Bass | DJ Remix | 03:07",
                "DJ Malam Minggu Slow | DJ Kentrung | 04:03"), rows(list));
        // No track plays at start, so every row shows its cover and no equalizer.
        for (int i = 0; i < 3; i++) {
            assertFalse(showsEqualizer(list.getChildAt(i)));
            assertNotNull(((ImageView) list.getChildAt(i).findViewById(R.id.imagePlay)).getDrawable());
        }
    }

    @Test
    public void tapPlaysTrackAndItsRowShowsEqualizer() {
        // Every data source reports 215000 ms with no preparation delay, so prepareAsync succeeds
        // offline and completion comes at a known time.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(215000, 0));
        OurActivityMain activity = startApp().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        // The tap goes through the adapter to OurActivityMain.onClick with position 0.
        list.getChildAt(0).performClick();
        // Lets the player's prepare and the posted interstitial load complete.
        idle(100);
        assertTrue(showsEqualizer(list.getChildAt(0)));
        assertFalse(showsEqualizer(list.getChildAt(1)));
        // The count is recorded rather than fixed at 1, so the later check tests only that no
        // further show happens.
        long shown = logged("show InterstitialAd");
        assertTrue(shown > 0);
        // A search that keeps every row redraws the playing one, which shows no further ad.
        ((EditText) activity.findViewById(R.id.search)).setText("DJ");
        idle(100);
        assertTrue(showsEqualizer(list.getChildAt(0)));
        assertEquals(shown, logged("show InterstitialAd"));

        // Another track stops the first; a track that completes shows its cover again.
        list.getChildAt(1).performClick();
        // The first track's row goes back to its cover, and the second row now shows the
        // equalizer.
        idle(100);
        assertFalse(showsEqualizer(list.getChildAt(0)));
        assertTrue(showsEqualizer(list.getChildAt(1)));
        // 216000 ms passes the 215000 ms track length, so completion fires and the row shows its
        // cover again.
        idle(216000);
        assertFalse(showsEqualizer(list.getChildAt(1)));
    }

    @Test
    public void searchKeepsTracksWhoseTitleHoldsTheWord() {
        OurActivityMain activity = startApp().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        EditText search = activity.findViewById(R.id.search);

        // Mixed case still matches "DJ Malam Minggu Slow", so matching ignores case.
        search.setText("mALam");
        idle(100);
        assertEquals(List.of("DJ Malam Minggu Slow | DJ Kentrung | 04:03"), rows(list));
        // Every track's url holds this word, no title does.
        search.setText("example");
        idle(100);
        // No row is left, which shows that urls are not searched.
        assertEquals(0, list.getChildCount());
        // An empty query brings back all three tracks.
        search.setText("");
        idle(100);
        assertEquals(3, list.getChildCount());
    }

    @Test
    public void backShowsExitPromptAndNoReturnsToList() {
        OurActivityMain activity = startApp().get();
        // Called directly, as a back key press would be.
        activity.onBackPressed();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), intent.getComponent().getClassName());

        // The started Intent is replayed into a real ExitActivity to check the prompt it shows.
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, intent).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.id_exit_neg_btn).performClick();
        idle(0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(exit.isFinishing());
        // The launcher is not finishing, so no brings the user back to the list.
        assertFalse(activity.isFinishing());
    }
}
