package co.galvanor.apps.kampnik.ui.common.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.model.PoiMarker;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Default implementation of {@link IconGenerator}
 */
public class DefaultIconGenerator<T extends PoiMarker> implements IconGenerator<T> {

    public Context context;
    public IconResourceProvider resourceProvider;

    // Reused across calls to getIcon: a single view is re-rendered and drawables are cached by type
    public TextView iconView;
    public Map<String, Drawable> drawableMap = new HashMap<>();

    /**
     * Constructs the default icon generator with a default icon resource provider that's hard coded
     * with resource names
     *
     * @param context the context to use for resources, layouts, etc
     */
    public DefaultIconGenerator(Context context) {
        this.context = context;
        this.resourceProvider = new DefaultIconResourceProvider();
    }

    /**
     *  Used to create TextView to create an iconView
     */
    private TextView createIconView() {
        // Inflated without a parent; the view is only rendered into a bitmap
        TextView v = (TextView)LayoutInflater.from(context).inflate(R.layout.map_marker, null);
        // do this so that the map marker is not constrained positionally when initializing
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }


    @Override
    public BitmapDescriptor getIcon(@NonNull T data) {
        Drawable d;
        // The view is created lazily on the first call and then shared by every later call, so
        // this generator must be used from one thread at a time.
        if (iconView == null) {
            iconView = createIconView();
        }

        // Text and drawable are both reset on each call because the same view carries the previous
        // marker's state.
        iconView.setText(data.getAbbrev());
        // if our map contains the drawable previously retrieved, set the iconView to use that drawable
        // instead of creating a new drawable
        if(drawableMap.containsKey(data.getTypeCode())) d = drawableMap.get(data.getTypeCode());
        else {
            // Types unknown to the provider resolve to its fallback resource rather than failing
            // here.
            d = AppCompatResources.getDrawable(context, resourceProvider.getResourceForType(data.getTypeCode()));
            drawableMap.put(data.getTypeCode(), d);
        }
        iconView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, d);

        // Lay out the view at its natural size and render it into a bitmap
        iconView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        iconView.layout(0, 0, iconView.getMeasuredWidth(), iconView.getMeasuredHeight());
        // A fresh bitmap is made on each call, so markers never share pixels even though they
        // share the view.
        Bitmap bm = Bitmap.createBitmap(iconView.getMeasuredWidth(), iconView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        iconView.draw(c);

        return BitmapDescriptorFactory.fromBitmap(bm);
    }
}
