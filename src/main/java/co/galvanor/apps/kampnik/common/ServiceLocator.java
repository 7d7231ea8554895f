/*
 * Maps a Class key to one service instance in a plain HashMap with no synchronization. Registering
 * the same class again replaces the earlier instance, and lookups use the exact class, not its
 * supertypes.
 */
package co.galvanor.apps.kampnik.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of the app's services, looked up by the class they were registered under.
 */
public class ServiceLocator {

    public final Map<Class<?>, Object> services = new HashMap<>();

    public <T> void registerService(Class<T> clazz, T service) {
        services.put(clazz, service);
    }

    /**
     * Returns null when nothing is registered under the class.
     */
    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> clazz) {
        return (T) services.get(clazz);
    }
}
