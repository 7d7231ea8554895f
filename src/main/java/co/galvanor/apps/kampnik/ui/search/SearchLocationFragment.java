/*
 * Lets the user pick a place by typing or speaking a query into a search field in the toolbar,
 * then hands the chosen SearchResultModel back through setNavigationResult. Every text change goes
 * to SearchViewModel.search. The getSearch observer then rebuilds the list: an optional
 * current-location row, followed by either the user's location history (when the field is empty)
 * or the results as returned. Rows are shown by SearchAdapter, wrapped in a SectionedAdapter that
 * adds one header. searchText is created in onCreateView and the view model in onViewCreated, and
 * the text watcher needs both, so that order must hold.
 */
package co.galvanor.apps.kampnik.ui.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.model.SearchResultModel;
import co.galvanor.apps.kampnik.data.model.UserModel;
import co.galvanor.apps.kampnik.ui.BaseFragment;
import co.galvanor.apps.kampnik.ui.common.SectionedAdapter;
import co.galvanor.apps.kampnik.ui.common.SectionedDividerItemDecoration;
import co.galvanor.apps.kampnik.ui.common.ViewUtils;
import co.galvanor.apps.kampnik.ui.home.HomeActivity;
import co.galvanor.apps.kampnik.ui.views.EmptyStateView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SearchLocationFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.emptyStateView)
    public EmptyStateView emptyStateView;

    public EditText searchText;
    public SearchAdapter searchAdapter;
    public SectionedAdapter sectionedAdapter;
    public SearchViewModel searchViewModel;

    /**
     * Stays null when the fragment is opened without arguments; the observer then treats the
     * current-location row as allowed.
     */
    public SearchLocationFragmentArgs searchLocationFragmentArgs;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        if (arguments != null) {
            searchLocationFragmentArgs = SearchLocationFragmentArgs.fromBundle(arguments);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.search_location_fragment, container, false);
        // Fills recyclerView and emptyStateView, so it must run before recyclerView is configured
        // below.
        ButterKnife.bind(this, v);

        final Toolbar toolbar = ViewUtils.setupChildToolbar(this, v, R.menu.standard_menu, R.menu.search_menu);
        NavigationUI.setupWithNavController(toolbar, getNavController());

        // CUSTOM SEARCH ACTION VIEW
        setupSearchActionView(toolbar);

        // Prepare adapter for location search results
        searchAdapter = new SearchAdapter();
        // Positions from the sectioned adapter count header rows, so they are mapped back to
        // SearchAdapter positions before lookup, and a null item is ignored. sectionedAdapter is
        // only assigned further down, which works because this runs on a later click.
        searchAdapter.setOnItemClickListener((view, position) -> {
            SearchResultModel searchResultModel = searchAdapter.getItem(sectionedAdapter.sectionedPositionToPosition(position));
            if (searchResultModel == null) {
                return;
            }

            // dispatch the click
            onSearchResultClick(searchResultModel);
        });

        // Prepare section divider for search results
        SectionedDividerItemDecoration decoration = new SectionedDividerItemDecoration(Objects.requireNonNull(getContext()), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.shape_divider)));

        // Wrap search results adapter in a sectioned adapter
        sectionedAdapter = new SectionedAdapter(Objects.requireNonNull(getActivity()), searchAdapter);

        // Setup the recycler view
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(sectionedAdapter);

        return v;
    }

    /**
     * Creates the view model and feeds its results into both adapters. The text restore at the end
     * fires the watcher, which calls searchViewModel.search, so it must come after the view model
     * is assigned.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // INIT VIEW MODEL
        searchViewModel = ViewModelProviders.of(this, new SearchViewModel.Factory(getAppContext().getServiceLocator(), "", 1)).get(SearchViewModel.class);

        // OBSERVE VIEW MODEL
        searchViewModel.getSearch().observe(getViewLifecycleOwner(), collection -> {
            final UserModel userModel = searchViewModel.getUserModel();

            // update user model
            searchAdapter.setUserModel(userModel);

            // Rebuilt from scratch on every emission, so rows from an earlier query never linger.
            List<SearchResultModel> finalResults = new ArrayList<>();

            // add "Current location"?
            boolean allowCurrentLocation = (searchLocationFragmentArgs == null || searchLocationFragmentArgs.getAllowCurrentLocation());
            if (allowCurrentLocation) {
                // The id -1 marks this synthetic row; onSearchResultClick checks it to keep the
                // row out of history.
                SearchResultModel searchResultModel = new SearchResultModel();
                searchResultModel.setId(-1);
                searchResultModel.setName(getString(R.string.current_location));
                searchResultModel.setType(1);
                searchResultModel.setLatitude(0);
                searchResultModel.setLongitude(0);

                finalResults.add(searchResultModel);
            }

            if (collection != null) {
                // History is shown only when the field is empty and a user model exists; otherwise
                // the collection is shown in the order it arrives.
                final boolean showingHistory = (userModel != null && TextUtils.isEmpty(searchText.getText().toString()));
                if (showingHistory) {
                    // get the ids from history
                    List<Integer> idsFromHistory = userModel.getSearchLocationHistory().getHistory();
                    List<SearchResultModel> sortedSearchResults = new ArrayList<>();
                    // Orders results by history ids and keeps the first match per id. For history
                    // [7, 3] and results with ids 3, 5, 7, the list becomes 7, 3. History ids with
                    // no matching result are skipped, and results not in history are left out.
                    for (int i = 0; i < idsFromHistory.size(); i++) {
                        for (SearchResultModel searchResultModel : collection) {
                            if (idsFromHistory.get(i) == searchResultModel.getId()) {
                                sortedSearchResults.add(searchResultModel);
                                break;
                            }
                        }
                    }

                    finalResults.addAll(sortedSearchResults);
                } else {
                    finalResults.addAll(collection);
                }
            }

            searchAdapter.setSearchTerm(searchText.getText().toString());
            searchAdapter.clear();
            searchAdapter.addAll(finalResults);
            // The whole row list is replaced and redrawn rather than updated item by item.
            searchAdapter.notifyDataSetChanged();

            sectionedAdapter.clear();
            // One header is placed at position 1 when the current-location row comes first,
            // otherwise at 0, so it sits just above the searched or recent entries. With a null or
            // empty collection, no header is set after the clear.
            if (collection != null && collection.size() > 0) {
                sectionedAdapter.setSections(new SectionedAdapter.Section(allowCurrentLocation ? 1 : 0, TextUtils.isEmpty(searchText.getText().toString()) ? "Recent locations" : "Results", 0));
            }
        });

        // set the current state of searchText
        searchText.setText(searchViewModel.getSearchQuery());

        // focus and request keyboard
        if (savedInstanceState == null) {
            // Focus and keyboard are requested only on first creation, not when the fragment is
            // recreated from saved state.
            searchText.requestFocus();
            ViewUtils.requestKeyboard(getActivity(), searchText);
        }
    }

    /**
     * Hides the bottom navigation while this screen is started, and only when hosted by
     * HomeActivity; onStop shows it again.
     */
    @Override
    public void onStart() {
        super.onStart();

        // hide bottom navigation
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).hideBottomNavigation();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Keyboard is released as the screen stops, together with restoring the bottom navigation
        // that onStart hid.
        ViewUtils.releaseKeyboard(getActivity(), searchText);

        // show bottom navigation
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showBottomNavigation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getAppContext().logScreenView(SearchLocationFragment.class);
    }

    @Override
    public void onSpeechRecognitionComplete(String result) {
        // Setting the text fires the watcher, so a spoken query searches like a typed one.
        // Selecting it all lets the next keystroke replace it.
        searchText.setText(result);
        searchText.selectAll();
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The clear item asks for confirmation before the view model drops the location history;
        // other items go to the base class.
        if (item.getItemId() == R.id.action_clear) {
            onSearchHistoryClearClick();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void onSearchHistoryClearClick() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(Objects.requireNonNull(getActivity()), 0);
        builder
                .setMessage(getString(R.string.clear_history_message))
                .setPositiveButton(getString(R.string.clear), (dialogInterface, i) -> {
                    // clear the history of searched locations
                    searchViewModel.clearSearchLocationHistory();
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    private void onClearSearchHistoryNowClick() {
        searchViewModel.clearSearchLocationHistory();
    }

    /**
     * Turns the search menu item into a text field that starts expanded, and assigns searchText
     * for the rest of the fragment.
     */
    private void setupSearchActionView(Toolbar toolbar) {
        MenuItem actionSearch = toolbar.getMenu().findItem(R.id.action_search);
        actionSearch.setActionView(R.layout.search_action_view);
        // Expanded before the listener is attached, so the listener's false from
        // onMenuItemActionExpand cannot block this first expansion.
        actionSearch.expandActionView();
        actionSearch.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return false;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // A collapse request leaves the screen by popping the back stack, and returning
                // false keeps the item from collapsing itself.
                onSearchActionCloseClick();
                return false;
            }
        });

        final View searchView = actionSearch.getActionView();
        final View cancel = searchView.findViewById(R.id.search_cancel);
        searchText = searchView.findViewById(R.id.search_edit_text);
        searchText.setHint(R.string.search_hint_towns);

        // Clearing the text fires the watcher, which hides this button and searches with an empty
        // query, so history comes back.
        cancel.setOnClickListener(view -> {
            searchText.setText(null);
        });

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The cancel button shows only while there is text. A search runs on every change,
                // including down to an empty string.
                cancel.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                // trigger the search
                onSearchQueryChange(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void onSearchQueryChange(String query) {
        searchViewModel.search(query);
    }

    private void onSearchActionCloseClick() {
        final NavController navController = getNavController();
        navController.popBackStack();
    }

    /**
     * Real places are recorded in history first; then the choice is wrapped in a
     * SearchLocationFragmentResult and returned.
     */
    private void onSearchResultClick(SearchResultModel searchResultModel) {
        // save the result to location history UNLESS it is CURRENT LOCATION
        if (searchResultModel.getId() != -1) {
            searchViewModel.addSearchLocationHistory(searchResultModel);
        }

        SearchLocationFragmentResult result = new SearchLocationFragmentResult();
        result.searchResultModel = searchResultModel;

        setNavigationResult(result);
    }

}
