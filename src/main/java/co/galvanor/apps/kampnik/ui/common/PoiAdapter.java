/*
 * List adapter that binds CampgroundModel items to PoiViewHolder rows, passing each row the
 * application context, the current user model and the meta-action listener. The row layout is
 * object_header_list_item unless another layout id is given. StateComparator supplies
 * SectionedAdapter with an ordering and section titles based on each item's state.
 */
package co.galvanor.apps.kampnik.ui.common;

import android.view.View;

import androidx.annotation.NonNull;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.model.CampgroundModel;
import co.galvanor.apps.kampnik.data.model.UserModel;
import co.galvanor.apps.kampnik.ui.BaseViewHolder;
import co.galvanor.apps.kampnik.ui.BaseViewHolderAdapter;

public class PoiAdapter extends BaseViewHolderAdapter<CampgroundModel, PoiViewHolder> {
	public AppContext appContext;

	public OnListItemMetaActionClickListener onListItemMetaActionClickListener;
	public UserModel userModel;

	public PoiAdapter(AppContext appContext) {
		super(R.layout.object_header_list_item);
		this.appContext = appContext;
	}

	public PoiAdapter(AppContext appContext, int id) {
		super(id);
		this.appContext = appContext;
	}

	public void setOnListItemMetaActionClickListener(OnListItemMetaActionClickListener onListItemMetaActionClickListener) {
		this.onListItemMetaActionClickListener = onListItemMetaActionClickListener;
	}

	/**
	 * This only stores the model; rows that are already bound keep the old value until they are
	 * bound again.
	 */
	public void setUserModel(UserModel userModel) {
		this.userModel = userModel;
	}

	@Override
	public void onBindViewHolder(@NonNull PoiViewHolder holder, int position) {
		// The listener and user model are read at bind time, so they must be set before rows are
		// bound for those rows to use them.
		holder.bind(appContext, super.getItem(position), userModel, onListItemMetaActionClickListener);
	}

	@Override
	public PoiViewHolder onCreateViewHolderForView(View view, int resId, BaseViewHolder.OnItemClickListener onNpsObjectClickListener) {
		return new PoiViewHolder(view, onNpsObjectClickListener);
	}

	public static class StateComparator implements SectionedAdapter.SectionComparator {
		public int compare(Object a, Object b) {
			CampgroundModel first = (CampgroundModel) a;
			CampgroundModel second = (CampgroundModel) b;

			// Comparing second to first sorts states in descending order, so "WY" comes before
			// "CA"; arguments that are not CampgroundModel throw ClassCastException.
			return second.getState().compareTo(first.getState());
		}

		public String getSection(int position, Object a, Object b) {
			// The section title is the state name of the first item; the position and the second
			// item are ignored.
			return ((CampgroundModel) a).getStateName();
		}
	}
}
