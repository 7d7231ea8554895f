/*
 * Builds a header block for an item: an optional icon, an initials badge, a title, two subtitles,
 * a saved or favourite marker and an optional custom meta area. ButterKnife fills the child-view
 * fields through ObjectHeaderView_ViewBinding, so bind must run right after inflation and before
 * any setter touches those fields. Layout attributes set the starting state through the same
 * public setters that callers use later. Each text setter hides its TextView when the text is
 * empty and shows it otherwise, so empty parts take no space.
 */
package co.galvanor.apps.kampnik.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import co.galvanor.apps.kampnik.R;

public class ObjectHeaderView extends FrameLayout {

    public AppCompatImageView imageView;
    public TextView titleView;
    public TextView subtitle1View;
    public TextView subtitle2View;
    public ViewGroup metaView;
    public SavedIconView savedIconView;
    public InitialImageView initialImageView;

    public ObjectHeaderView(Context context) {
        this(context, null, 0);
    }

    public ObjectHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ObjectHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.object_header_view, this);
        ButterKnife.bind(this, this);

        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ObjectHeaderView);

        // The image is set only when the attribute exists; otherwise the icon keeps what the
        // inflated layout gives it.
        if (a.hasValue(0)) {
            setImage(a.getResourceId(0, R.drawable.ic_empty));
        }

        // A missing string attribute comes back as null, which the setters treat as empty, hiding
        // that view.
        setTitle(a.getString(8));
        setSubtitle1(a.getString(6));
        setSubtitle2(a.getString(7));
        setInitials(a.getString(1));

        final boolean saved = a.getBoolean(3, false);
        final boolean favorite = a.getBoolean(2, false);

        setSaved(saved, favorite);
        // A given meta layout resource is inflated into metaView and attached to it; without one
        // the meta area stays as the layout defines it.
        if (a.hasValue(5)) {
            metaView.setVisibility(VISIBLE);
            LayoutInflater.from(context).inflate(a.getResourceId(5, -1), metaView);
        }

        a.recycle();
    }

    public View getMetaView() {
        return metaView;
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * -1 means no image and removes the icon from layout; any other value is shown as a drawable
     * resource.
     */
    public void setImage(int resId) {
        if (resId == -1) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(VISIBLE);
            imageView.setImageResource(resId);
        }
    }

    public void setImageTint(int color) {
        imageView.setSupportImageTintList(ColorStateList.valueOf(color));
    }

    /**
     * Null or empty initials hide the badge. A color of -1 leaves the current filter untouched,
     * which is what the one-argument overload relies on; as an int, opaque white 0xFFFFFFFF is
     * also -1 and is treated the same way.
     */
    public void setInitials(String initials, @ColorInt int color) {
        if (TextUtils.isEmpty(initials)) {
            initialImageView.setVisibility(GONE);
        } else {
            initialImageView.setVisibility(VISIBLE);
            initialImageView.setText(initials);

            if (color != -1) {
                initialImageView.setColorFilter(color);
            }
        }
    }

    public void setInitials(String initials) {
        setInitials(initials, -1);
    }

    public void setSaved(boolean saved, boolean favorite) {
        savedIconView.setSaved(saved, favorite);
    }

    public void setSubtitle1(String subtitle) {
        setText(subtitle1View, subtitle);
    }

    public void setSubtitle1(Spannable text, TextView.BufferType type) {
        setText(subtitle1View, text, type);
    }

    public void setSubtitle2(String subtitle) {
        setText(subtitle2View, subtitle);
    }

    public void setTitle(String title) {
        setText(titleView, title);
    }

    public void setTitle(Spannable text, TextView.BufferType type) {
        setText(titleView, text, type);
    }

    public void showBackgroundCircle(boolean show, @ColorInt int color) {
        initialImageView.setVisibility(VISIBLE);
        initialImageView.setColorFilter(color);
    }

    /**
     * TextUtils.isEmpty covers both null and zero length, so a null text hides the view rather
     * than throwing.
     */
    private void setText(TextView textView, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setText(text);
        }
    }

    /**
     * This checks length directly, so text must not be null; otherwise the buffer type is passed
     * on to the TextView.
     */
    private void setText(TextView textView, Spannable text, TextView.BufferType type) {
        if (text.length() == 0) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setText(text, type);
        }
    }
}
