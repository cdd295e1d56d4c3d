package c.b.b.b.x;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.transformation.FabTransformationBehavior;

public class a_2 implements ValueAnimator.AnimatorUpdateListener {
    public final View a;

    public a_2(FabTransformationBehavior behaviour, View view) {
        this.a = view;
    }

    /**
     * Forces a redraw on every animation frame so the view shows each intermediate state.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.a.invalidate();
    }
}
