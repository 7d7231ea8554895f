/*
 * Static helpers for common view chores: spotting and rendering HTML text, converting dp to
 * pixels, showing or hiding children and empty states, styling the status bar, showing and hiding
 * the keyboard, wiring back-navigating toolbars and setting up divided vertical lists. Methods
 * taking an Activity return without effect when it is null.
 */
package co.galvanor.apps.kampnik.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.ui.views.EmptyStateView;

import java.util.Objects;
import java.util.regex.Pattern;

public class ViewUtils {

    public static final String TAG = "ViewUtils";

    public static boolean containsHtml(String content) {
        // Matches a < directly followed by a lowercase letter and then a later >, anywhere in the
        // text, so a <b>x</b> matches while x < 5 and <B> do not; content must not be null.
        final String HTML_PATTERN = "<[a-z][\\s\\S]*>";
        return Pattern.compile(HTML_PATTERN).matcher(content).find();
    }

    public static int convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // densityDpi over 160 gives the scale, and the cast truncates: 16dp at 480 dpi is 48px,
        // and 1dp at 420 dpi is 2.625, returned as 2.
        float px = dp * (metrics.densityDpi / 160f);
        return (int) px;
    }

    public static Spanned convertHtml(String descriptionHTML) {
        // Android N and later take a mode flag; older releases use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(descriptionHTML, Html.FROM_HTML_MODE_COMPACT);
        } else {
            return Html.fromHtml(descriptionHTML);
        }
    }

    public static void hideViewChildren(ViewGroup layout) {
        if (layout == null) return;
        for (int i = 0; i < layout.getChildCount(); i++) {
            // INVISIBLE keeps each child's layout space; only direct children change, and children
            // that were GONE also become INVISIBLE and take space again.
            if (layout.getChildAt(i).getVisibility() != View.INVISIBLE)
                layout.getChildAt(i).setVisibility(View.INVISIBLE);
        }
    }

    public static void makeStatusBarLight(Activity activity) {
        if (activity == null) return;
        // Below Android P this does nothing. The light flag is OR-ed into the existing system UI
        // flags so the others stay set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = activity.getWindow();
            View decor = window.getDecorView();

            // Clear translucent as we are setting it explicitly
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // New in API 23
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            // Match the status bar to the surface color
            window.setStatusBarColor(ContextCompat.getColor(activity, R.color.color_surface));
        }
    }

    public static void makeStatusBarTranslucent(Activity activity) {
        if (activity == null) return;
        // Clears only the light-status-bar bit, leaving the other flags and the status bar color
        // as they were.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = activity.getWindow();
            View decor = window.getDecorView();

            // Make translucent as we are not setting it explicitly
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // New in API 23
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void releaseKeyboard(Activity activity, View textView) {
        if (activity == null) return;
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The window token comes from textView, so textView must not be null.
        inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), 0);
    }

    public static void requestKeyboard(Activity activity, View textView) {
        if (activity == null) return;
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(textView, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * root must contain a view with id toolbar. Back navigation and menu clicks go to the
     * activity; menu resources are inflated in order and -1 entries are skipped, so callers may
     * pass -1 for no menu.
     */
    public static Toolbar setupChildToolbar(final Activity activity, View root, int... menuRes) {
        Toolbar toolbar = root.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_navigation_back_on_surface_24dp);
        toolbar.setNavigationOnClickListener(v -> activity.onBackPressed());
        toolbar.setOnMenuItemClickListener(activity::onOptionsItemSelected);
        for (int res : menuRes) {
            if (res != -1) toolbar.inflateMenu(res);
        }
        return toolbar;
    }

    public static Toolbar setupChildToolbar(final Fragment fragment, View root, int... menuRes) {
        Toolbar toolbar = root.findViewById(R.id.toolbar);
        setupChildToolbar(fragment, root, toolbar, menuRes);
        return toolbar;
    }

    public static Toolbar setupChildToolbar(final Fragment fragment, View root, Toolbar toolbar, int... menuRes) {
        toolbar.setNavigationIcon(R.drawable.ic_navigation_back_on_surface_24dp);
        // getActivity is read when the button is tapped, not at setup, so the fragment must still
        // be attached then.
        toolbar.setNavigationOnClickListener(v -> fragment.getActivity().onBackPressed());
        toolbar.setOnMenuItemClickListener(fragment::onOptionsItemSelected);
        for (int res : menuRes) {
            if (res != -1) toolbar.inflateMenu(res);
        }
        return toolbar;
    }

    public static void setupVerticalRecyclerView(Context context, RecyclerView view, RecyclerView.Adapter adapter) {
        // requireNonNull fails at setup if context is null or the divider drawable cannot be
        // loaded; each call adds another decoration to the view.
        DividerItemDecoration flatSeparator = new DividerItemDecoration(Objects.requireNonNull(context), DividerItemDecoration.VERTICAL);
        flatSeparator.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.shape_divider)));

        view.addItemDecoration(flatSeparator);
        view.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        view.setAdapter(adapter);
    }

    public static void showEmptyState(boolean isListEmpty, EmptyStateView view, RecyclerView recyclerView) {
        // Exactly one of the two views is visible; the other is GONE and takes no space.
        recyclerView.setVisibility(isListEmpty ? View.GONE : View.VISIBLE);
        view.setVisibility(isListEmpty ? View.VISIBLE : View.GONE);
    }

    public static void showViewChildren(ViewGroup layout) {
        if (layout == null) return;
        for (int i = 0; i < layout.getChildCount(); i++) {
            // GONE and INVISIBLE children both become VISIBLE, so this does not bring back
            // whatever states hideViewChildren replaced.
            if (layout.getChildAt(i).getVisibility() != View.VISIBLE)
                layout.getChildAt(i).setVisibility(View.VISIBLE);
        }
    }
}
