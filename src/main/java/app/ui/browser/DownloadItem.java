/*
 * Holds one browser page as a fragment whose view is a WebView built in code. The page records
 * each finished address through the browser's presenter and hands WebView downloads to it. While
 * ad blocking is on, it answers requests to listed ad hosts with an empty body. An address set
 * before the view exists is kept in url and loaded when the view is made. Back steps back in the
 * page's history, then removes the page from the browser's list and its fragment manager, and lets
 * showBrowser pass the back slot on.
 */
package app.ui.browser;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentTransaction;

import java.io.ByteArrayInputStream;

import app.ui.BaseFragment;
import selreria.downvids.MainActivity;
import selreria.downvids.R;
import selreria.downvids.VDApp;

/**
 * One browser page: an opaque WebView in which links open. While shown it takes Back, which goes
 * back in the page and, with no page to go back to, closes it.
 */
public class DownloadItem extends BaseFragment implements MainActivity.BackListener {
    public String url;
    public WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final BrowserPresenter presenter = getMainActivity().getBrowser().presenter;
        final SharedPreferences prefs = VDApp.instance.prefs;
        final String adBlockKey = getString(R.string.adBlockON);
        final String[] adHosts = getResources().getStringArray(R.array.ad_hosts);
        webView = new WebView(inflater.getContext());
        webView.setBackgroundColor(Color.WHITE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                presenter.recordHistory(url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String host = request.getUrl().getHost();
                // Blocking defaults to on when the setting was never written. A host matches an ad
                // host exactly or as a subdomain: with ad host ads.example, both ads.example and
                // x.ads.example are emptied, but badads.example is not, because of the leading
                // dot.
                if (host != null && prefs.getBoolean(adBlockKey, true)) {
                    for (String adHost : adHosts) {
                        if (host.equals(adHost) || host.endsWith("." + adHost))
                            return new WebResourceResponse("text/plain", "UTF-8", new ByteArrayInputStream(new byte[0]));
                    }
                }
                // Returning null lets the WebView load the request normally.
                return null;
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                presenter.download(url);
            }
        });
        webView.loadUrl(url);
        return webView;
    }

    public void loadUrl(String url) {
        this.url = url;
        if (webView != null) webView.loadUrl(url);
    }

    @Override
    public void onBackAction() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        BrowserFragment browser = getMainActivity().getBrowser();
        // The page must leave downloadItems before showBrowser runs, so the slot goes to the page
        // below it or is cleared when none is left.
        browser.downloadItems.remove(this);
        FragmentTransaction transaction = browser.fragmentManager.beginTransaction();
        transaction.remove(this);
        transaction.commit();
        browser.showBrowser();
    }
}
