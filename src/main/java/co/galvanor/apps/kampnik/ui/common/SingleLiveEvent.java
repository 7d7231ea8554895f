package co.galvanor.apps.kampnik.ui.common;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lifecycle-aware observable that sends only new updates after subscription, used for events like
 * navigation and Snackbar messages.
 * <p>
 * This avoids a common problem with events: on configuration change (like rotation) an update
 * can be emitted if the observer is active. This LiveData only calls the observable if there's an
 * explicit call to setValue() or call().
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    public static final String TAG = "SingleLiveEvent";

    /**
     * Set by every setValue and cleared by the first delivery. Re-deliveries, such as on
     * resubscription after rotation, are dropped.
     */
    public final AtomicBoolean mPending = new AtomicBoolean(false);

    public final AtomicBoolean mActive = new AtomicBoolean(false);

    /*
    SingleLiveEvent - egyetlen eléréssel rendelkező esemény azt jelenti, hogy egy adott
    akció csak egyszer történik meg. A LiveData megfigyelői (Observer) csak egyszer kapnak értesítést az
     LiveData tartalmának a módosulásáról.
     */

    @MainThread
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {

        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }

        // Observe the internal MutableLiveData
        super.observe(owner, t -> {
            // compareAndSet lets only one registered wrapper receive each value, even with several
            // observers.
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t);
                // Clear the active flag once the event has been delivered
                mActive.set(false);
            }
        });
    }

    @MainThread
    public void call() {
        setValue(null);
        // Let's set the mActive flag which acts as a flag for the post trigger
        mActive.set(true);
    }

    /**
     * Check if this event is active
     */
    @MainThread
    public boolean isActive() {
        return mActive.get();
    }

    @MainThread
    public void setValue(@Nullable T t) {
        mPending.set(true);
        super.setValue(t);
    }

    @MainThread
    public void reset() {
        // Goes through setValue, so it marks a pending event and observers receive null.
        setValue(null);
    }
}
