/*
 * Renders one group row: a header with a title, an icon and a member-count subtitle, plus a menu
 * icon that reports taps together with the row's adapter position. The constructor wires the views
 * once, and bind runs for each item, choosing the title and icon from the group name and from the
 * checked and checkable flags. A group named "-1" is drawn differently from the others.
 */
package co.galvanor.apps.kampnik.ui.groups;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.model.GroupModel;
import co.galvanor.apps.kampnik.ui.BaseViewHolder;
import co.galvanor.apps.kampnik.ui.common.OnListItemMetaActionClickListener;
import co.galvanor.apps.kampnik.ui.views.ObjectHeaderView;

import java.util.Locale;

public class GroupsViewHolder extends BaseViewHolder {

    public ObjectHeaderView objectHeaderView;
    public ImageView menuView;

    public boolean isCheckable;

    public GroupsViewHolder(View itemView, OnItemClickListener onItemClickListener, boolean isCheckable,
                            OnListItemMetaActionClickListener onListItemMetaActionClickListener) {
        super(itemView, onItemClickListener);
        this.isCheckable = isCheckable;
        objectHeaderView = itemView.findViewById(R.id.listItem);
        // The menu icon sits inside the header's meta view, so it is looked up there rather than
        // on the item view.
        menuView = objectHeaderView.getMetaView().findViewById(R.id.metaImageView);
        menuView.setContentDescription(itemView.getContext().getString(R.string.groups_meta_action));
        menuView.setImageResource(R.drawable.ic_menu_on_surface_24dp);
        // The position is read at tap time, so it reflects the row's current place in the adapter.
        // If the listener is null, taps do nothing.
        menuView.setOnClickListener(view -> {
            if (onListItemMetaActionClickListener != null)
                onListItemMetaActionClickListener.onListItemMetaClickClickListener(view, getAdapterPosition());
        });
    }

    public void bind(AppContext appContext, final GroupModel groupModel, boolean isChecked) {
        // A group named "-1" is titled "Favorites" and has its menu hidden, so it cannot be edited
        // or deleted from its row.
        if ("-1".equals(groupModel.getName())) {
            menuView.setVisibility(View.GONE);
            objectHeaderView.setTitle("Favorites");
            objectHeaderView.setInitials(null);
            // Icons are chosen in this order: the checked icon, then the outline when checkable,
            // then the default icon. Only the default branch sets a tint and a background circle.
            if (isChecked) {
                objectHeaderView.setImage(R.drawable.ic_check_circle_on_primary_42dp);
            } else if (isCheckable) {
                objectHeaderView.setImage(R.drawable.shape_circle_stroke_42);
            } else {
                objectHeaderView.setImage(R.drawable.ic_favorite_on_surface_24dp);
                objectHeaderView.setImageTint(ContextCompat.getColor(itemView.getContext(), R.color.color_tertiary));
                objectHeaderView.showBackgroundCircle(false, -1);
            }
        } else {
            menuView.setVisibility(View.VISIBLE);
            objectHeaderView.setTitle(groupModel.getName());

            if (isChecked) {
                objectHeaderView.setImage(R.drawable.ic_check_circle_on_primary_42dp);
            } else if (isCheckable) {
                objectHeaderView.setImage(R.drawable.shape_circle_stroke_42);
            } else {
                objectHeaderView.setImage(R.drawable.ic_saved_on_surface_24dp);
                objectHeaderView.setImageTint(ContextCompat.getColor(itemView.getContext(), R.color.color_white));
                objectHeaderView.showBackgroundCircle(true, ContextCompat.getColor(itemView.getContext(), R.color.color_primary));
            }
        }

        // Chooses the subtitle by count: 0 gives the empty text, 1 the number_item format, and
        // larger counts such as 3 the number_items format with 3 filled in.
        int size = groupModel.getMembers().size();
        if (size == 0) {
            objectHeaderView.setSubtitle1(appContext.getString(R.string.empty));
        } else if (size == 1) {
            objectHeaderView.setSubtitle1(String.format(Locale.US, appContext.getString(R.string.number_item), size));
        } else {
            objectHeaderView.setSubtitle1(String.format(Locale.US, appContext.getString(R.string.number_items), size));
        }
    }

}
