/*
 * Toolbar variant that sets a white background and a search icon as its navigation icon at
 * construction, on top of BaseToolbar.
 */
package co.galvanor.apps.kampnik.ui.widgets;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;

import co.galvanor.apps.kampnik.R;

public class MainToolbar extends BaseToolbar {

    public MainToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
        setNavigationIcon(R.drawable.ic_search);
    }
}
