/*
 * Invalidates the given view on every animator update, so it redraws each animation frame. The
 * behaviour argument is accepted but not kept.
 */
package c.b.b.b.x;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.transformation.FabTransformationBehavior;

public class RedrawEachFrameListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public RedrawEachFrameListener(FabTransformationBehavior behaviour, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.view.invalidate();
    }
}
