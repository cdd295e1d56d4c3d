/*
 * Robolectric tests of three screens reached from MainActivity: the History tab, the WhatsApp
 * statuses screen opened from the last site tile, and that screen's storage-permission prompt.
 * Each test starts the activity through AppTest.start, selects a screen, finds its fragment by tag
 * through screen, and checks the list adapter or the empty text. The helpers idle the main looper
 * before reading state, because fragment transactions and page callbacks are posted there and are
 * not applied until it runs. statuses writes two files into the WhatsApp statuses folder before
 * the activity opens, so they exist when the screen is first shown.
 */
package app.ui.history;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static selreria.downvids.AppTest.idle;
import static selreria.downvids.AppTest.start;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import app.ui.browser.DownloadItem;
import selreria.downvids.MainActivity;
import selreria.downvids.R;
import selreria.downvids.download_feature.DownloadManager;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The single permission the WhatsApp screen is expected to request; one test grants it up
     * front, another compares it with the last request.
     */
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Idling first commits any pending fragment transaction; if no fragment has the tag,
     * findFragmentByTag returns null and getView throws a NullPointerException.
     */
    static View screen(MainActivity activity, String tag) {
        idle();
        return activity.fragmentManager.findFragmentByTag(tag).getView();
    }

    /**
     * Back from a tab screen must remove its fragment and return the bottom navigation to the home
     * item, both checked after the looper runs.
     */
    static void backToHome(MainActivity activity, String tag) {
        activity.onBackPressed();
        idle();
        assertNull(activity.fragmentManager.findFragmentByTag(tag));
        assertEquals(R.id.navigation_home, activity.bottomNav.getSelectedItemId());
    }

    @Test
    public void historyListsVisitedPagesNewestFirst() {
        MainActivity activity = start(null);
        activity.bottomNav.setSelectedItemId(R.id.navigation_history);
        assertEquals("No pages visited yet", ((TextView) screen(activity, "History").findViewById(R.id.empty)).getText().toString());
        backToHome(activity, "History");

        activity.getBrowser().loadUrl("https://vimeo.com");
        idle();
        DownloadItem page = activity.getBrowser().downloadItems.get(0);
        // The page-finished callback is called directly on the WebView's client, so two visits are
        // recorded without any network traffic.
        shadowOf(page.webView).getWebViewClient().onPageFinished(page.webView, "https://vimeo.com/");
        shadowOf(page.webView).getWebViewClient().onPageFinished(page.webView, "https://vimeo.com/76979871");
        activity.bottomNav.setSelectedItemId(R.id.navigation_history);
        ListView list = screen(activity, "History").findViewById(R.id.list);
        // Two reported visits give two entries, with the later one, the video page, at position 0.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("https://vimeo.com/76979871", list.getAdapter().getItem(0));
        assertEquals("https://vimeo.com/", list.getAdapter().getItem(1));
        list.performItemClick(null, 1, 1);
        idle();
        assertEquals("https://vimeo.com/", shadowOf(page.webView).getLastLoadedUrl());
        assertEquals(R.id.navigation_home, activity.bottomNav.getSelectedItemId());
        assertNull(activity.fragmentManager.findFragmentByTag("History"));
    }

    static File[] statuses() throws Exception {
        // The folder sits under Robolectric's external storage directory; mkdirs creates it and
        // any parents and simply returns false if it already exists.
        File folder = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        folder.mkdirs();
        File[] files = {new File(folder, "a.jpg"), new File(folder, "b.mp4")};
        // Each file holds the bytes of its own name, so the saved copy can be compared with
        // "b.mp4".getBytes().
        for (File file : files) Files.write(file.toPath(), file.getName().getBytes());
        return files;
    }

    static MainActivity openWhatsapp() {
        MainActivity activity = start(null);
        RecyclerView sites = activity.findViewById(R.id.rvVideoSitesList);
        // The WhatsApp tile is the last item of the site list; findViewHolderForAdapterPosition
        // returns a holder only for an item that is laid out, which start's setup and idle
        // provide.
        sites.findViewHolderForAdapterPosition(sites.getAdapter().getItemCount() - 1).itemView.performClick();
        idle();
        return activity;
    }

    @Test
    public void whatsappTileListsStatusesAndSavesOne() throws Exception {
        statuses();
        // Granting before the activity starts means no permission request is needed; the denied
        // path is covered by the next test.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MainActivity activity = openWhatsapp();
        ListView list = screen(activity, "Whatsapp").findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        // The order of the two files is not asserted, so the position of "b.mp4" is looked up: 0
        // if it is first, otherwise 1.
        int b = list.getAdapter().getItem(0).equals("b.mp4") ? 0 : 1;
        list.performItemClick(null, b, b);
        // No idle runs after the click, so the copy into the downloads folder has to finish during
        // the click itself.
        assertArrayEquals("b.mp4".getBytes(), Files.readAllBytes(new File(DownloadManager.folder(activity), "b.mp4").toPath()));
        backToHome(activity, "Whatsapp");
    }

    @Test
    public void whatsappAsksForStoragePermission() throws Exception {
        statuses();
        MainActivity activity = openWhatsapp();
        assertArrayEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        TextView empty = screen(activity, "Whatsapp").findViewById(R.id.empty);
        // Request code 1 is passed back to the activity; a denial must leave the empty view
        // visible with the explanation text.
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Allow access to storage to see WhatsApp statuses", empty.getText().toString());
        assertEquals(View.VISIBLE, empty.getVisibility());
        // A later grant must fill the list with both files without the screen being reopened.
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        ListView list = screen(activity, "Whatsapp").findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
    }
}
