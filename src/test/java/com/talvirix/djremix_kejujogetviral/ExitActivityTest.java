/*
 * Robolectric tests of ExitActivity's prompt. Each test builds the activity, takes the dialog it
 * shows during setup, clicks a button by id, and checks the Intent the activity started or whether
 * it is finishing. The yes test installs a SecurityManager for a single click, so that System.exit
 * becomes an exception the test can catch, and puts the old manager back in finally. The native ad
 * test switches AdServer's no-fill on around a second prompt. idle, taken from
 * OurActivityMainTest, advances the main looper so that posted work such as ad callbacks runs
 * before the checks.
 */
package com.talvirix.djremix_kejujogetviral;

import static com.talvirix.djremix_kejujogetviral.OurActivityMainTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {
    /**
     * Set by startPrompt; click and the assertions read whichever activity the latest call built.
     */
    private ExitActivity exit;

    /**
     * Each call builds a new ExitActivity and replaces the exit field. The prompt is the latest
     * dialog, which the activity shows during setup.
     */
    private Dialog startPrompt() {
        exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Returns the next Intent the activity started, or null if none. Each call takes one Intent
     * off the shadow's queue, so every click must be followed by its own check.
     */
    private Intent click(Dialog prompt, int button) {
        prompt.findViewById(button).performClick();
        return shadowOf(exit).getNextStartedActivity();
    }

    @Test
    public void yesGoesHomeAndEndsApp() {
        Dialog prompt = startPrompt();
        assertEquals("Do you want to exit?",
                ((TextView) prompt.findViewById(R.id.id_exit_message)).getText().toString());

        // Saved so that finally can restore whatever manager was there before.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allowing every permission lets this manager be installed and later replaced, and
            // lets the test run on; only exit is refused. On JVMs that forbid installing a
            // security manager, setSecurityManager throws UnsupportedOperationException.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Turns System.exit(status) into an exception that carries the status, so the
                // click returns instead of ending the test JVM.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            prompt.findViewById(R.id.id_exit_pos_btn).performClick();
            fail("System.exit was not called");
        } catch (SecurityException e) {
            // Status 0: the yes button ends the process normally.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The exception cut the click handler short at System.exit, yet the home Intent is queued
        // and the activity is finishing, so the handler does both before it exits.
        Intent home = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(exit.isFinishing());
    }

    @Test
    public void noAndBackCloseThePromptAndItsActivity() {
        Dialog prompt = startPrompt();
        prompt.findViewById(R.id.id_exit_neg_btn).performClick();
        // Runs the work already due on the main looper; a zero duration advances no time.
        idle(0);
        assertFalse(prompt.isShowing());
        assertTrue(exit.isFinishing());

        // A new activity and prompt, since the first activity is finishing.
        prompt = startPrompt();
        // The dialog's own back press must act as the no button did.
        prompt.onBackPressed();
        idle(0);
        assertFalse(prompt.isShowing());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void shareRateAndMoreAppsOpenTheirLinks() {
        Dialog prompt = startPrompt();

        // Share, rate and more-apps each take their own Intent, in order, from the same activity.
        Intent share = click(prompt, R.id.share_btn);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Download DJ Remix for Whatsapp in : \n"
                        + "https://play.google.com/store/apps/details?id=com.talvirix.djremix_kejujogetviral",
                share.getStringExtra(Intent.EXTRA_TEXT));

        Intent rate = click(prompt, R.id.rate_btn);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.talvirix.djremix_kejujogetviral",
                rate.getDataString());

        Intent more = click(prompt, R.id.more_btn);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // The more-apps link is read from the MORE_APP resource, so the test keeps no copy of it.
        assertEquals(exit.getString(R.string.MORE_APP), more.getDataString());
    }

    @Test
    public void privacyOpensThePolicyUnderItsTitle() {
        Intent intent = click(startPrompt(), R.id.pp_btn);
        // The Intent the privacy button started is fed to a new OurActivityPrivacy, so the title
        // checked below is the one the prompt put in the TITLE extra.
        OurActivityPrivacy privacy = Robolectric.buildActivity(OurActivityPrivacy.class, intent).setup().get();

        // This exact spelling is what the prompt sends as the title.
        assertEquals("Privacy Police", privacy.getSupportActionBar().getTitle().toString());
        // The policy layout's root must be a container whose first child is the text view; these
        // casts fail if that nesting changes.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(privacy.getString(R.string.privacy_policy),
                ((TextView) scroll.getChildAt(0)).getText().toString());
    }

    @Test
    public void nativeAdShowsWhenServedAndStaysHiddenWhenNot() {
        // The template is looked up inside the prompt dialog, not in the activity's own views.
        TemplateView template = startPrompt().findViewById(R.id.my_template1);
        // AdServer answers the load with a post to the main looper, so the template is filled and
        // shown only after this idle.
        idle(0);
        assertEquals(View.VISIBLE, template.getVisibility());
        // Child 0 is TemplateView's headline, filled from the native ad that AdServer serves.
        assertEquals("Test ad", ((TextView) template.getChildAt(0)).getText().toString());

        // noFill is static, so every later load in this JVM fails until it is reset; the finally
        // resets it so that other tests still get ads.
        AdServer.setNoFill(true);
        try {
            template = startPrompt().findViewById(R.id.my_template1);
            idle(0);
            // A failed native load leaves the template GONE, so it takes no space in the prompt.
            assertEquals(View.GONE, template.getVisibility());
        } finally {
            AdServer.setNoFill(false);
        }
    }
}
