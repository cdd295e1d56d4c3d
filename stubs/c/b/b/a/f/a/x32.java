/* Stand-in for the ads SDK, which is not served here: only what the app calls. */
package c.b.b.a.f.a;

import android.content.Context;

import c.b.b.a.a.q.b_2;
import c.b.b.a.a.q.c_2;

/** The SDK's entry point: initializing reports completion to the listener at once. */
public class x32 {
    private static final x32 INSTANCE = new x32();

    public static x32 a() {
        return INSTANCE;
    }

    public void a(Context context, String appId, c_2 listener) {
        if (listener != null) listener.a(new b_2());
    }
}
