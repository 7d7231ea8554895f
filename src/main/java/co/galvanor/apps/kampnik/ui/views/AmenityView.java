/*
 * Displays one amenity row: a title and an icon. setAmenity picks the image based on the
 * availability drawable passed in. It tints the image only if setThemeColorFilter was called
 * beforehand with a value other than -1.
 */
package co.galvanor.apps.kampnik.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.galvanor.apps.kampnik.R;

public class AmenityView extends LinearLayout {
    public TextView title;
    public ImageView icon;

    public int colorFilter = -1;

    public AmenityView(Context context) {
        this(context, null);
    }

    public AmenityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AmenityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.amenity_view, this);

        title = findViewById(R.id.amenity_title);
        icon = findViewById(R.id.amenity_icon);
    }

    public void setAmenity(String amenity, int image, int availabilityDrawable) {
        title.setText(amenity);
        // The available badge shows the feature's own icon. Not-available, unknown or any other
        // drawable shows that drawable instead of the icon.
        switch (availabilityDrawable) {
            case R.drawable.ic_available_on_surface_24dp:
                icon.setImageResource(image);
                break;
            case R.drawable.ic_notavailable_on_surface_24dp:
            case R.drawable.ic_unknown_on_surface_24dp:
            default:
                icon.setImageResource(availabilityDrawable);
                break;
        }

        // A filter set after this call has no effect until setAmenity runs again.
        if (colorFilter != -1) {
            icon.setColorFilter(colorFilter);
        }
    }

    public void setThemeColorFilter(int color) {
        colorFilter = color;
    }
}
