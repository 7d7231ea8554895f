/*
 * Wraps a value with a ResourceStatus and an optional message, built through the static success,
 * error and loading factories. The fields are final, so reporting a new status needs a new
 * Resource. equals and hashCode use all three fields, null-safely.
 */
package co.galvanor.apps.kampnik.data.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A generic class that holds a value with its loading status.
 */
public class Resource<T> {

    @NonNull
    public final ResourceStatus resourceStatus;

    @Nullable
    public final T data;

    @Nullable
    public final String message;


    public Resource(@NonNull ResourceStatus resourceStatus, @Nullable T data, @Nullable String message) {
        this.resourceStatus = resourceStatus;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(ResourceStatus.SUCCESS, data, null);
    }

    /**
     * Error with no message; the two-argument form takes the message first.
     */
    public static <T> Resource<T> error(@Nullable T data) {
        return new Resource<>(ResourceStatus.ERROR, data, null);
    }

    public static <T> Resource<T> error(@Nullable String msg, @Nullable T data) {
        return new Resource<>(ResourceStatus.ERROR, data, msg);
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<>(ResourceStatus.LOADING, data, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact Resource class, so apart from the identity check only objects whose
        // class is exactly Resource can compare equal.
        if (o == null || Resource.class != o.getClass()) return false;

        Resource<?> resource = (Resource<?>) o;

        if (resourceStatus != resource.resourceStatus) return false;
        if (message != null ? !message.equals(resource.message) : resource.message != null)
            return false;
        return data != null ? data.equals(resource.data) : resource.data == null;
    }

    @Override
    public int hashCode() {
        // Combines status, message and data with multiplier 31, the same fields equals compares,
        // so equal resources hash alike; a null message or null data adds 0.
        int result = resourceStatus.hashCode();
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "Resource{" +
                "resourceStatus=" + resourceStatus +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
