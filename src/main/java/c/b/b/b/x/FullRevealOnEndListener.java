/*
 * Ends a circular reveal fully open: when the animation ends it reads the widget's reveal info,
 * sets its radius to the largest float and writes it back, so the whole widget shows whatever
 * radius the animation stopped at.
 */
package c.b.b.b.x;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.FabTransformationBehavior;

public class FullRevealOnEndListener extends AnimatorListenerAdapter {
    public final com.google.android.material.circularreveal.CircularRevealWidget revealWidget;

    public FullRevealOnEndListener(FabTransformationBehavior behaviour, com.google.android.material.circularreveal.CircularRevealWidget revealWidget) {
        this.revealWidget = revealWidget;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo revealInfo = this.revealWidget.getRevealInfo();
        revealInfo.radius = Float.MAX_VALUE;
        this.revealWidget.setRevealInfo(revealInfo);
    }
}
