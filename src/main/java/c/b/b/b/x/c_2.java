package c.b.b.b.x;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.FabTransformationBehavior;

public class c_2 extends AnimatorListenerAdapter {
    public final c.b.b.b.p.d_2 a;

    public c_2(FabTransformationBehavior behaviour, c.b.b.b.p.d_2 revealWidget) {
        this.a = revealWidget;
    }

    /**
     * Runs only once the animation has ended, after the last frame.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        c.b.b.b.p.d_2.e revealInfo = this.a.getRevealInfo();
        revealInfo.c = Float.MAX_VALUE;
        this.a.setRevealInfo(revealInfo);
    }
}
