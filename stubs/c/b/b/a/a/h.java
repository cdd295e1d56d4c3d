/* Stand-in for the ads SDK, which is not served here: only what the app calls. */
package c.b.b.a.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Interstitial ad: a.a(request) loads it and reports d() on the main looper; a.b() shows it, which
 * here closes at once and reports a().
 */
public class h {
    public final Ad a = new Ad();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String adUnitId;
    public b_2 listener = new b_2();

    public h(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public class Ad {
        public Bundle request;

        public void a(Bundle request) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Ad.this.request = request;
                    listener.d();
                }
            });
        }

        public void b() {
            if (request == null) return;
            request = null;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.a();
                }
            });
        }
    }
}
