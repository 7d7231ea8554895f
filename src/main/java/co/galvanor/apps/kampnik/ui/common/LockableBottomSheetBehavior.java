/*
 * Wraps the Material bottom-sheet behaviour with a single flag that, while set, turns off every
 * path by which touch or nested scrolling can drag or fling the sheet. Each override checks locked
 * first and only delegates to BottomSheetBehavior when it is clear, so gesture handling is
 * unchanged while unlocked. Programmatic state changes do not pass through these methods.
 */
package co.galvanor.apps.kampnik.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A bottom sheet the user cannot drag while it is locked; setState still moves it.
 */
public class LockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Read on every touch and nested-scroll callback, so toggling it takes effect on the next
     * event; a gesture already under way is cut off mid-stream.
     */
    public boolean locked = false;

    /**
     * The (Context, AttributeSet) constructor is the one CoordinatorLayout uses to create a
     * behaviour named in layout XML.
     */
    public LockableBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        // Returning false leaves events to the sheet's children, so its content stays tappable
        // while locked.
        return !locked && super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        return !locked && super.onTouchEvent(parent, child, event);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
                                       @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Refusing here means CoordinatorLayout does not route the rest of that nested scroll to
        // this behaviour.
        return !locked && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target,
                                  int dx, int dy, @NonNull int[] consumed, int type) {
        // Checked again because the lock can be set after a nested scroll was already accepted;
        // skipping super leaves consumed untouched, so the scrolling child takes the whole
        // distance.
        if (!locked) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, int type) {
        // Skipping super means the sheet is not settled to a new state when a nested scroll ends
        // while locked.
        if (!locked) {
            super.onStopNestedScroll(coordinatorLayout, child, target, type);
        }
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target,
                                    float velocityX, float velocityY) {
        return !locked && super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }
}
