/*
 * Static helpers that start property animations on views through ObjectAnimator and AnimatorSet,
 * using slides, scaling and fades. Each call builds fresh animators and starts them at once, so
 * calls hold no shared state except the 30 px start offset used by the bottom and right slide-ins.
 * slideInFromLeft and animateListIn hide their views first, and slideOutUp sets its view to GONE
 * when it finishes. The other methods change only translation, scale or alpha, so the view must
 * already be visible to be seen.
 */
package com.android.spc.game.evaluation.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimations {

    /**
     * Show the given views one after another, each sliding up into place.
     *
     * @param views The views to show.
     */
    public static void animateListIn(View... views) {
        if (views == null) {
            return;
        }
        List<Animator> visibilityAnims = new ArrayList<>();
        List<Animator> transAnims = new ArrayList<>();
        // Each non-null view starts 10 px further down than the one before, so later views travel
        // a little more. Three views start at 30, 40 and 50.
        int offset = 30;
        for (View view : views) {
            if (view != null) {
                // Hides the view before its turn comes, so it does not show at its final place
                // while earlier views are still animating.
                view.setVisibility(View.INVISIBLE);
                visibilityAnims.add(ObjectAnimator.ofInt(view, "visibility", View.INVISIBLE, View.VISIBLE));
                transAnims.add(ObjectAnimator.ofFloat(view, "translationY", offset, 0));
                offset += 10;
            }
        }
        // When every view is null, nothing is built or started.
        if (!visibilityAnims.isEmpty()) {
            AnimatorSet visibilityAnimSet = new AnimatorSet();
            visibilityAnimSet.setInterpolator(new AnticipateOvershootInterpolator());
            visibilityAnimSet.playSequentially(visibilityAnims);
            // A duration set on an AnimatorSet applies to each child, so each view takes 150 ms
            // and n views take n times 150 ms in total.
            visibilityAnimSet.setDuration(150);

            AnimatorSet transAnimSet = new AnimatorSet();
            transAnimSet.setInterpolator(new AnticipateOvershootInterpolator());
            transAnimSet.playSequentially(transAnims);
            transAnimSet.setDuration(150);

            visibilityAnimSet.start();
            // The two sets start together and move in step, so the k-th view appears and slides
            // during the same 150 ms window.
            transAnimSet.start();
        }
    }

    /**
     * Animate the eventView sliding up into place from a small offset below
     *
     * @param eventView the view to animate
     * @param delay     the delay to use
     */
    public static void slideInFromBottom(final View eventView, int delay) {
        AnimatorSet set = new AnimatorSet();
        // Moves from 30 px below to the view's laid-out position in 800 ms, with the
        // anticipate-overshoot curve pulling back, then passing 0 before it settles; delay is the
        // start delay in milliseconds.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(eventView, "translationY", eventLayerTranslation, 0).setDuration(800);
        set.playTogether(translationY);
        set.setInterpolator(new AnticipateOvershootInterpolator());
        set.setStartDelay(delay);
        set.start();
    }

    /**
     * Same as slideInFromBottom but on the X axis, so the view enters from 30 px to the right.
     */
    public static void slideInFromRight(View eventView, int delay) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator translationX = ObjectAnimator.ofFloat(eventView, "translationX", eventLayerTranslation, 0).setDuration(800);
        set.playTogether(translationX);
        set.setInterpolator(new AnticipateOvershootInterpolator());
        set.setStartDelay(delay);
        set.start();
    }

    /**
     * Slide a view "eventView" in from the left.
     *
     * @param eventView the view to slide in
     * @param delay     initial delay
     */
    public static void slideInFromLeft(final View eventView, int delay) {
        // Invisible until we are ready to animate
        eventView.setVisibility(View.INVISIBLE);
        // Posting defers the work until after the view is laid out, so getMeasuredWidth gives a
        // real width instead of 0.
        eventView.post(new Runnable() {
            @Override
            public void run() {
                AnimatorSet set = new AnimatorSet();
                // Starts a full width to the left, so the view enters from just off its own left
                // edge; the visibility change lasts only 200 ms of the 600 ms slide.
                ObjectAnimator translationX = ObjectAnimator.ofFloat(eventView, "translationX", -eventView.getMeasuredWidth(), 0).setDuration(600);
                ObjectAnimator visibility = ObjectAnimator.ofInt(eventView, "visibility", View.INVISIBLE, View.VISIBLE).setDuration(200);
                set.playTogether(translationX, visibility);
                set.setInterpolator(new AccelerateInterpolator());
                set.setStartDelay(delay);
                set.start();
            }
        });
    }

    /**
     * Start offset in pixels for slideInFromBottom and slideInFromRight; Java allows its use above
     * this declaration because it is a static field.
     */
    private static final float eventLayerTranslation = 30.0f;

    /**
     * Scale a view up from slightly smaller to its normal size.
     *
     * @param view The view to scale.
     */
    public static void bounceIn(View view, AnimatorListenerAdapter l) {
        // Both axes grow from 92% to full size together in 200 ms; the optional listener is added
        // before start, so it gets both start and end callbacks.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.92f, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.92f, 1);
        AnimatorSet s = new AnimatorSet();
        s.setDuration(200);
        s.setInterpolator(new AnticipateOvershootInterpolator());
        s.playTogether(scaleX, scaleY);
        if (l != null)
            s.addListener(l);
        s.start();
    }

    /**
     * Like bounceIn but scales only the height, with the interpolator and listener set on the
     * single animator.
     */
    public static void squashVertical(View view, AnimatorListenerAdapter l) {
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.92f, 1);
        scaleY.setInterpolator(new AnticipateOvershootInterpolator());
        scaleY.setDuration(200);
        if (l != null)
            scaleY.addListener(l);
        scaleY.start();
    }

    public static void slideOutUp(final View eventView, int delay) {
        AnimatorSet set = new AnimatorSet();
        // The view moves up by its own current height; getHeight is 0 before layout, and then the
        // view does not move.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(eventView, "translationY", 0, -eventView.getHeight()).setDuration(800);
        set.playTogether(translationY);
        set.setInterpolator(new AnticipateOvershootInterpolator());
        set.setStartDelay(delay);
        set.start();
        // The listener is added after start, but the end callback still arrives; setting GONE
        // removes the view from layout once it is off screen.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                eventView.setVisibility(View.GONE);
            }
        });
    }

    public static void pulseAndFadeOut(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.2f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.2f, 1.0f);
        // Given a single value, the fade starts from the view's current alpha; visibility is never
        // changed, so the faded view still takes up space.
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", 0.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        // Both scales pulse from 1 to 1.2 and back together, then the fade runs after them; each
        // uses the default animator duration.
        animatorSet.play(scaleX).with(scaleY).before(fadeOut);
        animatorSet.start();
    }
}
