/*
 * Shows groups in rows built from the groups_list_item layout. Each holder gets the item click
 * listener, the adapter's checkable flag and the row-menu listener when it is created.
 * onBindViewHolder passes the group and whether it is in the checked set, so the check marks
 * follow whatever setChecked last supplied.
 */
package co.galvanor.apps.kampnik.ui.groups;

import android.view.View;

import androidx.annotation.NonNull;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.model.GroupModel;
import co.galvanor.apps.kampnik.ui.BaseViewHolder;
import co.galvanor.apps.kampnik.ui.BaseViewHolderAdapter;
import co.galvanor.apps.kampnik.ui.common.OnListItemMetaActionClickListener;

/**
 * Adapter for the list of groups
 */
public class GroupsAdapter extends BaseViewHolderAdapter<GroupModel, GroupsViewHolder> {
    public AppContext appContext;
    /**
     * Must be set before holders are created, since holders made earlier keep the listener they
     * were given.
     */
    public OnListItemMetaActionClickListener onListItemMetaActionClickListener;

    public GroupsAdapter(AppContext appContext) {
        super(R.layout.groups_list_item);

        this.appContext = appContext;
    }

    public void setOnMenuClickListener(OnListItemMetaActionClickListener onListItemMetaActionClickListener) {
        this.onListItemMetaActionClickListener = onListItemMetaActionClickListener;
    }

    @Override
    public GroupsViewHolder onCreateViewHolderForView(View view,
                                                      int viewType,
                                                      BaseViewHolder.OnItemClickListener onItemClickListener) {
        return new GroupsViewHolder(view, onItemClickListener, isCheckable(), onListItemMetaActionClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupsViewHolder holder,
                                 int position) {
        GroupModel groupModel = getItem(position);
        // isChecked is asked on every bind, so a new checked set shows only after the rows are
        // rebound, as notifyDataSetChanged does in the picker.
        holder.bind(appContext, groupModel, isChecked(groupModel));
    }
}
