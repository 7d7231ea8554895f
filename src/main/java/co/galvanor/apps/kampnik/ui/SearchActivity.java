/*
 * Runs the search screen, with a toolbar whose menu item holds a text field above a
 * SearchFragment, and sends every edit of that text to the fragment through search. On first
 * creation it can play an entry animation. In it a card-shaped dummy toolbar loses its margins
 * while the results container grows, and then the real toolbar replaces the dummy and the keyboard
 * opens. The dummy's visibility is the shared state that decides what back does. While the dummy
 * is hidden, back plays the reverse animation, and the end of that animation calls onBackPressed
 * again, which then finishes the activity without a window transition.
 */
package co.galvanor.apps.kampnik.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.util.CampUtils;

public class SearchActivity extends BaseActivity {
    private Toolbar toolbar;
    private View toolbarContainerDummy;
    private View searchFragmentContainer;
    private EditText searchEditText;

    private SearchFragment searchFragment;

    /**
     * Read once from the intent extra in onCreate; it is false when the extra is absent.
     */
    private boolean runGrowAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The layout must provide this toolbar; failing here keeps the later visibility swaps in
        // the animations from dereferencing null.
        if (toolbar == null) {
            throw new IllegalStateException("Layout is required to include a Toolbar with id " +
                    "'toolbar'");
        }

        setSupportActionBar(toolbar);
        ActionBar actionBar = g();
        actionBar.c(true);
        actionBar.a(true);
        actionBar.b(true);

        toolbarContainerDummy = findViewById(R.id.toolbar_container_dummy);
        searchFragmentContainer = findViewById(R.id.search_fragment_container);

        searchFragment = (SearchFragment) f().a(R.id.search_fragment);
        // The fragment comes from the layout, so a missing one is a layout error; both the text
        // watcher and the clear action forward to it.
        if (searchFragment == null) {
            throw new IllegalArgumentException("Search fragment not found");
        }

        runGrowAnimation = getIntent().getBooleanExtra("co.galvanor.apps.kampnik.extras.run_grow_animation", false);

        // Only on a fresh start: after recreation the entry animation is not replayed and the
        // visibilities are left as they are.
        if (savedInstanceState == null) {
            if (runGrowAnimation) {
                animateIn();
            } else {
                // Without the animation the real toolbar is shown at once and the dummy is hidden,
                // so a later back press still takes the animateOut path.
                toolbarContainerDummy.setVisibility(View.INVISIBLE);
                toolbar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        int itemId = item.getItemId();
        // Looks the fragment up again instead of using the field and skips the call when it is
        // absent; the item is reported as handled either way.
        if (itemId == R.id.action_clear) {
            SearchFragment searchFragment = (SearchFragment) f().a(R.id.search_fragment);
            if (searchFragment != null) {
                searchFragment.clearHistory();
            }

            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        MenuItemCompat.a(searchItem, R.layout.search_action_view);
        MenuItemCompat.b(searchItem);

        View searchView = MenuItemCompat.a(searchItem);

        // Tapping cancel empties the field, and that edit reaches onTextChanged like any other, so
        // the fragment is searched with an empty string.
        ImageView cancel = (ImageView) searchView.findViewById(R.id.search_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEditText.setText(null);
            }
        });

        // Assigned here rather than in onCreate because the field lives inside the menu's action
        // view; until the menu is built, hasSearchText returns false.
        searchEditText = (EditText) searchView.findViewById(R.id.search_edit_text);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke starts a new search with the whole current text, and this class
                // does no debouncing.
                if (searchFragment != null) {
                    searchFragment.search(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean a(MenuItem item) {
                return true;
            }

            @Override
            public boolean b(MenuItem item) {
                // Goes through onBackPressed via post, so leaving the action view leads into the
                // same animateOut or finish path as the back key.
                post(new Runnable() {
                    @Override
                    public void run() {
                        onBackPressed();
                    }
                });

                return true;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // An INVISIBLE dummy means the full-screen state is showing, so the card animation runs
        // first. animateOut makes the dummy VISIBLE, so the call from its end listener falls
        // through to finishing.
        if (toolbarContainerDummy.getVisibility() == View.INVISIBLE) {
            animateOut();
        } else {
            super.onBackPressed();
            // Passing zero for both animations suppresses the window transition, since the card
            // animation has already played the exit.
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Read by SearchFragment.showResults to choose between the empty-search title and the
     * empty-recents title.
     */
    public boolean hasSearchText() {
        return searchEditText != null && searchEditText.getText().length() > 0;
    }

    private void animateIn() {
        // Grow the "search card" to full screen and transform into the toolbar

        toolbar.setVisibility(View.INVISIBLE);
        // This is the platform's short animation time. The container growth below takes twice as
        // long, so it is still running when the margin animation ends.
        final int animationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Shrink the margin to 0 for the toolbar container
        final int startMargin = (int) CampUtils.dipToPixels(8);
        // The margin falls linearly from startMargin to 0. With startMargin 16, interpolatedTime
        // 0.25 gives 16 - 4 = 12 px on all four sides.
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) toolbarContainerDummy.getLayoutParams();
                int currentMargin = startMargin - (int) (startMargin * interpolatedTime);
                layoutParams.setMargins(currentMargin, currentMargin, currentMargin, currentMargin);
                toolbarContainerDummy.setLayoutParams(layoutParams);
            }
        };
        animation.setDuration(animationDuration);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Swaps the dummy for the real toolbar. This handler uses searchEditText, which
                // onCreateOptionsMenu assigns, so the menu must exist by the time the animation
                // ends.
                toolbarContainerDummy.setVisibility(View.INVISIBLE);
                toolbar.setVisibility(View.VISIBLE);
                searchFragmentContainer.requestLayout();

                searchEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Focus is requested first so the keyboard has a target; SHOW_IMPLICIT marks the
                // request as not made explicitly by the user.
                imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        toolbarContainerDummy.startAnimation(animation);

        // Grow the height of the search fragment container from 0 to whatever is left below
        animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) searchFragmentContainer.getLayoutParams();
                // The height grows from 0 to the full decor view height; with a 1920 px decor
                // view, interpolatedTime 0.5 yields 960.
                layoutParams.height = (int) ((getWindow().getDecorView().getHeight() - 0) * interpolatedTime) + 0;
                searchFragmentContainer.setLayoutParams(layoutParams);
            }
        };
        animation.setDuration(animationDuration * 2);

        // Collapsing the height to 0 before starting makes the container's starting size match the
        // animation's first value.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) searchFragmentContainer.getLayoutParams();
        layoutParams.height = 0;
        searchFragmentContainer.setLayoutParams(layoutParams);
        searchFragmentContainer.startAnimation(animation);
    }

    private void animateOut() {
        int animationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        final int finalMargin = (int) CampUtils.dipToPixels(8);

        // Shrink down to a card shape.
        toolbarContainerDummy.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.INVISIBLE);

        // Grow the margin to finalMargin for the toolbar container
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) toolbarContainerDummy.getLayoutParams();
                // The margin rises from 0 to finalMargin, the reverse of animateIn.
                int currentMargin = 0 + (int) (finalMargin * interpolatedTime);
                layoutParams.setMargins(currentMargin, currentMargin, currentMargin, currentMargin);
                toolbarContainerDummy.setLayoutParams(layoutParams);
            }
        };
        // When the margin animation ends, onBackPressed finds the dummy VISIBLE and finishes the
        // activity.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                onBackPressed(); // complete the transition
            }
        });
        animation.setDuration(animationDuration);
        toolbarContainerDummy.startAnimation(animation);

        // Shrink the height of the search fragment container back down to 0
        final int finalHeight = 0;
        // Taken from the laid-out height at the moment back is pressed. With startHeight 1200,
        // interpolatedTime 0.5 gives 1200 + (0 - 1200) * 0.5 = 600.
        final int startHeight = searchFragmentContainer.getHeight();
        animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) searchFragmentContainer.getLayoutParams();
                layoutParams.height = startHeight + (int) ((finalHeight - startHeight) * interpolatedTime);
                searchFragmentContainer.setLayoutParams(layoutParams);
            }
        };
        // Both exit animations share one duration, so the container reaches 0 as the margin
        // reaches finalMargin and the activity finishes.
        animation.setDuration(animationDuration);
        searchFragmentContainer.startAnimation(animation);
    }
}
