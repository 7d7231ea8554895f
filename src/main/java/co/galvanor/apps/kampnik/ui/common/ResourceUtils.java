/*
 * Converts vector drawable resources into tinted map marker icons.
 */
package co.galvanor.apps.kampnik.ui.common;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

public class ResourceUtils {

    /**
     * Draws a vector drawable, tinted with color, into a bitmap the map can use as a marker icon.
     */
    public static BitmapDescriptor vectorToBitmap(Resources resources, @DrawableRes int id, @ColorInt int color) {
        // mutate gives this drawable its own state, so the tint below does not carry over to other
        // drawables loaded from the same resource.
        Drawable vectorDrawable = DrawableCompat.wrap(ResourcesCompat.getDrawable(resources, id, null)).mutate();
        // The bitmap takes the drawable's intrinsic size in pixels, and ARGB_8888 keeps its
        // transparent background; a drawable without a positive intrinsic size makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        DrawableCompat.setTint(vectorDrawable, color);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
