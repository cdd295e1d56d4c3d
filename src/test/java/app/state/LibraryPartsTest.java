/*
 * Tests two library helpers under Robolectric. The first writes an ExtendableSavedState holding a
 * super state and two named bundles to a Parcel and reads it back twice, once through the plain
 * creator and once through the class-loader creator, checking every value. The second runs one
 * animator that carries a per-frame redraw listener and both reveal listeners against a widget
 * built as a dynamic proxy. It checks the overlay and the reveal radius at the start and at the
 * end of the animation.
 */
package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import com.google.android.material.circularreveal.CircularRevealWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;

import c.b.b.b.x.FullRevealOnEndListener;
import c.b.b.b.x.RedrawEachFrameListener;
import c.b.b.b.x.RevealOverlayListener;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    @Test
    public void savedStateComesBackThroughAParcel() {
        Bundle superState = new Bundle();
        superState.putString("scroll", "top");
        ExtendableSavedState state = new ExtendableSavedState(superState);
        Bundle one = new Bundle();
        one.putInt("n", 1);
        Bundle two = new Bundle();
        two.putInt("n", 2);
        state.extendableStates.put("one", one);
        state.extendableStates.put("two", two);
        // A null entry selects the plain createFromParcel; the other entry uses the creator that
        // takes a class loader.
        for (ClassLoader loader : new ClassLoader[]{null, getClass().getClassLoader()}) {
            Parcel parcel = Parcel.obtain();
            state.writeToParcel(parcel, 0);
            // Reading must start from the beginning of the parcel, and writing left the position
            // at its end.
            parcel.setDataPosition(0);
            ExtendableSavedState back = loader == null ? ExtendableSavedState.CREATOR.createFromParcel(parcel)
                    : ((android.os.Parcelable.ClassLoaderCreator<ExtendableSavedState>) ExtendableSavedState.CREATOR).createFromParcel(parcel, loader);
            assertEquals("top", ((Bundle) back.getSuperState()).getString("scroll"));
            assertEquals(2, back.extendableStates.size());
            assertEquals(1, back.extendableStates.get("one").getInt("n"));
            assertEquals(2, back.extendableStates.get("two").getInt("n"));
            parcel.recycle();
        }
    }

    @Test
    public void revealAnimationListeners() {
        final int[] invalidated = {0};
        // Counts invalidate calls instead of drawing, so the per-frame redraw can be checked.
        View view = new View(RuntimeEnvironment.getApplication()) {
            @Override
            public void invalidate() {
                invalidated[0]++;
            }
        };
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(100);
        animator.addUpdateListener(new RedrawEachFrameListener(null, view));

        // Slot 0 holds the current reveal info and slot 1 the overlay drawable; the proxy reads
        // and writes them and returns null for every other call.
        final Object[] widgetState = {new CircularRevealWidget.RevealInfo(1, 2, 3), null};
        CircularRevealWidget widget = (CircularRevealWidget) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{CircularRevealWidget.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getRevealInfo")) return widgetState[0];
                    if (method.getName().equals("setRevealInfo")) widgetState[0] = args[0];
                    if (method.getName().equals("setCircularRevealOverlayDrawable")) widgetState[1] = args[0];
                    return null;
                });
        Drawable overlay = new ColorDrawable();
        animator.addListener(new RevealOverlayListener(null, widget, overlay));
        animator.addListener(new FullRevealOnEndListener(null, widget));

        animator.start();
        // start runs the start listeners at once, so the overlay is already set while the radius
        // is still the initial 3.
        assertSame(overlay, widgetState[1]);
        assertEquals(3, ((CircularRevealWidget.RevealInfo) widgetState[0]).radius, 0);
        // Idling the main looper for 200 ms runs the 100 ms animation past its end, which fires
        // the end listeners.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(widgetState[1]);
        assertEquals(Float.MAX_VALUE, ((CircularRevealWidget.RevealInfo) widgetState[0]).radius, 0);
        // More than two invalidations shows that the redraw ran on several frames.
        assertTrue(invalidated[0] > 2);
    }
}
