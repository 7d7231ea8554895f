/*
 * Shows a small icon for whether an item is unsaved, saved or a favourite. Layout attributes
 * choose the starting state, whether the view hides itself when unsaved, and a Mini or Full mode
 * that sizes the icon at 10 dp or 24 dp square. setSaved is where the icon and visibility change,
 * both at construction and when ObjectHeaderView updates it.
 */
package co.galvanor.apps.kampnik.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.ui.common.ViewUtils;

public class SavedIconView extends FrameLayout {

    public enum Mode {
        Mini, Full
    }

    public ImageView imageView;
    public boolean hiddenWhenUnsaved;
    public Mode mode;

    public SavedIconView(Context context) {
        this(context, null, 0);
    }

    public SavedIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SavedIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.saved_icon_view, this);

        imageView = findViewById(R.id.icon);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SavedIconView);

        boolean saved = a.getBoolean(2, false);
        boolean favorite = a.getBoolean(1, false);
        // Defaults to true, so without the attribute an unsaved icon is removed from layout.
        hiddenWhenUnsaved = a.getBoolean(0, true);

        // The mode is an ordinal: 0 (the default) is Mini and 1 is Full. Out-of-range values
        // throw.
        mode = Mode.values()[a.getInt(3, 0)];

        int size = ViewUtils.convertDpToPixel(mode == Mode.Mini ? 10 : 24, context);

        imageView.getLayoutParams().height = size;
        imageView.getLayoutParams().width = size;

        setSaved(saved, favorite);
        a.recycle();
    }

    public void setSaved(boolean saved, boolean favorite) {
        // The outline icon is set even when the view then hides; with hiddenWhenUnsaved false it
        // stays visible showing that icon.
        if (!saved) {
            imageView.setImageResource(R.drawable.ic_not_saved_on_surface_24dp);

            if (hiddenWhenUnsaved) {
                setVisibility(GONE);
            }
        } else {
            // Saving shows the view again after an earlier unsaved call hid it; favorite matters
            // only when saved.
            if (getVisibility() != VISIBLE) {
                setVisibility(VISIBLE);
            }

            if (favorite) {
                imageView.setImageResource(R.drawable.ic_favorite_on_surface_24dp);
            } else {
                imageView.setImageResource(R.drawable.ic_saved_on_surface_24dp);
            }
        }
    }
}
