package selreria.downvids.download_feature;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static selreria.downvids.AppTest.idle;
import static selreria.downvids.AppTest.start;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import app.ui.browser.DownloadItem;
import selreria.downvids.MainActivity;
import selreria.downvids.R;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    static final byte[] VIDEO = "not really a video, but bytes all the same".getBytes();

    HttpServer server;
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 asks the system for a free port, read back later through getAddress; a backlog of
        // 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/clip.mp4", exchange -> {
            // The declared length equals the byte count, giving a fixed-length response; close
            // ends the exchange.
            exchange.sendResponseHeaders(200, VIDEO.length);
            exchange.getResponseBody().write(VIDEO);
            exchange.close();
        });
        server.start();
        activity = start(null);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Hands name's link to the page's download listener and runs the service it starts to its end. */
    File download(String name) throws Exception {
        String link = "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
        // A page has to be loaded so that downloadItems has an entry whose WebView carries the
        // download listener.
        activity.getBrowser().loadUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        idle();
        DownloadItem page = activity.getBrowser().downloadItems.get(0);
        // User agent and content disposition are empty; the mime type and the exact content length
        // are passed.
        shadowOf(page.webView).getDownloadListener().onDownloadStart(link, "", "", "video/mp4", VIDEO.length);
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(DownloadManager.class.getName(), started.getComponent().getClassName());
        // The service is created and given one start command with flags 0 and start id 1, as the
        // system would do for the recorded intent.
        DownloadManager service = Robolectric.buildService(DownloadManager.class, started).create().startCommand(0, 1).get();
        // Polls every 10 ms, idling the main looper so posted work runs, until the service calls
        // stopSelf; the 10-second deadline fails the test instead of letting it hang.
        for (long end = System.currentTimeMillis() + 10000; !shadowOf(service).isStoppedBySelf(); Thread.sleep(10)) {
            assertTrue(System.currentTimeMillis() < end);
            idle();
        }
        // The path is returned whether or not the file exists, so the failure test can assert that
        // it is absent.
        return new File(DownloadManager.folder(activity), name);
    }

    @Test
    public void pageDownloadEndsInTheDownloadsFolder() throws Exception {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // commit writes synchronously, so the value is stored before the download starts.
        activity.getSharedPreferences("settings", 0).edit().putBoolean("vibrateON", false).commit();
        assertArrayEquals(VIDEO, Files.readAllBytes(download("clip.mp4").toPath()));
        assertFalse(shadowOf(vibrator).isVibrating());

        activity.getSharedPreferences("settings", 0).edit().putBoolean("vibrateON", true).commit();
        assertArrayEquals(VIDEO, Files.readAllBytes(download("clip.mp4").toPath()));
        assertTrue(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void failingLinkLeavesNoFile() throws Exception {
        // missing.mp4 gets a 404, and after the server stops the connection is refused; neither
        // case may leave a file behind.
        assertFalse(download("missing.mp4").exists());
        server.stop(0);
        assertFalse(download("clip.mp4").exists());
    }

    @Test
    public void downloadsTabListsTheFolderNewestFirst() throws Exception {
        activity.bottomNav.setSelectedItemId(R.id.navigation_downloads);
        idle();
        View screen = activity.fragmentManager.findFragmentByTag("Downloads").getView();
        TextView empty = screen.findViewById(R.id.empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("No downloads yet", empty.getText().toString());
        // Back must close the Downloads screen and select home again, as with the other tab
        // screens.
        activity.onBackPressed();
        idle();
        assertNull(activity.fragmentManager.findFragmentByTag("Downloads"));
        assertEquals(R.id.navigation_home, activity.bottomNav.getSelectedItemId());

        File folder = DownloadManager.folder(activity);
        Files.write(new File(folder, "old.mp4").toPath(), VIDEO);
        // Explicit timestamps of 1,000,000,000,000 and 1,100,000,000,000 ms keep the order
        // independent of how fast the writes run; new.mp4 is later and must be listed first.
        new File(folder, "old.mp4").setLastModified(1000000000000L);
        Files.write(new File(folder, "new.mp4").toPath(), VIDEO);
        new File(folder, "new.mp4").setLastModified(1100000000000L);
        activity.bottomNav.setSelectedItemId(R.id.navigation_downloads);
        idle();
        ListView list = activity.fragmentManager.findFragmentByTag("Downloads").getView().findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("new.mp4", list.getAdapter().getItem(0));
        assertEquals("old.mp4", list.getAdapter().getItem(1));
    }
}
