/*
 * Overlays four floating action buttons on a map: layers, list, filter and location, each with
 * caller-supplied click handling. The highlight methods switch the list and filter buttons between
 * a secondary background with a white icon and a white background with an on-surface icon. The
 * location button shows the secondary colour while it spins once per tap. Show, hide, pause and
 * resume run scale animations that grow or shrink the buttons. Several of these methods do nothing
 * while their button is not visible. Inside a CoordinatorLayout, the attached Behavior lifts the
 * whole overlay so it sits above a MapCardView.
 */
package co.galvanor.apps.kampnik.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import co.galvanor.apps.kampnik.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

@SuppressWarnings("WeakerAccess")
public class MapSurfaceView extends FrameLayout implements CoordinatorLayout.AttachedBehavior {

    public FloatingActionButton layersButton;
    public FloatingActionButton listButton;
    public FloatingActionButton filterButton;
    public FloatingActionButton locationButton;

    /**
     * This single instance is returned by getBehavior as the view's default CoordinatorLayout
     * behavior.
     */
    public Behavior attachedBehavior = new Behavior();

    public void updateFilterButton(boolean highlight) {
        // A hidden button's colours are left untouched, so a highlight change made while it is
        // hidden is not applied when it becomes visible again.
        if (filterButton.getVisibility() != VISIBLE) {
            return;
        }

        // Highlighted means a secondary background with a white icon; otherwise the background is
        // white with an on-surface icon.
        if (highlight) {
            filterButton.setBackgroundTintList(
                ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.color_secondary))
            );
            filterButton.setSupportImageTintList(ColorStateList.valueOf(
                ContextCompat.getColor(getContext(), android.R.color.white)
            ));
        } else {
            filterButton.setBackgroundTintList(ColorStateList.valueOf(
                ContextCompat.getColor(getContext(), android.R.color.white)
            ));
            filterButton.setSupportImageTintList(ColorStateList.valueOf(
                ContextCompat.getColor(getContext(), R.color.color_on_surface)
            ));
        }
    }

    public void updateListButton(boolean highlight) {
        // Uses the same hidden check and the same colour pair as the filter button.
        if (listButton.getVisibility() != VISIBLE) {
            return;
        }

        if (highlight) {
            listButton.setBackgroundTintList(
                ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.color_secondary))
            );
            listButton.setSupportImageTintList(ColorStateList.valueOf(
                ContextCompat.getColor(getContext(), android.R.color.white)
            ));
        } else {
            listButton.setBackgroundTintList(ColorStateList.valueOf(
                ContextCompat.getColor(getContext(), android.R.color.white)
            ));
            listButton.setSupportImageTintList(ColorStateList.valueOf(
                ContextCompat.getColor(getContext(), R.color.color_on_surface)
            ));
        }
    }

    private void animateLocationButton() {
        if (locationButton.getVisibility() != VISIBLE) {
            return;
        }

        // The button is disabled during the spin so taps can't restart it; onAnimationEnd restores
        // the normal colours and enables it again.
        locationButton.setEnabled(false);
        locationButton.setBackgroundTintList(
            ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.color_secondary))
        );
        locationButton.setSupportImageTintList(ColorStateList.valueOf(
            ContextCompat.getColor(getContext(), android.R.color.white)
        ));

        // Makes one full turn around the button's centre (0.5 of its own width and height) at
        // constant speed over 1.5 seconds.
        Animation spin = new RotateAnimation(
            0,
            360,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        );
        spin.setDuration(1500L);
        spin.setInterpolator(new LinearInterpolator());
        spin.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                locationButton.setBackgroundTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(getContext(), android.R.color.white))
                );
                locationButton.setSupportImageTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.color_on_surface))
                );
                locationButton.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        locationButton.startAnimation(spin);
    }

    public void hideLayers(boolean animate) {
        if (layersButton.getVisibility() != VISIBLE) {
            return;
        }

        if (animate) {
            Animation changeSize = new Animation() {
                @Override
                public void applyTransformation(float interpolatedTime, Transformation t) {
                    // Shrinks from full size to nothing; at half the duration the scale is 1.0 -
                    // 0.5 = 0.5.
                    float scale = 1.0f - interpolatedTime;
                    layersButton.setScaleX(scale);
                    layersButton.setScaleY(scale);
                }
            };
            changeSize.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The button becomes GONE only after the shrink has finished, so the animation
                    // stays visible.
                    layersButton.setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // The duration is the platform's short animation time.
            changeSize.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));

            // Any animation already running on the button is dropped before this one starts.
            layersButton.clearAnimation();
            layersButton.startAnimation(changeSize);
        } else {
            layersButton.setVisibility(GONE);
        }
    }

    public void showLayers(boolean animate) {
        // There is no hidden check here. Visibility is set in both branches, and the animated case
        // grows the scale from 0 to 1.
        if (animate) {
            Animation changeSize = new Animation() {
                @Override
                public void applyTransformation(float interpolatedTime, Transformation t) {
                    layersButton.setScaleX(interpolatedTime);
                    layersButton.setScaleY(interpolatedTime);
                }
            };
            changeSize.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));

            layersButton.clearAnimation();
            layersButton.startAnimation(changeSize);
        }
        layersButton.setVisibility(VISIBLE);
    }

    public void onPause() {
        // Runs only while the location button is visible, because that button hosts the animation
        // that scales all visible buttons together.
        if (locationButton.getVisibility() != VISIBLE) {
            return;
        }

        Animation changeSize = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // Counts down like hideLayers, but no button is made GONE, so each stays laid out
                // at scale 0 until onResume.
                float scale = 1.0f - interpolatedTime;
                if (listButton.getVisibility() == VISIBLE) {
                    listButton.setScaleX(scale);
                    listButton.setScaleY(scale);
                }
                if (filterButton.getVisibility() == VISIBLE) {
                    filterButton.setScaleX(scale);
                    filterButton.setScaleY(scale);
                }
                if (layersButton.getVisibility() == VISIBLE) {
                    layersButton.setScaleX(scale);
                    layersButton.setScaleY(scale);
                }
                if (locationButton.getVisibility() == VISIBLE) {
                    locationButton.setScaleX(scale);
                    locationButton.setScaleY(scale);
                }
            }
        };
        changeSize.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));

        // Any pause or resume animation still running is replaced.
        locationButton.clearAnimation();
        locationButton.startAnimation(changeSize);
    }

    public void onResume() {
        if (locationButton.getVisibility() != VISIBLE) {
            return;
        }

        Animation changeSize = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // Grows each visible button from 0 to 1, which undoes onPause and the zero scale
                // given to the location button at construction.
                if (listButton.getVisibility() == VISIBLE) {
                    listButton.setScaleX(interpolatedTime);
                    listButton.setScaleY(interpolatedTime);
                }
                if (filterButton.getVisibility() == VISIBLE) {
                    filterButton.setScaleX(interpolatedTime);
                    filterButton.setScaleY(interpolatedTime);
                }
                if (layersButton.getVisibility() == VISIBLE) {
                    layersButton.setScaleX(interpolatedTime);
                    layersButton.setScaleY(interpolatedTime);
                }
                if (locationButton.getVisibility() == VISIBLE) {
                    locationButton.setScaleX(interpolatedTime);
                    locationButton.setScaleY(interpolatedTime);
                }
            }
        };
        changeSize.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));

        locationButton.clearAnimation();
        locationButton.startAnimation(changeSize);
    }

    public void setListVisibility(boolean visible) {
        listButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setFilterVisibility(boolean visible) {
        filterButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLocationVisibility(boolean visible) {
        locationButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setListButtonClick(View.OnClickListener clickListener) {
        listButton.setOnClickListener(clickListener);
    }

    public void setFilterButtonClick(View.OnClickListener clickListener) {
        filterButton.setOnClickListener(clickListener);
    }

    public void setLayersButtonClick(View.OnClickListener clickListener) {
        layersButton.setOnClickListener(clickListener);
    }

    public void setLocationButtonClick(View.OnClickListener clickListener) {
        // The spin starts before the caller's handler runs; a null clickListener would throw on
        // the first tap.
        locationButton.setOnClickListener(view -> {
            animateLocationButton();
            clickListener.onClick(view);
        });
    }

    public MapSurfaceView(Context context) {
        this(context, null, 0);
    }

    public MapSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.map_surface_view, this);

        layersButton = findViewById(R.id.homeLayers);
        listButton = findViewById(R.id.homeList);
        filterButton = findViewById(R.id.homeFilter);
        locationButton = findViewById(R.id.homeLocation);

        // The location button starts at zero scale, so it stays unseen until onResume grows it.
        locationButton.setScaleX(0.0f);
        locationButton.setScaleY(0.0f);

        // in landscape the action buttons are laid out in a row
        LinearLayout actionContainer = findViewById(R.id.actionContainer);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            actionContainer.setOrientation(LinearLayout.HORIZONTAL);
        }
    }

    @NonNull
    @Override
    public CoordinatorLayout.Behavior getBehavior() {
        return attachedBehavior;
    }

    /**
     * Ties this overlay's position to any MapCardView in the same CoordinatorLayout.
     */
    public static class Behavior extends CoordinatorLayout.Behavior<MapSurfaceView> {

        @Override
        public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull MapSurfaceView child, @NonNull View dependency) {
            return dependency instanceof MapCardView;
        }

        @Override
        public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull MapSurfaceView child, @NonNull View dependency) {
            // Moves the overlay up so its bottom meets the card's top, and never down. For
            // example, a card at y=1200 under an overlay 1400 tall gives -200; a card at y=1600
            // gives 200, which is clamped to 0. Returning true reports that the child moved.
            float translationY = dependency.getY() - child.getHeight();
            child.setTranslationY(Math.min(0.0f, translationY));
            return true;
        }
    }
}
