/*
 * ArrayAdapter whose filter never changes the items it shows, so a view that filters as the user
 * types, such as an AutoCompleteTextView, keeps listing every element.
 */
package co.galvanor.apps.kampnik.ui.common;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.annotation.NonNull;

public class NonFilteringArrayAdapter<T> extends ArrayAdapter<T> {

    public Filter filter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // Returning null results and publishing nothing leaves the adapter's data untouched
            // for any constraint.
            return null;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {

        }
    };

    public NonFilteringArrayAdapter(@NonNull Context context, int resource, @NonNull T[] objects) {
        super(context, resource, objects);
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return filter;
    }
}
