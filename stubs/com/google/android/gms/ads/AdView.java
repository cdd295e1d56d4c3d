/* Stand-in for the ads SDK, which is not served here: only what the app calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import c.b.b.a.a.d_2;

/** The banner: a plain grey strip that says "Ad" once a request is loaded. */
public class AdView extends TextView {
    /**
     * Here a TextView; SDK's is a ViewGroup.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFE0E0E0);
        setTextColor(0xFF424242);
    }

    public void a(d_2 request) {
        setText("Ad");
    }
}
