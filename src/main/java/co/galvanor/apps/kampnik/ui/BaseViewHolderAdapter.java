/*
 * Generic RecyclerView adapter that keeps a public item list, plus a separate list of checked
 * items, and inflates one fixed layout for every row. Subclasses build the ViewHolder in
 * onCreateViewHolderForView, which gets the inflated view and the click listener held at that
 * moment. Checked state lives only in the checked list and is matched with equals, so it does not
 * depend on item positions.
 */
package co.galvanor.apps.kampnik.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseViewHolderAdapter<T, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {

    public List<T> items = new ArrayList<>();
    /**
     * This is an ordered list, not a set: checking the same item twice stores it twice, and one
     * uncheck removes only one copy.
     */
    public ArrayList<T> checked = new ArrayList<>();
    public boolean isCheckable;
    public BaseViewHolder.OnItemClickListener onItemClickListener;
    public int layoutResourceID;

    public BaseViewHolderAdapter(int layoutResourceID) {
        this.layoutResourceID = layoutResourceID;
    }

    private View onInflateView(ViewGroup parent, int viewType) {
        // viewType is ignored, so every view type gets the constructor's layout; attachToRoot is
        // false because RecyclerView attaches the row itself.
        return LayoutInflater.from(parent.getContext()).inflate(layoutResourceID, parent, false);
    }

    public abstract V onCreateViewHolderForView(View view, int viewType, BaseViewHolder.OnItemClickListener onItemClickListener);

    /**
     * Null items are skipped; add and addAll do not notify, so callers must refresh the adapter
     * afterwards.
     */
    public void add(T item) {
        if (item == null) return;
        items.add(item);
    }

    public void addAll(List<T> items) {
        if (items == null) return;
        this.items.addAll(items);
    }

    public void clear() {
        items.clear();
        checked.clear();
    }

    public int getCheckedCount() {
        return checked.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<T> getItems() {
        return items;
    }

    public boolean isCheckable() {
        return isCheckable;
    }

    public boolean isChecked(T t) {
        return checked.indexOf(t) != -1;
    }

    @NonNull
    @Override
    public V onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is read when the holder is created, so holders made before
        // setOnItemClickListener keep the earlier value.
        return onCreateViewHolderForView(onInflateView(parent, viewType), viewType, onItemClickListener);
    }

    public void remove(int index) {
        items.remove(index);
        notifyItemRemoved(index);
    }

    public void setCheckable(boolean checkable) {
        isCheckable = checkable;
        // Switching mode in either direction discards the previous selection.
        checked.clear();
        notifyDataSetChanged();
    }

    public void setChecked(List<T> checked) {
        this.checked.clear();
        this.checked.addAll(checked);
        notifyDataSetChanged();
    }

    public void setChecked(boolean checked, T t) {
        if(checked) {
            this.checked.add(t);
        } else {
            this.checked.remove(t);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(BaseViewHolder.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
