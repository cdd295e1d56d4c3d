/*
 * Runs as a single test that launches the app the way a home-screen launcher would and prints what
 * appears. It resolves the package's launch intent to an activity class and sets up that splash
 * activity, then runs the main looper one task at a time until the splash starts another activity.
 * That next intent is built into a second activity, the looper is idled, and the texts of four
 * known regions are printed through texts, which walks the view tree depth-first.
 */
package selreria.downvids;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The start command, mvn test -Dtest=AppLauncher: starts the app as a launcher would, follows the
 * splash to the activity it starts, and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        System.out.println("Launched " + splash.getLocalClassName() + ": " + texts(splash.getWindow().getDecorView()));
        Intent next = null;
        // Running one task at a time stops at the first task that starts an activity, leaving any
        // later tasks pending.
        while (next == null) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            next = shadowOf(splash).getNextStartedActivity();
        }
        // Robolectric only records the started intent, so the next activity is built and set up
        // here from that intent.
        Activity main = Robolectric.buildActivity(activityClass(next), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Then " + main.getLocalClassName() + (splash.isFinishing() ? ", the splash finished" : ""));
        System.out.println("Toolbar: " + texts(main.findViewById(R.id.toolbar)));
        System.out.println("Site tiles: " + texts(main.findViewById(R.id.rvVideoSitesList)));
        System.out.println("Banner: " + texts(main.findViewById(R.id.main_banner_container)));
        System.out.println("Tabs: " + texts(main.findViewById(R.id.nav_view)));
    }

    static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // The component's class name is loaded by reflection; asSubclass throws ClassCastException
        // if the class is not an Activity.
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    /** The texts, hints and button labels of the shown views under view, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // INVISIBLE and GONE views are skipped along with everything under them.
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Buttons are TextViews, so their labels land here too; an empty TextView reports its
            // hint in parentheses, e.g. a box hinted "Search" gives "(Search)", and a null hint
            // gives "(null)".
            texts.add(text.getText().length() > 0 ? text.getText().toString() : "(" + text.getHint() + ")");
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            texts.add("[" + view.getContentDescription() + "]");
        } else if (view instanceof ViewGroup) {
            // Children are visited in index order, depth-first, so the list follows the order of
            // the layout.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
