package c.b.b.b.x;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Declares only the constructor its parent needs; all behavior comes from com.google.android.material.circularreveal.cardview.CircularRevealCardView.
 */
public class TransformationChildCard extends com.google.android.material.circularreveal.cardview.CircularRevealCardView {
    /**
     * Layout inflation from XML calls this two-argument constructor.
     */
    public TransformationChildCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
