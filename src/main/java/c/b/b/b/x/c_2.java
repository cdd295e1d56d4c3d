package c.b.b.b.x;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.FabTransformationBehavior;

public class c_2 extends AnimatorListenerAdapter {
    public final com.google.android.material.circularreveal.CircularRevealWidget a;

    public c_2(FabTransformationBehavior behaviour, com.google.android.material.circularreveal.CircularRevealWidget revealWidget) {
        this.a = revealWidget;
    }

    /**
     * Runs only once the animation has ended, after the last frame.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo revealInfo = this.a.getRevealInfo();
        revealInfo.radius = Float.MAX_VALUE;
        this.a.setRevealInfo(revealInfo);
    }
}
