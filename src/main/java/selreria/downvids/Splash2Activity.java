/*
 * Shows the activity_splash2 layout while the object held in interstitialAd, set up with the
 * intertial_id string resource, is given a request built from d_2.a_2. Both the a(int) and a()
 * overrides of the second b_2 listener start MainActivity and finish this activity. Whichever of
 * them runs therefore ends the splash.
 */
package selreria.downvids;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import c.b.b.a.a.d_2;
import c.b.b.a.a.h;
import c.b.b.a.a.q.b_2;
import c.b.b.a.a.q.c_2;
import c.b.b.a.f.a.x32;

public class Splash2Activity extends Activity {
    public h interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2);
        c_2 mInitializationListener = new c_2() {
            @Override
            public void a(b_2 initializationStatus) {
            }
        };
        x32.a().a(this, null, mInitializationListener);
        interstitialAd = new h(this);
        interstitialAd.a(getString(R.string.intertial_id));
        d_2 adRequest = new d_2.a_2().a();
        interstitialAd.a.a(adRequest.a);

        // This listener's a() hands interstitialAd.a a fresh request built the same way as the
        // first.
        interstitialAd.a(new c.b.b.a.a.b_2() {
            @Override
            public void a() {
                d_2 adRequest = new d_2.a_2().a();
                interstitialAd.a.a(adRequest.a);
            }
        });
        interstitialAd.a(new c.b.b.a.a.b_2() {
            @Override
            public void a(int errorCode) {
                Intent intentMain = new Intent(Splash2Activity.this, MainActivity.class);
                startActivity(intentMain);
                finish();
            }

            @Override
            public void c() {
            }

            @Override
            public void e() {
            }

            @Override
            public void d() {
                // d() calls b() on interstitialAd.a; c(), e() and I() do nothing.
                interstitialAd.a.b();
            }

            @Override
            public void a() {
                Intent intentMain = new Intent(Splash2Activity.this, MainActivity.class);

                startActivity(intentMain);
                finish();
            }

            @Override
            public void I() {
            }
        });
    }
}
