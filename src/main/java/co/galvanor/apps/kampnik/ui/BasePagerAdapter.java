/*
 * Keeps a list of items for a ViewPager and forwards page clicks to an optional listener.
 * Subclasses build the page views. Each page's key object is its view, which isViewFromObject
 * compares and destroyItem removes from the container.
 */
package co.galvanor.apps.kampnik.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import co.galvanor.apps.kampnik.ui.common.OnAdapterItemClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePagerAdapter <T> extends PagerAdapter {

    public ArrayList<T> items;

    public OnAdapterItemClickListener<T> onAdapterItemClickListener;

    public BasePagerAdapter() {
        items = new ArrayList<>();
    }

    /**
     * Replaces the contents rather than appending, then tells the pager to refresh; an empty list
     * clears all pages.
     */
    public void addAll(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Does nothing until a listener is set.
     */
    public void onPagerItemClick(int position, T item) {
        if( onAdapterItemClickListener == null ) {
            return;
        }
        onAdapterItemClickListener.onAdapterItemClick(position, item);
    }

    public T get(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view.equals(object);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    public void setOnPagerClickListener(OnAdapterItemClickListener<T> onAdapterItemClickListener) {
        this.onAdapterItemClickListener = onAdapterItemClickListener;
    }
}
