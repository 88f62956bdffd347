/*
 * Runs each ViewAnimations entry point on three views in a live activity and checks their end
 * state after the main looper is advanced. Where it matters, properties are first moved off their
 * resting values. The assertions then show the animation brought them back, not that they never
 * moved.
 */
package com.android.spc.game.evaluation.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ViewAnimationsTest {

    /**
     * New views are built for every test. setContentView attaches them to the activity's window.
     */
    private View first;
    private View second;
    private View third;

    @Before
    public void attachViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        first = new View(activity);
        second = new View(activity);
        third = new View(activity);
        root.addView(first);
        root.addView(second);
        root.addView(third);
        activity.setContentView(root);
    }

    private static void runAnimations() {
        // Queued animation frames run only when the paused main looper is advanced. Five seconds
        // of simulated time has to cover every duration and delay used here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void animateListInShowsEveryViewInPlaceAndSkipsNulls() {
        // A null among the arguments is skipped without error. Both real views end visible with
        // translationY back at 0.
        ViewAnimations.animateListIn(first, null, second);
        runAnimations();

        for (View view : new View[]{first, second}) {
            assertEquals(View.VISIBLE, view.getVisibility());
            assertEquals(0f, view.getTranslationY(), 0f);
        }
    }

    @Test
    public void slideInsEndInPlace() {
        // Offsets of 99 make a final 0 prove that each slide ran to its end. The left slide also
        // leaves its view visible.
        first.setTranslationY(99);
        second.setTranslationX(99);
        third.setTranslationX(99);
        ViewAnimations.slideInFromBottom(first, 10);
        ViewAnimations.slideInFromRight(second, 10);
        ViewAnimations.slideInFromLeft(third, 10);
        runAnimations();

        assertEquals(0f, first.getTranslationY(), 0f);
        assertEquals(0f, second.getTranslationX(), 0f);
        assertEquals(0f, third.getTranslationX(), 0f);
        assertEquals(View.VISIBLE, third.getVisibility());
    }

    @Test
    public void bounceInAndSquashEndAtFullScaleAndCallTheListener() {
        // The counter is an AtomicInteger so the anonymous listener can increment a captured
        // value. One end per animation gives 2.
        AtomicInteger ends = new AtomicInteger();
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ends.incrementAndGet();
            }
        };
        // Scales start at one half, so ending at 1 proves the animation finished.
        first.setScaleX(0.5f);
        second.setScaleY(0.5f);
        ViewAnimations.bounceIn(first, listener);
        ViewAnimations.squashVertical(second, listener);
        runAnimations();

        assertEquals(1f, first.getScaleX(), 0f);
        assertEquals(1f, first.getScaleY(), 0f);
        assertEquals(1f, second.getScaleY(), 0f);
        assertEquals(2, ends.get());
    }

    @Test
    public void slideOutUpGoesAndPulseFadesOut() {
        // slideOutUp leaves its view GONE, and pulseAndFadeOut ends at alpha 0.
        ViewAnimations.slideOutUp(first, 0);
        ViewAnimations.pulseAndFadeOut(second);
        runAnimations();

        assertEquals(View.GONE, first.getVisibility());
        assertEquals(0f, second.getAlpha(), 0f);
    }
}
