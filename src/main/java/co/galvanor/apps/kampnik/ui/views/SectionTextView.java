/*
 * Shows a single TextView section label whose text comes from a layout attribute and can be
 * replaced later with setText.
 */
package co.galvanor.apps.kampnik.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.galvanor.apps.kampnik.R;

public class SectionTextView extends FrameLayout {

    public TextView textView;

    public SectionTextView(Context context) {
        this(context, null, 0);
    }

    public SectionTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectionTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.section_text_view, this);

        textView = findViewById(R.id.text);

        // Without the attribute, getString returns null and the label starts empty; setText never
        // hides the view.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SectionTextView);
        textView.setText(a.getString(0));
        a.recycle();
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
