/*
 * Common Toolbar subclass for the app; its only constructor takes the Context and AttributeSet
 * pair that layout inflation passes.
 */
package co.galvanor.apps.kampnik.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/**
 * Base of the app's toolbars.
 */
public class BaseToolbar extends Toolbar {

    public BaseToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
