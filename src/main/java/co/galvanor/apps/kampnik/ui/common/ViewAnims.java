/*
 * Fades views in and out through each view's ViewPropertyAnimator over a duration in milliseconds.
 * A view fading out is set to GONE only when its animation ends, so it keeps its layout space
 * until it is fully transparent.
 */
package co.galvanor.apps.kampnik.ui.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ViewAnims {

    public static void crossFade(final View fadeOut, final View fadeIn, int duration) {
        fadeIn.setAlpha(0f);
        fadeIn.setVisibility(View.VISIBLE);

        // Clearing the listener drops any GONE callback left on this view's animator by an earlier
        // fade-out, which would otherwise hide the view when this fade ends.
        fadeIn.animate()
                .alpha(1f)
                .setDuration(duration)
                .setListener(null);

        fadeOut.animate()
                .alpha(0f)
                .setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        fadeOut.setVisibility(View.GONE);
                    }
                });
    }

    public static void fadeIn(View view, int duration) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);

        view.animate()
                .alpha(1f)
                .setDuration(duration)
                .setListener(null);
    }

    public static void fadeOut(final View view, int duration) {
        // Alpha is reset to 1 first, so the fade always starts fully opaque even if the view was
        // hidden.
        view.setAlpha(1f);
        view.setVisibility(View.VISIBLE);

        view.animate()
                .alpha(0f)
                .setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.GONE);
                    }
                });
    }
}
