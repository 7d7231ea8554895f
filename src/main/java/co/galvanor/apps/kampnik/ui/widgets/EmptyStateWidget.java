/*
 * Empty-state panel with a title and instructions inflated from widget_empty_state. Callers set
 * both texts by string resource id.
 */
package co.galvanor.apps.kampnik.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.galvanor.apps.kampnik.R;

public class EmptyStateWidget extends RelativeLayout {

    private TextView titleView;
    private TextView instructionsView;

    public EmptyStateWidget(Context context) {
        this(context, null);
    }

    public EmptyStateWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors chain here, so the layout is inflated and both text views are looked up
     * before any setter can run.
     */
    public EmptyStateWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.widget_empty_state, this);

        this.titleView = (TextView) findViewById(R.id.empty_title);
        this.instructionsView = (TextView) findViewById(R.id.empty_instructions);
    }

    /**
     * Both setters take resource ids rather than strings, so the text must come from resources.
     */
    public void setTitle(int textId) {
        titleView.setText(textId);
    }

    public void setInstructions(int textId) {
        instructionsView.setText(textId);
    }
}
