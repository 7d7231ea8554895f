/*
 * Card layout with an overline, title, body and a button. The constructor inflates the layout, has
 * ButterKnife fill the view fields, then applies the three texts from XML attributes. Binding must
 * come before the setters, which write to those fields.
 */
package co.galvanor.apps.kampnik.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.galvanor.apps.kampnik.R;

public class CardView extends FrameLayout {
    public TextView overlineView;

    public TextView titleView;

    public TextView bodyView;

    public Button button;

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.card_view, this);
        ButterKnife.bind(this, this);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CardView);
        // 14, 15 and 2 are indices into the R.styleable.CardView array and must match its
        // attribute order.
        setOverline(a.getString(14));
        setTitle(a.getString(15));
        setBody(a.getString(2));
        // Returns the TypedArray to the system pool, so it must not be read after this.
        a.recycle();
    }

    public void setOverline(String overline) {
        overlineView.setText(overline);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setBody(String body) {
        bodyView.setText(body);
    }

    /**
     * Only assigns the listener, so the button must already be bound.
     */
    public void setOnButtonClick(OnClickListener listener) {
        button.setOnClickListener(listener);
    }
}
