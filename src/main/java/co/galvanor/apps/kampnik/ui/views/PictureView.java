/*
 * Wraps an AppCompatImageView whose starting image comes from a layout attribute, or else from a
 * placeholder chosen by the image category attribute. ButterKnife fills imageView through
 * PictureView_ViewBinding right after inflation. getImageView exposes the image view so that
 * callers such as ParkCardView can load pictures straight into it.
 */
package co.galvanor.apps.kampnik.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import co.galvanor.apps.kampnik.R;

public class PictureView extends FrameLayout {

    public enum ImageCategory {
        POI, List
    }

    public AppCompatImageView imageView;

    public PictureView(Context context) {
        this(context, null, 0);
    }

    public PictureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.picture_view, this);
        ButterKnife.bind(this, this);

        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PictureView);

        // The category attribute is an ordinal: 0 (the default) is POI and 1 is List. Any other
        // value throws ArrayIndexOutOfBoundsException.
        ImageCategory imageCategory = ImageCategory.values()[a.getInt(1, 0)];
        int placeholderResId = getImageCategoryPlaceholder(imageCategory);

        // An explicit image attribute takes precedence over the category placeholder.
        imageView.setImageResource(a.getResourceId(0, placeholderResId));
        a.recycle();
    }

    private int getImageCategoryPlaceholder(ImageCategory imageCategory) {
        switch (imageCategory) {
            case List:
                return R.drawable.unsplash_chelsea_bock_3073_reduced;
            case POI:
            default:
                return R.drawable.placeholder;
        }
    }

    public AppCompatImageView getImageView() {
        return imageView;
    }
}
