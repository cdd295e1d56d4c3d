/*
 * Hosts one BrowserFragment, kept under the tag "BM", and lays the Downloads, History, Whatsapp
 * and Settings screens over it in main_content. Each of these screens has its own tag. The tag
 * lookups decide whether a screen is already open, what to remove, and which branch Back takes.
 * Bottom navigation, the toolbar buttons and the search bar are the entry points. Back presses go
 * first to a listener stored in VDApp. Only when no listener is set does the activity fall through
 * to a rating prompt or an exit prompt.
 */
package selreria.downvids;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.SearchTextWatcher;
import app.ui.SettingsFragment;
import app.ui.SitesAdapter;
import app.ui.ads.AdLoader;
import app.ui.browser.BrowserFragment;
import app.ui.browser.DownloadItem;
import app.ui.downloads.list.DownloadsFragment;
import app.ui.history.HistoryFragment;
import app.ui.whatsapp.WhatsappFragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import c.b.b.a.a.d_2;
import c.b.b.a.f.a.x32;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Iterator;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, TextView.OnEditorActionListener {
    /**
     * Hidden while Settings is open; onBackPressed makes it visible again when Settings is closed.
     */
    public BottomNavigationView bottomNav;
    public LinearLayout toolbar;
    public ImageView searchCancelButton, searchButton;
    public EditText searchBar;
    public BrowserFragment browserFragment;

    /**
     * Data URI of the intent that created the activity. onStart loads it once and then clears it.
     */
    public Uri launchUri;

    public FragmentManager fragmentManager;

    /**
     * Receives every permission result forwarded by onRequestPermissionsResult, so it must be set
     * through setPermissionListener before a request completes.
     */
    public androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback permissionListener;

    public AdLoader adLoader;

    public AdView mAdView;


    /**
     * Home resets and shows the browser and removes all three overlay screens. Downloads and
     * History delegate to the static helpers. Returning true marks the tapped item as selected; an
     * unknown id returns false and the selection stays put.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navigationListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    browserFragment.resetBrowser();
                    browserFragment.showBrowser();
                    hideDownloads();
                    hideHistory();
                    hideWhatsapp();
                    return true;
                case R.id.navigation_downloads:
                    showDownloads(MainActivity.this);
                    return true;
                case R.id.navigation_history:
                    showHistory(MainActivity.this);
                    return true;
            }
            return false;
        }
    };


    /**
     * Removes the other two overlays first, so at most one of Downloads, History and Whatsapp is
     * present. The tag lookup keeps a repeated tap from stacking a second DownloadsFragment. The
     * browser is hidden and paused only when a new fragment is actually added.
     */
    public static void showDownloads(MainActivity mainActivity) {
        mainActivity.hideHistory();
        mainActivity.hideWhatsapp();
        if (mainActivity.fragmentManager.findFragmentByTag("Downloads") == null) {
            mainActivity.browserFragment.hideBrowser();
            mainActivity.browserFragment.pauseBrowser();
            FragmentTransaction transaction = mainActivity.fragmentManager.beginTransaction();
            transaction.add(R.id.main_content, new DownloadsFragment(), "Downloads");
            transaction.commit();
        }
    }

    /**
     * Same pattern as showDownloads, under the "History" tag.
     */
    public static void showHistory(MainActivity mainActivity) {
        mainActivity.hideDownloads();
        mainActivity.hideWhatsapp();
        if (mainActivity.fragmentManager.findFragmentByTag("History") == null) {
            mainActivity.browserFragment.hideBrowser();
            mainActivity.browserFragment.pauseBrowser();
            FragmentTransaction transaction = mainActivity.fragmentManager.beginTransaction();
            transaction.add(R.id.main_content, new HistoryFragment(), "History");
            transaction.commit();
        }
    }


    /**
     * Called from the rating dialog's Maybe Later button after its extra launches have been
     * stored.
     */
    public static void onRatingDismissed(MainActivity mainActivity) {
        mainActivity.getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Called from the exit dialog's YES button.
     */
    public static void onExitConfirmed(MainActivity mainActivity) {
        mainActivity.getOnBackPressedDispatcher().onBackPressed();

    }

    /**
     * Same pattern as showDownloads, under the "Whatsapp" tag.
     */
    public void showWhatsapp() {
        hideDownloads();
        hideHistory();
        if (fragmentManager.findFragmentByTag("Whatsapp") == null) {
            browserFragment.hideBrowser();
            browserFragment.pauseBrowser();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.main_content, new WhatsappFragment(), "Whatsapp");
            transaction.commit();
        }

    }

    @Override
    public void onBackPressed() {
        // With none of the three overlay tags present, the browser is the front screen. Back then
        // goes in turn to Settings, the stored back listener, the rating prompt and finally the
        // exit prompt.
        if (fragmentManager.findFragmentByTag("Downloads") == null && fragmentManager.findFragmentByTag("History") == null && fragmentManager.findFragmentByTag("Whatsapp") == null) {
            // Settings hid bottomNav when it opened, so closing it here restores the bar. The
            // return skips the remaining cases.
            if (fragmentManager.findFragmentByTag("Settings") != null) {
                VDApp.instance.getBackListener().onBackAction();
                browserFragment.showBrowser();
                bottomNav.setVisibility(View.VISIBLE);
                return;
            } else if (VDApp.instance.getBackListener() != null) {
                VDApp.instance.getBackListener().onBackAction();
            } else if (VDApp.instance.shouldShowRating()) {
                final ImageView rImageView = new ImageView(this);
                rImageView.setImageResource(R.drawable.rating);
                // Not cancelable, so the dialog closes only through one of its two buttons.
                new AlertDialog.Builder(this).setMessage("If you enjoy using Video Downloader, please take a moment to rate us.")
                        .setCancelable(false)
                        .setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                rateApp();
                                // Rating now pushes the next prompt out by 4 days and 12 launches,
                                // and then the activity finishes.
                                VDApp.instance.addExtraDays(4);
                                VDApp.instance.addExtraLaunches(12);
                                finish();
                            }
                        }).setNeutralButton("Maybe Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Zero days adds nothing, so only the 5 extra launches delay the next
                        // prompt.
                        VDApp.instance.addExtraDays(0);
                        VDApp.instance.addExtraLaunches(5);
                        onRatingDismissed(MainActivity.this);
                    }

                }).setView(rImageView).create().show();
                return;
            } else {
                // The NO handler is empty: the dialog just closes and the activity stays.
                new AlertDialog.Builder(this).setMessage("Are you sure you want to exit?")
                        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                onExitConfirmed(MainActivity.this);
                            }
                        }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
            }

        } else {
            // An overlay is open. Selecting the home item runs navigationListener's home case,
            // which resets the browser and removes all three overlays.
            VDApp.instance.getBackListener().onBackAction();
            browserFragment.showBrowser();
            bottomNav.setSelectedItemId(R.id.navigation_home);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_home: {
                showToolbar();
                searchBar.getText().clear();
                BrowserFragment browserFragment = getBrowser();
                if (browserFragment.downloadItems.size() > 0) {
                    // Removing through the iterator keeps the loop valid while each DownloadItem
                    // fragment is committed for removal and dropped from the list.
                    Iterator<DownloadItem> it = browserFragment.downloadItems.iterator();
                    while (it.hasNext()) {
                        DownloadItem downloadItem = it.next();
                        FragmentTransaction transaction = browserFragment.fragmentManager.beginTransaction();
                        transaction.remove(downloadItem);
                        transaction.commit();
                        it.remove();
                    }
                }
                // Clears the listener held in VDApp, so the next Back at the browser falls through
                // to the rating or exit prompt.
                browserFragment.getMainActivity().setBackListener(null);
                return;
            }

            case R.id.btn_search_cancel:
                searchBar.getText().clear();
                return;

            case R.id.btn_search:
                String query = searchBar.getText().toString();
                if (Patterns.WEB_URL.matcher(query).matches()) {
                    if (!query.startsWith("http"))
                        query = "http://" + query;
                } else {
                    query = "https://google.com/search?q=" + Uri.encode(query);
                }
                getBrowser().loadUrl(query);
                return;

            case R.id.btn_settings:
                // Unlike the other screens, Settings also hides bottomNav and leaves any open
                // overlay in place.
                if (fragmentManager.findFragmentByTag("Settings") == null) {
                    browserFragment.hideBrowser();
                    browserFragment.pauseBrowser();
                    bottomNav.setVisibility(View.GONE);
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.main_content, new SettingsFragment(), "Settings");
                    transaction.commit();
                }
                return;

            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // no title bar, full screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Window features must be requested before the content view is set, which is why the two
        // window calls come first.
        setContentView(R.layout.activity_main);

        launchUri = getIntent().getData();

        fragmentManager = getSupportFragmentManager();
        browserFragment = (BrowserFragment) getSupportFragmentManager().findFragmentByTag("BM");
        // A new BrowserFragment is built and added under "BM" only when findFragmentByTag("BM") gives null, so
        // the activity keeps a single browser.
        if (browserFragment == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            browserFragment = new BrowserFragment();
            // Container id 0 adds the fragment without placing its view into any container of this
            // layout.
            transaction.add(0, browserFragment, "BM");
            transaction.commit();
        }
        bottomNav = findViewById(R.id.nav_view);
        bottomNav.setOnNavigationItemSelectedListener(navigationListener);
        bottomNav.setItemIconTintList(null);
        toolbar = findViewById(R.id.toolbar);
        searchCancelButton = findViewById(R.id.btn_search_cancel);
        searchCancelButton.setOnClickListener(this);
        searchButton = findViewById(R.id.btn_search);
        searchBar = findViewById(R.id.et_search_bar);
        searchBar.addTextChangedListener(new SearchTextWatcher(this));
        searchBar.setOnEditorActionListener(this);
        searchButton.setOnClickListener(this);
        findViewById(R.id.btn_home).setOnClickListener(this);
        findViewById(R.id.btn_settings).setOnClickListener(this);

        RecyclerView rvVideoSitesList = findViewById(R.id.rvVideoSitesList);
        // The sites grid shows five entries per row.
        rvVideoSitesList.setLayoutManager(new GridLayoutManager(this, 5));
        rvVideoSitesList.setAdapter(new SitesAdapter(this));


        adLoader = new AdLoader();

        c.b.b.a.a.q.c_2 mInitializationListener = new c.b.b.a.a.q.c_2() {
            @Override
            public void a(c.b.b.a.a.q.b_2 initializationStatus) {
            }
        };
        x32.a().a(this, null, mInitializationListener);

        mAdView = findViewById(R.id.main_banner_container);
        d_2 adRequest = new d_2.a_2().a();
        mAdView.a(adRequest);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Applies the same URL-or-search rule as btn_search when the keyboard's Go action fires.
        // Returning false leaves the event unconsumed, so default editor handling still runs.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            String query = searchBar.getText().toString();
            if (Patterns.WEB_URL.matcher(query).matches()) {
                if (!query.startsWith("http"))
                    query = "http://" + query;
            } else {
                query = "https://google.com/search?q=" + Uri.encode(query);
            }
            getBrowser().loadUrl(query);
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // launchUri is cleared once loaded, so a later onStart keeps the page the user went on to.
        if (launchUri != null) {
            browserFragment.loadUrl(launchUri.toString());
            launchUri = null;
        }
        // The presenter is attached again on every start, not only the first.
        browserFragment.presenter.attach(browserFragment.getMainActivity());
    }

    /**
     * The listener lives in VDApp, and onBackPressed reads it through VDApp.instance. Passing null
     * clears it.
     */
    public void setBackListener(BackListener backListener) {
        VDApp.instance.setBackListener(backListener);
    }

    /**
     * Does nothing when no Downloads fragment exists. It does not show the browser again; callers
     * that need it do that themselves.
     */
    public final void hideDownloads() {
        Fragment fragment = fragmentManager.findFragmentByTag("Downloads");
        if (fragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
    }

    public final void hideHistory() {
        Fragment fragment = fragmentManager.findFragmentByTag("History");
        if (fragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
    }

    public final void hideWhatsapp() {
        Fragment fragment = fragmentManager.findFragmentByTag("Whatsapp");
        if (fragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
    }

    public BrowserFragment getBrowser() {
        return browserFragment;
    }

    public void clearBrowser() {
        browserFragment.resetBrowser();
    }

    public void hideToolbar() {
        toolbar.setVisibility(View.GONE);
    }

    public void showToolbar() {
        toolbar.setVisibility(View.VISIBLE);
    }

    public void loadAd() {
        adLoader.loadAd();
    }

    public void setPermissionListener(androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback permissionListener) {
        this.permissionListener = permissionListener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The framework's handling runs first, then the result goes to whatever
        // setPermissionListener last stored.
        permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void rateApp() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(new StringBuilder("market://details?id=").append(getApplicationContext().getPackageName()).toString()));
        // As in Settings: with no store app for market: links, the web store page opens instead.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * onBackAction runs both when an overlay or Settings is being closed and when the browser is
     * in front with a listener set.
     */
    public interface BackListener {
        void onBackAction();
    }


}
