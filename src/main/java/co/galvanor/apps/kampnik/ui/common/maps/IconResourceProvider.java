package co.galvanor.apps.kampnik.ui.common.maps;

/**
 * Classes that implement the IconResourceProvider interface should be able to take a {@link String}
 * corresponding to the PoiMarker.getTypeCode() value and retrieve the icon resource for
 * a map marker that is associated with the PoiMarker.
 */
public interface IconResourceProvider {
    /**
     * Gets the icon resource (Drawable) for the given type. This method should return the R.drawable.*
     * value of the app's resources.
     * @param type the type code of the marker
     * @return the R.drawable.* value that corresponds to the type.
     */
    int getResourceForType(String type);
}
