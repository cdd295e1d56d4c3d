/*
 * Shows an overlay drawable on a circular-reveal widget only while an animation runs. It sets the
 * drawable when the animation starts and sets it to null when the animation ends, so the overlay
 * does not stay on the widget afterwards.
 */
package c.b.b.b.x;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import com.google.android.material.transformation.FabTransformationBehavior;

public class RevealOverlayListener extends AnimatorListenerAdapter {
    public final com.google.android.material.circularreveal.CircularRevealWidget revealWidget;
    public final Drawable overlayDrawable;
    public RevealOverlayListener(FabTransformationBehavior behaviour, com.google.android.material.circularreveal.CircularRevealWidget revealWidget, Drawable overlayDrawable) {
        this.revealWidget = revealWidget;
        this.overlayDrawable = overlayDrawable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.revealWidget.setCircularRevealOverlayDrawable(null);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.revealWidget.setCircularRevealOverlayDrawable(this.overlayDrawable);
    }
}
