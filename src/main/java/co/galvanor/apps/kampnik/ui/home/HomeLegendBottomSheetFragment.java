/*
 * Shows the home map legend as a bottom sheet whose toolbar close icon dismisses it, logs a screen
 * view each time it resumes, and keeps the status bar light while started and translucent again
 * once stopped.
 */
package co.galvanor.apps.kampnik.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.ui.BaseBottomSheetDialogFragment;
import co.galvanor.apps.kampnik.ui.common.ViewUtils;

import java.util.Objects;

public class HomeLegendBottomSheetFragment extends BaseBottomSheetDialogFragment {

  public static final String TAG = "HomeLegendBottomSheetFragment";

  @Nullable
  @Override
  public View onCreateView(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup container,
          @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.home_legend_bottom_sheet_fragment, container, false);

    // requireNonNull makes a detached fragment fail here at once instead of passing a null
    // activity into the toolbar setup.
    Toolbar toolbar = ViewUtils.setupChildToolbar(Objects.requireNonNull(getActivity()), view);
    toolbar.setTitle("Legend");
    toolbar.setNavigationIcon(R.drawable.ic_close_on_surface_24dp);
    toolbar.setNavigationOnClickListener(v -> dismiss());

    return view;
  }

  @Override
  public void onResume() {
    super.onResume();

    getAppContext().logScreenView(HomeLegendBottomSheetFragment.class);
  }

  @Override
  public void onStart() {
    super.onStart();

    // Paired with onStop so the light status bar lasts only while the sheet is started.
    ViewUtils.makeStatusBarLight(getActivity());
  }

  @Override
  public void onStop() {
    super.onStop();

    ViewUtils.makeStatusBarTranslucent(getActivity());
  }
}
