/*
 * A preview screen that shows themed Material components side by side: an alert dialog on demand,
 * three toolbar variants carrying the same menu, and two exposed dropdowns fed from one adapter.
 */
package co.galvanor.apps.kampnik.ui.debug;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import co.galvanor.apps.kampnik.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class ThemeActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle saved_instance) {
        super.onCreate(saved_instance);
        setContentView(R.layout.theme_activity);
        findViewById(R.id.launchDialog).setOnClickListener(v -> {
            // Both buttons get null listeners, so either one only dismisses the dialog.
            new MaterialAlertDialogBuilder(this)
                    .setTitle("Headline")
                    .setMessage(R.string.lorem_ipsum)
                    .setPositiveButton("Positive", null)
                    .setNegativeButton("Negative", null)
                    .show();
        });

        Toolbar tb = findViewById(R.id.toolbar);
        tb.inflateMenu(R.menu.toolbar_menu);

        // The one variable is reused for each toolbar variant, and each toolbar gets its own
        // inflated copy of the menu.
        tb = findViewById(R.id.toolbarSurface);
        tb.inflateMenu(R.menu.toolbar_menu);

        tb = findViewById(R.id.toolbarFloating);
        tb.inflateMenu(R.menu.toolbar_menu);

        String[] types = {"Item 1", "Item 2", "Item 3", "Item 4"};
        ArrayAdapter<String> typeDropdownAdapter = new ArrayAdapter<>(this, R.layout.dropdown_menu_popup_item, types);
        AutoCompleteTextView textView = findViewById(R.id.filled_exposed_dropdown);
        textView.setAdapter(typeDropdownAdapter);

        textView = findViewById(R.id.filled_exposed_dropdown2);
        // The same adapter instance backs both dropdowns, so both list the four items above.
        textView.setAdapter(typeDropdownAdapter);
    }
}
