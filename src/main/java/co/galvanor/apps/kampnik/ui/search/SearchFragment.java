/*
 * Runs a search screen whose toolbar holds an expanded text field. Each text change goes to
 * SearchViewModel.search. The search LiveData refills a SearchAdapter wrapped in a
 * SectionedAdapter. A tapped result is sent back through setNavigationResult, either at once or
 * after the view model's POI LiveData delivers a resolved model. Calls must come in order:
 * onCreate parses the arguments, onCreateView binds the views and creates searchText, and
 * onViewCreated relies on both before it builds the view model and its observers.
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
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class SearchFragment extends BaseFragment {

  // region variables :: Views

  public EmptyStateView emptyStateView;
  public RecyclerView recyclerView;

  // endregion

  // region variables

  public SearchFragmentArgs searchFragmentArgs;
  public SearchViewModel searchViewModel;
  /**
   * One result object is shared across steps: a click fills searchResultModel, and the POI
   * observer later adds poiModel to the same instance before sending it.
   */
  public SearchFragmentResult searchFragmentResult = new SearchFragmentResult();
  public SearchAdapter searchAdapter;
  /**
   * Wraps searchAdapter and adds header rows, so click positions are in its coordinates and must
   * be converted back.
   */
  public SectionedAdapter sectionedAdapter;
  /**
   * Assigned in setupSearchActionView from the toolbar's action view, not by the view binding.
   */
  public EditText searchText;
  /**
   * Keeps the initial search term from being applied again if onViewCreated runs twice on this
   * instance.
   */
  private boolean searchTermApplied;

  // endregion

  // region methods :: Private

  private void onClearSearchHistoryNowClick() {

    searchViewModel.clearSearchHistory();
  }

  private void onSearchActionCloseClick() {

    getNavController().popBackStack();
  }

  private void onSearchHistoryClearClick() {

    // Clearing happens only after the positive button; the null negative listener just dismisses
    // the dialog.
    new MaterialAlertDialogBuilder(Objects.requireNonNull(getActivity()), 0)
      .setMessage(getString(R.string.clear_history_message))
      .setPositiveButton(
        getString(R.string.clear), (dialogInterface, i) -> searchViewModel.clearSearchHistory())
      .setNegativeButton(getString(R.string.cancel), null)
      .show();
  }

  private void onSearchQueryChange(String query) {

    searchViewModel.search(query);
  }

  private void onSearchResultClick(@NonNull SearchResultModel searchResultModel) {

    searchFragmentResult.searchResultModel = searchResultModel;

    // With search type 2, a result is returned as it is, even one of type 2, and no POI is
    // resolved.
    if (searchViewModel.getSearchType() == 2) {
      setNavigationResult(searchFragmentResult);
      searchViewModel.addSearchHistory(searchResultModel);
    }
    else if (searchResultModel.getType() == 2) {
      // the point of interest has to be resolved before the result is returned
      searchViewModel.resolvePoi(searchResultModel.getId());
    }
    else {
      // Any other result is returned directly and recorded in the history at the same time.
      setNavigationResult(searchFragmentResult);
      searchViewModel.addSearchHistory(searchResultModel);
    }
  }

  private void setupSearchActionView(Toolbar toolbar) {

    MenuItem menuItem = toolbar.getMenu().findItem(R.id.action_search);

    menuItem.setActionView(R.layout.search_action_view);
    // Expanded right away so the field is visible; collapsing it is treated as closing the screen.
    menuItem.expandActionView();

    menuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {

      @Override
      public boolean onMenuItemActionCollapse(MenuItem menuItem) {

        onSearchActionCloseClick();

        // Returning false tells the menu item not to collapse, and popBackStack has already left
        // the screen.
        return false;
      }

      @Override
      public boolean onMenuItemActionExpand(MenuItem menuItem) {

        return false;
      }
    });

    View actionView = menuItem.getActionView();
    View searchCancel = actionView.findViewById(R.id.search_cancel);
    searchText = actionView.findViewById(R.id.search_edit_text);

    // endregion

    // region binding

    searchCancel.setOnClickListener(v -> searchText.setText(null));

    searchText.addTextChangedListener(new TextWatcher() {

      @Override
      public void afterTextChanged(Editable editable) {

      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i2,
                                int i3) {

        // The cancel control shows only while the field has text.
        searchCancel.setVisibility(charSequence.length() == 0 ? View.GONE : View.VISIBLE);

        // Every change starts a search, including ones made in code by setText.
        onSearchQueryChange(charSequence.toString());
      }
    });
  }

  // endregion

  // region methods :: Public

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    // requireNonNull throws if the fragment was opened without arguments.
    searchFragmentArgs = SearchFragmentArgs.fromBundle(Objects.requireNonNull(getArguments()));
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.search_fragment, container, false);

    // Must run before recyclerView and emptyStateView are used below.
    ButterKnife.bind(this, view);

    Toolbar toolbar =
      ViewUtils.setupChildToolbar(this, view, R.menu.standard_menu, R.menu.search_menu);

    NavigationUI.setupWithNavController(toolbar, getNavController());

    // Creates searchText, which onViewCreated reads later.
    setupSearchActionView(toolbar);

    searchAdapter = new SearchAdapter();
    searchAdapter.setOnItemClickListener((v, position) -> {

      // The adapter position counts header rows. With the single "recent searches" header at 0, a
      // tap at position 1 maps to item 0.
      SearchResultModel searchResultModel =
        searchAdapter.getItem(sectionedAdapter.sectionedPositionToPosition(position));

      // A null item ends the click without any effect.
      if (searchResultModel == null) return;

      onSearchResultClick(searchResultModel);
    });

    sectionedAdapter = new SectionedAdapter(Objects.requireNonNull(getActivity()), searchAdapter);

    SectionedDividerItemDecoration sectionedHeaderItemDecoration = new SectionedDividerItemDecoration(
      Objects.requireNonNull(getContext()),
      DividerItemDecoration.VERTICAL);

    sectionedHeaderItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.shape_divider)));

    recyclerView.addItemDecoration(sectionedHeaderItemDecoration);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(sectionedAdapter);

    return view;
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {

    // The clear action asks for confirmation before the history is cleared.
    if (menuItem.getItemId() == R.id.action_clear) {

      onSearchHistoryClearClick();

      return true;
    }

    return super.onOptionsItemSelected(menuItem);
  }

  @Override
  public void onResume() {

    super.onResume();

    getAppContext().logScreenView(SearchFragment.class);
  }

  @Override
  public void onSpeechRecognitionComplete(String result) {

    // Setting the text fires the watcher, so the spoken text is searched at once.
    searchText.setText(result);
    // Selecting all lets the next keystroke replace the whole term.
    searchText.selectAll();
  }

  @Override
  public void onStart() {

    super.onStart();

    // Hides the bottom navigation while the screen is started; onStop shows it again, so the two
    // calls stay paired.
    if (getActivity() instanceof HomeActivity) {

      ((HomeActivity) getActivity()).hideBottomNavigation();
    }
  }

  @Override
  public void onStop() {

    super.onStop();

    // The keyboard is released before the bottom navigation comes back.
    ViewUtils.releaseKeyboard(getActivity(), searchText);

    if (getActivity() instanceof HomeActivity) {

      ((HomeActivity) getActivity()).showBottomNavigation();
    }
  }


  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

    // A search type of -1 picks the general hint and empty-state text; any other value picks the
    // campground versions.
    searchText.setHint(searchFragmentArgs.getSearchType() == -1
      ? R.string.search_hint
      : R.string.search_hint_campgrounds);

    emptyStateView.setInstructions(searchFragmentArgs.getSearchType() == -1
      ? R.string.search_empty_instruction
      : R.string.search_empty_instruction_campgrounds);

    // An empty term or the literal "-1" becomes "", so "-1" reaches the view model as an empty
    // query.
    String searchTerm =
      TextUtils.isEmpty(searchFragmentArgs.getSearchTerm()) || TextUtils.equals(
        searchFragmentArgs.getSearchTerm(), "-1") ? "" : searchFragmentArgs.getSearchTerm();

    // Scoped to this fragment. The factory's term and type only matter when the provider creates a
    // new instance; a retained one keeps its state.
    searchViewModel = ViewModelProviders
      .of(this, new SearchViewModel.Factory((getAppContext().getServiceLocator()), searchTerm,
        searchFragmentArgs.getSearchType()))
      .get(SearchViewModel.class);

    searchViewModel.getSearch().observe(getViewLifecycleOwner(), searchModels -> {

      // A null list counts as size 0 here, but the empty state below needs a non-null, empty list.
      int searchSize = searchModels == null ? 0 : searchModels.size();
      UserModel userModel = searchViewModel.getUserModel();

      // Both adapters are cleared so an earlier "recent searches" header does not stay on plain
      // results.
      sectionedAdapter.clear();
      searchAdapter.setUserModel(userModel);
      searchAdapter.setSearchTerm(searchText.getText().toString());
      searchAdapter.clear();

      // History order is used only when there is a user, the query is empty and there are results.
      if (userModel != null && TextUtils.isEmpty(searchViewModel.getSearchQuery())
        && searchSize > 0) {

        // show the results in the order of the search history
        List<Integer> sortedHistoryList = userModel.getSearchHistory().getHistory();
        ArrayList<SearchResultModel> sortedSearchModels = new ArrayList<>();

        // Follows history order and takes the first result with a matching id. History ids with no
        // result are skipped, and results missing from the history are dropped. For example,
        // history [7, 3] with result ids {3, 7, 9} gives [7, 3].
        for (int i = 0; i < sortedHistoryList.size(); i++) {
          for (SearchResultModel searchModel : searchModels) {

            if (sortedHistoryList.get(i) == searchModel.getId()) {
              sortedSearchModels.add(searchModel);
              break;
            }
          }
        }

        searchAdapter.addAll(sortedSearchModels);
        searchAdapter.notifyDataSetChanged();

        // One header is placed at item position 0 above the reordered list.
        sectionedAdapter.setSections(
          new SectionedAdapter.Section[]{
            new SectionedAdapter.Section(0, getString(R.string.recent_searches), 0)});
      }
      else {

        searchAdapter.addAll(searchModels);
        searchAdapter.notifyDataSetChanged();
      }

      ViewUtils.showEmptyState(searchModels != null && searchSize == 0, emptyStateView,
        recyclerView);

      // The title depends on the query: with none, the screen shows the empty-search title;
      // otherwise it shows "not found".
      if (emptyStateView.getVisibility() == View.VISIBLE) {
        if (TextUtils.isEmpty(searchViewModel.getSearchQuery())) {
          emptyStateView.setTitle(R.string.search_empty_title);
        }
        else {
          emptyStateView.setTitle(R.string.search_empty_not_found);
        }
      }
    });

    searchViewModel.getPoi().observe(getViewLifecycleOwner(), poiModel -> {

      // A null POI is ignored, so no result is sent.
      if (poiModel == null) return;

      searchFragmentResult.poiModel = poiModel;

      // A resolved result is recorded in the history only here, using the model saved when it was
      // clicked.
      searchViewModel.addSearchHistory(searchFragmentResult.searchResultModel);

      setNavigationResult(searchFragmentResult);
    });

    // Restores the view model's query into the field, and the watcher then searches it again.
    searchText.setText(searchViewModel.getSearchQuery());

    // Focus, keyboard and optional speech recognition happen only on first creation, not after
    // state restore.
    if (savedInstanceState == null) {
      searchText.requestFocus();
      ViewUtils.requestKeyboard(getActivity(), searchText);

      if (searchFragmentArgs.getRecognize()) {

        // Posted with a delay of 0 so it runs after the current view setup finishes.
        postRunnable(this::onRecognizeClick, 0);
      }
    }

    // On the first creation, an initial term replaces the field text and selects all of it, as a
    // spoken result would.
    if (savedInstanceState == null && !searchTermApplied
      && !TextUtils.isEmpty(searchFragmentArgs.getSearchTerm())
      && !"-1".equals(searchFragmentArgs.getSearchTerm())) {
      // The flag is set before the call, so a later onViewCreated does not overwrite the user's
      // text.
      searchTermApplied = true;
      onSpeechRecognitionComplete(searchFragmentArgs.getSearchTerm());
    }
  }

  // endregion
}
