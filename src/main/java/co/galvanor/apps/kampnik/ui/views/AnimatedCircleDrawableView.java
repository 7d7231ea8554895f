/*
 * Shows a circle outline tinted with the primary colour. Once startAnimation is called, it slides
 * an image rightward in a repeating one-second animation. On each repeat it switches to the next
 * drawable in the given list, tracked by imageIndex.
 */
package co.galvanor.apps.kampnik.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.ui.common.ViewUtils;

public class AnimatedCircleDrawableView extends FrameLayout {
    public AppCompatImageView imageView;
    public int imageIndex = 0;

    public AnimatedCircleDrawableView(Context context) {
        this(context, null);
    }

    public AnimatedCircleDrawableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatedCircleDrawableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.animated_circle_drawable_view, this);

        imageView = findViewById(R.id.imageView);
        imageView.setImageResource(R.drawable.shape_circle_stroke_42_thin);
        imageView.setSupportImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_primary)));
    }

    public void startAnimation(int[] drawableList) {
        // drawableList needs at least one entry; an empty array throws here.
        imageView.setImageResource(drawableList[0]);

        // The travel distance is 36dp plus twice 24dp, which is 84dp in total before conversion to
        // pixels.
        float a = ViewUtils.convertDpToPixel(36f, getContext());
        float b = ViewUtils.convertDpToPixel(24f, getContext()) * 2f;
        float distance = a + b;

        Animation animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // interpolatedTime runs from 0 to 1 each cycle, shaped by the interpolator, so the
                // offset runs from 0 to the full distance.
                float translation = distance * interpolatedTime;
                imageView.setTranslationX(translation);
            }
        };

        animation.setDuration(1000);
        animation.setInterpolator(new DecelerateInterpolator(0.20f));
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // The index wraps around: with three drawables it goes 1, 2, 0, 1 and so on. The
                // image also snaps back to zero offset before the next cycle.
                if (imageIndex < drawableList.length - 1) {
                    imageIndex++;
                } else {
                    imageIndex = 0;
                }

                imageView.setImageResource(drawableList[imageIndex]);
                imageView.setTranslationX(0);
            }
        });
        // Clearing first cancels any animation already on the image, so repeated calls do not
        // stack.
        imageView.clearAnimation();
        imageView.startAnimation(animation);
    }
}
