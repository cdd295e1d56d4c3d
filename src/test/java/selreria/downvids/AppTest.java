/*
 * Shared helpers plus tests of the splash, the settings screen and the Back prompts. start builds
 * MainActivity through its full lifecycle and idles the main looper so that posted fragment work
 * is done; idle and start are also used by the other test classes. nextStarted removes and returns
 * the next recorded started intent, so each call consumes one and the assertions must follow the
 * order of the clicks. The Back test calls start three times and relies on values in the
 * "settings" preferences carrying over between those activities within the one test.
 */
package selreria.downvids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.ui.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /** Starts MainActivity with intent (null: as from the splash), its fragments added. */
    public static MainActivity start(Intent intent) {
        // With a null intent Robolectric supplies a default one; setup runs create, start,
        // postCreate, resume and makes the activity visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void splashShowsTheInterstitialThenStartsMainActivity() {
        Splash2Activity splash = Robolectric.buildActivity(Splash2Activity.class).setup().get();
        // The interstitial's unit id must come from the intertial_id string resource.
        assertEquals(splash.getString(R.string.intertial_id), splash.interstitialAd.adUnitId);
        // Without idling, the splash must already have recorded a start of MainActivity and be
        // finishing.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void settingsScreen() {
        MainActivity activity = start(null);
        // Tapping settings twice must still leave exactly one SettingsFragment, which the count
        // below checks.
        for (int tap = 0; tap < 2; tap++) {
            activity.findViewById(R.id.btn_settings).performClick();
            idle();
        }
        assertEquals(View.GONE, activity.bottomNav.getVisibility());
        SettingsFragment settings = (SettingsFragment) activity.fragmentManager.findFragmentByTag("Settings");
        assertEquals(1, activity.fragmentManager.getFragments().stream().filter(f -> f instanceof SettingsFragment).count());

        SharedPreferences prefs = activity.getSharedPreferences("settings", 0);
        // Parallel arrays: switch i writes preference key i, and each switch must start checked
        // and write false after one click.
        int[] switches = {R.id.vibrateSwitch, R.id.soundSwitch, R.id.adBlockerSwitch};
        String[] keys = {"vibrateON", "soundON", "adBlockON"};
        for (int i = 0; i < 3; i++) {
            Switch s = settings.rootView.findViewById(switches[i]);
            assertTrue(s.isChecked());
            s.performClick();
            assertFalse(prefs.getBoolean(keys[i], true));
        }

        settings.rootView.findViewById(R.id.rateApp).performClick();
        assertEquals("market://details?id=selreria.downvids", nextStarted(activity).getDataString());
        // With checkActivities(true), a start whose intent no activity resolves throws instead of
        // being recorded; the moreApp click must still end in the web store link, and false
        // restores the default.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        settings.rootView.findViewById(R.id.moreApp).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=selreria.downvids", nextStarted(activity).getDataString());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        settings.rootView.findViewById(R.id.shareApp).performClick();
        Intent share = nextStarted(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the share_msg string, a newline, then the web store link.
        assertEquals(activity.getString(R.string.share_msg) + "\nhttps://play.google.com/store/apps/details?id=selreria.downvids",
                share.getStringExtra(Intent.EXTRA_TEXT));
        settings.rootView.findViewById(R.id.privacyPolicy).performClick();
        assertEquals(activity.getString(R.string.privacy_policy_link), nextStarted(activity).getDataString());
        settings.rootView.findViewById(R.id.howToUse).performClick();
        assertEquals(HowtouseActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // Both the on-screen back button and the system Back must close settings and bring the
        // bottom navigation back.
        settings.rootView.findViewById(R.id.btn_settings_back).performClick();
        idle();
        assertNull(activity.fragmentManager.findFragmentByTag("Settings"));
        assertEquals(View.VISIBLE, activity.bottomNav.getVisibility());
        activity.findViewById(R.id.btn_settings).performClick();
        idle();
        activity.onBackPressed();
        idle();
        assertNull(activity.fragmentManager.findFragmentByTag("Settings"));
        assertEquals(View.VISIBLE, activity.bottomNav.getVisibility());
        // No stale listener is left: the next Back reaches the exit prompt.
        activity.onBackPressed();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    static void click(AlertDialog dialog, int button) {
        // Idles after the click so that work posted by the dialog's handler has run before the
        // assertions.
        dialog.getButton(button).performClick();
        idle();
    }

    static AlertDialog backPrompt(MainActivity activity) {
        activity.onBackPressed();
        // The latest dialog shown is read back from ShadowAlertDialog, so this is whichever prompt
        // that Back just displayed.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void backGivesTheExitPromptFirstThenTheRatingPrompt() {
        MainActivity activity = start(null);
        SharedPreferences prefs = activity.getSharedPreferences("settings", 0);
        AlertDialog exit = backPrompt(activity);
        assertEquals("Are you sure you want to exit?", shadowOf(exit).getMessage());
        // NO on the exit prompt must keep the activity running.
        click(exit, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        AlertDialog rating = backPrompt(activity);
        assertEquals("If you enjoy using Video Downloader, please take a moment to rate us.", shadowOf(rating).getMessage());
        // The neutral choice on the rating prompt must store 5 under extra_launches and finish the
        // activity.
        click(rating, AlertDialog.BUTTON_NEUTRAL);
        assertEquals(5, prefs.getLong("extra_launches", 0));
        assertTrue(activity.isFinishing());

        // Launches 3 to 6 stay below 2 + 5, so the exit prompt comes back; 7 rates.
        activity = start(null);
        for (int launch = 3; launch <= 6; launch++) {
            exit = backPrompt(activity);
            assertEquals("Are you sure you want to exit?", shadowOf(exit).getMessage());
            // dismiss closes the prompt without pressing any of its buttons.
            exit.dismiss();
        }
        // YES on the rating prompt must open the market link, store 4 days in milliseconds (4 × 24
        // × 60 × 60 × 1000 = 345,600,000) under extra_days, and raise extra_launches from 5 to 17.
        click(backPrompt(activity), AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=selreria.downvids", nextStarted(activity).getDataString());
        assertEquals(4L * 24 * 60 * 60 * 1000, prefs.getLong("extra_days", 0));
        assertEquals(17, prefs.getLong("extra_launches", 0));
        assertTrue(activity.isFinishing());

        // Launch 8 is below 2 + 17 again: YES on the exit prompt finishes.
        activity = start(null);
        exit = backPrompt(activity);
        assertEquals("Are you sure you want to exit?", shadowOf(exit).getMessage());
        click(exit, AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
