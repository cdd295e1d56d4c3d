/* Stand-in for the ads SDK, which is not served here: only what the app calls. */
package c.b.b.a.a;

import android.os.Bundle;

/** An ad request; a holds what an interstitial loads. */
public class d_2 {
    public final Bundle a = new Bundle();

    /** Builder of requests. */
    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
