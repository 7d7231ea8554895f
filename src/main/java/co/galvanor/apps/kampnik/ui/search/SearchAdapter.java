/*
 * Binds search results into object_header_list_item rows through SearchViewHolder. For each row it
 * asks the user's groups whether the result's id is a membership or a favorite, then passes both
 * flags, the search term and the user to the holder.
 */
package co.galvanor.apps.kampnik.ui.search;

import android.view.View;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.model.SearchResultModel;
import co.galvanor.apps.kampnik.data.model.UserModel;
import co.galvanor.apps.kampnik.ui.BaseViewHolder;
import co.galvanor.apps.kampnik.ui.BaseViewHolderAdapter;

public class SearchAdapter extends BaseViewHolderAdapter<SearchResultModel, SearchViewHolder> {

    public String searchTerm;
    public UserModel userModel;

    public SearchAdapter() {
        super(R.layout.object_header_list_item);
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        SearchResultModel searchResultModel = getItem(position);

        // setUserModel must be called before any row binds, because userModel is used here without
        // a null check. searchTerm may still be null and is passed on as is.
        boolean isMember = userModel.getGroups().isMemberOfGroup(searchResultModel.getId());
        boolean isFavorite = userModel.getGroups().isFavorite(searchResultModel.getId());

        holder.bind(searchResultModel, searchTerm, isFavorite, isMember, userModel);
    }

    @Override
    public SearchViewHolder onCreateViewHolderForView(View view, int viewType,
                                                      BaseViewHolder.OnItemClickListener onItemClickListener) {

        // Each holder gets the click listener supplied by the base adapter.
        return new SearchViewHolder(view, onItemClickListener);
    }
}
