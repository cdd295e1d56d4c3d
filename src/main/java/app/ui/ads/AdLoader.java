package app.ui.ads;

import c.b.b.a.a.b_2;
import c.b.b.a.a.d_2;
import c.b.b.a.a.h;

import selreria.downvids.R;
import selreria.downvids.VDApp;

/**
 * Loads an interstitial for the app and shows it as soon as it has loaded.
 */
public class AdLoader {
    public h interstitialAd;

    /**
     * Each call puts a new instance in interstitialAd and sends a new request, using the id from
     * R.string.intertial_id.
     */
    public void loadAd() {
        interstitialAd = new h(VDApp.instance);
        interstitialAd.a(VDApp.instance.getString(R.string.intertial_id));
        interstitialAd.a(new b_2() {
            @Override
            public void d() {
                interstitialAd.a.b();
            }
        });
        d_2 adRequest = new d_2.a_2().a();
        interstitialAd.a.a(adRequest.a);
    }
}
