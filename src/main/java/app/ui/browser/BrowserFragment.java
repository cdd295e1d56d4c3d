package app.ui.browser;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import app.ui.BaseFragment;
import selreria.downvids.R;

/**
 * The browser, added without a view: its pages are DownloadItems in R.id.main_content, the top one
 * last.
 */
public class BrowserFragment extends BaseFragment {
    public FragmentManager fragmentManager;
    /**
     * Pages are kept in stacking order. The last one is the top page, the one that is shown and
     * handed Back.
     */
    public List<DownloadItem> downloadItems = new ArrayList<>();
    public BrowserPresenter presenter = new BrowserPresenter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentManager = getMainActivity().getSupportFragmentManager();
    }

    /**
     * Shows url in the top page, opening a page when none is open.
     */
    public void loadUrl(String url) {
        // A page is only created when none is open. Later calls load into the top page rather than
        // stacking a new one.
        if (downloadItems.isEmpty()) {
            DownloadItem page = new DownloadItem();
            downloadItems.add(page);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.main_content, page);
            transaction.commit();
            // The commit runs later, so the page's view does not exist yet. DownloadItem.loadUrl
            // keeps the address for onCreateView.
            getMainActivity().setBackListener(page);
        }
        downloadItems.get(downloadItems.size() - 1).loadUrl(url);
    }

    /**
     * Hiding keeps the pages and their WebViews, so their state survives a tab switch.
     */
    public void hideBrowser() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (DownloadItem page : downloadItems) transaction.hide(page);
        transaction.commit();
    }

    /**
     * Shows the pages and hands the back listener slot to the top one, or clears it.
     */
    public void showBrowser() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (DownloadItem page : downloadItems) transaction.show(page);
        transaction.commit();
        // With no page open the slot is cleared, so Back goes to the activity's own handling.
        getMainActivity().setBackListener(downloadItems.isEmpty() ? null : downloadItems.get(downloadItems.size() - 1));
    }

    public void pauseBrowser() {
        // Pages whose view is not made yet have no WebView and are skipped. resetBrowser below
        // pairs with this.
        for (DownloadItem page : downloadItems) if (page.webView != null) page.webView.onPause();
    }

    public void resetBrowser() {
        for (DownloadItem page : downloadItems) if (page.webView != null) page.webView.onResume();
    }
}
