/*
 * Shows a park's operating hours from JSON passed in as a navigation argument. onCreate reads the
 * arguments. onCreateView then inflates the layout, binds hoursContainer, sets up a toolbar with a
 * back icon and fills the container, so the arguments must be read before the view is built. bind
 * adds one inflated row per operatingHours entry, each with a name, an optional description and a
 * line for each weekday that has hours.
 */
package co.galvanor.apps.kampnik.ui.park;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.ui.NavigationUI;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.ui.BaseFragment;
import co.galvanor.apps.kampnik.ui.common.ViewUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParkHoursFragment extends BaseFragment {

    public static final String TAG = "ParkHoursFragment";
    
    public ParkHoursFragmentArgs parkHoursFragmentArgs;

    @BindView(R.id.hoursContainer)
    public LinearLayout hoursContainer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the json argument that the park screen's hours action supplies.
        parkHoursFragmentArgs = ParkHoursFragmentArgs.fromBundle(getArguments());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.park_hours_fragment, container, false);
        // Binding has to come before bind(...) because bind writes into hoursContainer.
        ButterKnife.bind(this, view);
        Toolbar toolbar = ViewUtils.setupChildToolbar(this, view, new int[]{R.menu.standard_menu});
        NavigationUI.setupWithNavController(toolbar, getNavController());
        toolbar.setNavigationIcon(R.drawable.ic_navigation_back_on_surface_24dp);
        // Each onCreateView inflates a new layout, so rows are added to an empty container and
        // never appended twice.
        bind(parkHoursFragmentArgs.getJson());
        return view;
    }
    
    private void bind(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            // Without the operatingHours key the whole section is hidden. An empty array is
            // handled the same way further down.
            if (!obj.has("operatingHours")) {
                hoursContainer.setVisibility(View.GONE);
                return;
            }

            JSONArray operatingHours = obj.getJSONArray("operatingHours");
            if (operatingHours.length() > 0) {
                // keys and ids are parallel arrays: index d pairs a JSON day name with its
                // TextView. For example, d = 1 maps "monday" to R.id.monday, so both arrays must
                // keep the same order.
                final String[] keys = new String[]{"sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"};
                final int[] ids = new int[]{R.id.sunday, R.id.monday, R.id.tuesday, R.id.wednesday, R.id.thursday, R.id.friday, R.id.saturday};
                LayoutInflater inflater = LayoutInflater.from(getContext());
                for (int i = 0; i < operatingHours.length(); i++) {
                    // With a try per entry, a malformed entry is logged and skipped while the
                    // other entries still appear. Because addView comes last, a half-filled row is
                    // never added.
                    try {
                        View item = inflater.inflate(R.layout.park_hours_item, hoursContainer, false);
                        AppCompatTextView hoursName = item.findViewById(R.id.hoursName);
                        if (operatingHours.getJSONObject(i).has("name")) {
                            hoursName.setText(operatingHours.getJSONObject(i).getString("name"));
                        } else {
                            // Fallback title for entries that have no name.
                            hoursName.setText("Operating Hours");
                        }
                        AppCompatTextView hoursDescription = item.findViewById(R.id.hoursDescription);
                        if (operatingHours.getJSONObject(i).has("description")) {
                            hoursDescription.setText(operatingHours.getJSONObject(i).getString("description"));
                            hoursDescription.setVisibility(View.VISIBLE);
                        } else {
                            hoursDescription.setVisibility(View.GONE);
                        }
                        // Without standardHours, the day lines keep whatever the row layout
                        // defines.
                        if (operatingHours.getJSONObject(i).has("standardHours")) {
                            JSONObject hours = operatingHours.getJSONObject(i).getJSONObject("standardHours");
                            for (int d = 0; d < keys.length; d++) {
                                AppCompatTextView dayHours = item.findViewById(ids[d]);
                                // A missing day and an empty string both end up hidden through
                                // TextUtils.isEmpty.
                                String text = null;
                                if (hours.has(keys[d])) {
                                    text = hours.getString(keys[d]);
                                }
                                if (TextUtils.isEmpty(text)) {
                                    dayHours.setVisibility(View.GONE);
                                } else {
                                    dayHours.setText(text);
                                    dayHours.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        hoursContainer.addView(item);
                    } catch (Exception e) {
                        Log.e(TAG, "Error parsing day", e);
                    }
                }
            } else {
                hoursContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error parsing data", e);
        }

    }
}
