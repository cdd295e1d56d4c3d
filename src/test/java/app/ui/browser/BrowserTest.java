/*
 * Drives MainActivity under Robolectric to test the browser from the user's side: the search bar
 * and its cancel button, site tiles, Back, the home button, a link given at start, tab switches
 * and the ad blocker. top and shownUrl first idle the main looper, so committed fragment
 * transactions have run and the top page has its WebView. They then read the last address the
 * shadow WebView loaded. The back listener slot is checked through VDApp after each change.
 */
package app.ui.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static selreria.downvids.AppTest.idle;
import static selreria.downvids.AppTest.start;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Proxy;

import selreria.downvids.MainActivity;
import selreria.downvids.R;
import selreria.downvids.VDApp;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    /** The top page, once its view is made. */
    static DownloadItem top(MainActivity activity) {
        // Fragment transactions are committed asynchronously, so the page's WebView exists only
        // after the main looper has run them.
        idle();
        return activity.getBrowser().downloadItems.get(activity.getBrowser().downloadItems.size() - 1);
    }

    static String shownUrl(MainActivity activity) {
        return shadowOf(top(activity).webView).getLastLoadedUrl();
    }

    @Test
    public void searchBarOpensAddressesAndSearchesInAPage() {
        MainActivity activity = start(null);
        // Text made only of spaces counts as empty, so the cancel button stays hidden.
        activity.searchBar.setText("   ");
        assertEquals(View.GONE, activity.searchCancelButton.getVisibility());
        activity.searchBar.setText("cats");
        assertEquals(View.VISIBLE, activity.searchCancelButton.getVisibility());
        activity.searchCancelButton.performClick();
        assertEquals("", activity.searchBar.getText().toString());

        activity.searchBar.setText("example.com");
        activity.searchButton.performClick();
        assertEquals("http://example.com", shownUrl(activity));
        activity.searchBar.setText("cats");
        activity.searchBar.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("https://google.com/search?q=cats", shownUrl(activity));
        // Both loads went to the same top page, so the browser still holds only one.
        assertEquals(1, activity.getBrowser().downloadItems.size());
        assertTrue(top(activity).isAdded());
    }

    @Test
    public void siteTileOpensItsSite() {
        MainActivity activity = start(null);
        RecyclerView sites = activity.findViewById(R.id.rvVideoSitesList);
        // Position 1 is the second entry of the site arrays.
        sites.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("https://m.facebook.com", shownUrl(activity));
    }

    @Test
    public void backGoesBackInThePageThenClosesItThenPrompts() {
        MainActivity activity = start(null);
        activity.getBrowser().loadUrl("https://vimeo.com");
        DownloadItem page = top(activity);
        // Two history entries let the first Back go back in the page instead of closing it.
        shadowOf(page.webView).pushEntryToHistory("https://vimeo.com");
        shadowOf(page.webView).pushEntryToHistory("https://vimeo.com/1");
        assertSame(page, VDApp.instance.getBackListener());
        activity.onBackPressed();
        assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
        assertTrue(page.isAdded());
        activity.onBackPressed();
        // Closing the page commits a transaction, so the looper must run before isAdded turns
        // false.
        idle();
        assertFalse(page.isAdded());
        assertTrue(activity.getBrowser().downloadItems.isEmpty());
        assertNull(VDApp.instance.getBackListener());
        // With no page open and no listener set, Back falls through to the exit prompt.
        activity.onBackPressed();
        assertEquals("Are you sure you want to exit?", shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void homeButtonClosesAllPages() {
        MainActivity activity = start(null);
        activity.searchBar.setText("cats");
        activity.searchButton.performClick();
        DownloadItem page = top(activity);
        // Hiding the toolbar first shows that the home button brings it back.
        activity.hideToolbar();
        activity.findViewById(R.id.btn_home).performClick();
        idle();
        assertFalse(page.isAdded());
        assertTrue(activity.getBrowser().downloadItems.isEmpty());
        assertEquals("", activity.searchBar.getText().toString());
        assertEquals(View.VISIBLE, activity.toolbar.getVisibility());
        assertNull(VDApp.instance.getBackListener());
    }

    @Test
    public void linkGivenAtStartOpensOnce() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://vimeo.com/76979871"))).setup();
        MainActivity activity = controller.get();
        assertEquals("https://vimeo.com/76979871", shownUrl(activity));
        activity.getBrowser().loadUrl("https://vimeo.com/channels");
        // Taking the activity through stop and restart must not load the start link again over the
        // page opened since.
        controller.pause().stop().restart().start().resume();
        assertEquals("https://vimeo.com/channels", shownUrl(activity));
    }

    @Test
    public void otherTabsHideAndPauseThePage() {
        MainActivity activity = start(null);
        activity.getBrowser().loadUrl("https://vimeo.com");
        DownloadItem page = top(activity);
        activity.bottomNav.setSelectedItemId(R.id.navigation_downloads);
        idle();
        assertTrue(page.isHidden());
        // Leaving Home pauses the WebView and must not resume it.
        assertTrue(shadowOf(page.webView).wasOnPauseCalled());
        assertFalse(shadowOf(page.webView).wasOnResumeCalled());
        activity.bottomNav.setSelectedItemId(R.id.navigation_home);
        idle();
        assertFalse(page.isHidden());
        assertTrue(shadowOf(page.webView).wasOnResumeCalled());
        // Coming back to Home runs showBrowser, which hands the back slot to the page again.
        assertSame(page, VDApp.instance.getBackListener());
    }

    static WebResourceResponse request(DownloadItem page, String url) {
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(BrowserTest.class.getClassLoader(),
                new Class[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
        return shadowOf(page.webView).getWebViewClient().shouldInterceptRequest(page.webView, request);
    }

    @Test
    public void adBlockerEmptiesRequestsToAdHosts() throws Exception {
        MainActivity activity = start(null);
        activity.getBrowser().loadUrl("https://vimeo.com");
        DownloadItem page = top(activity);
        WebResourceResponse blocked = request(page, "https://securepubads.g.doubleclick.net/tag/js/gpt.js");
        assertNotNull(blocked);
        // A read that returns -1 at once shows that the blocked response body is empty.
        assertEquals(-1, blocked.getData().read());
        assertNull(request(page, "https://vimeo.com/video.mp4"));
        // Turning the setting off in the settings preferences lets the same ad request through on
        // the same page, without reloading it.
        activity.getSharedPreferences("settings", 0).edit().putBoolean(activity.getString(R.string.adBlockON), false).commit();
        assertNull(request(page, "https://securepubads.g.doubleclick.net/tag/js/gpt.js"));
    }
}
