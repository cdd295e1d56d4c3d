package c.b.b.b.x;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import com.google.android.material.transformation.FabTransformationBehavior;

/**
 * Shows the overlay drawable only while the animation runs.
 */
public class b_2 extends AnimatorListenerAdapter {
    public final com.google.android.material.circularreveal.CircularRevealWidget a;
    public final Drawable b;
    public b_2(FabTransformationBehavior behaviour, com.google.android.material.circularreveal.CircularRevealWidget revealWidget, Drawable overlayDrawable) {
        this.a = revealWidget;
        this.b = overlayDrawable;
    }

    /**
     * Cleared at the end so the overlay never stays on after the animation.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        this.a.setCircularRevealOverlayDrawable(null);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.a.setCircularRevealOverlayDrawable(this.b);
    }
}
