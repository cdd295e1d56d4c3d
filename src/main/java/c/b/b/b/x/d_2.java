package c.b.b.b.x;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Declares only the constructor its parent needs; all behavior comes from com.google.android.material.circularreveal.cardview.CircularRevealCardView.
 */
public class d_2 extends com.google.android.material.circularreveal.cardview.CircularRevealCardView {
    public d_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
