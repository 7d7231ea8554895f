/*
 * Shows search results as a passive view for SearchPresenter. SearchActivity pushes input in
 * through search and clearHistory, and the presenter answers through showLoading, hideLoading and
 * showResults. The presenter is created in b, bound once the view exists and unbound in g. Tapping
 * a result hands the item to the presenter, opens its detail screen and logs its type.
 */
package co.galvanor.apps.kampnik.ui;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.amenities.Poi;
import co.galvanor.apps.kampnik.ui.adapter.ItemViewHolder;
import co.galvanor.apps.kampnik.ui.adapter.ResultsAdapter;

import java.util.ArrayList;

public class SearchFragment extends BaseFragment implements SearchResultsView {
    private static final String TAG = SearchFragment.class.getSimpleName();

    private ProgressBar progressBar;
    private ResultsAdapter adapter;

    private SearchPresenter presenter;

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);

        // Created before onCreateView runs, so the click listener and the SearchResultsView
        // callbacks can use it.
        presenter = new SearchPresenter(getAppContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);

        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new DividerItemDecoration(k(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(k()));

        adapter = new ResultsAdapter(k(), getAppContext(), R.layout.list_item_search);
        adapter.setClickListener(new ItemViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Each item is cast to Poi, so the adapter must hold only Poi entries.
                Poi poi = (Poi) adapter.getItem(position);
                presenter.onPoiSelected(poi);
                // Navigation uses the hosting activity. The logging below records type 1 as town
                // and type 2 as campground, and logs nothing for any other type.
                getAppContext().getNavigator().showPoiDetail(getBaseActivity(), poi);

                // Log type of item viewed from search results
                if (poi.getType() == 1) {
                    getAppContext().logItemView("search", "town");
                } else if (poi.getType() == 2) {
                    getAppContext().logItemView("search", "campground");
                }
            }
        });
        adapter.a(0, adapter.a());
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding happens only after onCreateView has set up progressBar and adapter, which the
        // display methods use.
        presenter.onBindView();
    }

    @Override
    public void g() {
        super.g();

        presenter.onUnbindView();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Fragment interaction

    public void clearHistory() {
        presenter.clearHistory();

        // Shown right after asking the presenter to clear, without waiting on any result from it.
        Toast.makeText(m(), R.string.history_cleared, Toast.LENGTH_SHORT).show();
    }

    public void search(String searchText) {
        presenter.search(searchText);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Implements SearchResultsView

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showResults(ArrayList<Poi> results) {
        // Replaces the list wholesale with clear and then addAll, so passing an empty list empties
        // the display.
        adapter.clear();
        adapter.addAll(results);
        adapter.e();

        // Assumes SearchActivity as the host; any other BaseActivity would fail this cast.
        SearchActivity searchActivity = (SearchActivity) getBaseActivity();
        boolean isEmpty = (adapter.a() == 0);
        // Typed text selects the no-matches title and an empty field selects the recents title;
        // both use the same instruction text.
        if (searchActivity.hasSearchText()) {
            getBaseActivity().showEmptyView(isEmpty, R.string.search_empty_title, R.string.search_empty_instruction);
        } else {
            getBaseActivity().showEmptyView(isEmpty, R.string.search_empty_recents_title, R.string.search_empty_instruction);
        }
    }

}
