/*
 * Shows a horizontal strip of photos backed by a PhotoAdapter. setMax and setShowMore only store
 * settings, so they must be called before setItems, which trims the list to max entries and can
 * append a "more" entry. A tap on an item passes the PhotoModel at that position to the
 * PhotoClickListener.
 */
package co.galvanor.apps.kampnik.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.model.PhotoModel;
import co.galvanor.apps.kampnik.ui.common.ItemPaddingDecoration;
import co.galvanor.apps.kampnik.ui.common.ViewUtils;
import co.galvanor.apps.kampnik.ui.photos.PhotoAdapter;

import java.util.ArrayList;
import java.util.List;

public class PhotoGalleryView extends FrameLayout {

    public interface PhotoClickListener {
        void onPhotoClick(PhotoModel model);
    }

    public PhotoAdapter photoAdapter;
    public PhotoClickListener photoClickListener;
    /**
     * -1 means no limit.
     */
    public int max = -1;
    public boolean showMore = false;

    public PhotoGalleryView(Context context) {
        this(context, null, 0);
    }

    public PhotoGalleryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoGalleryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflate(context, R.layout.photo_gallery_view, this);
        // The cast requires the application object to be an AppContext; anything else throws
        // ClassCastException.
        photoAdapter = new PhotoAdapter((AppContext) context.getApplicationContext());
        // Taps are ignored when no listener is set; the "more" entry is passed like any other
        // model.
        photoAdapter.setOnItemClickListener((v, position) -> {
            PhotoModel model = photoAdapter.getItem(position);
            if (photoClickListener != null) {
                photoClickListener.onPhotoClick(model);
            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        // Adds 4 dp of padding per item, converted to pixels for the screen density.
        recyclerView.addItemDecoration(new ItemPaddingDecoration(ViewUtils.convertDpToPixel(4, getContext())));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(photoAdapter);
    }

    public int getItemCount() {
        return photoAdapter.getItemCount();
    }

    /**
     * Returns -1 when the model is absent; indexOf matches using equals.
     */
    public int getItemIndex(PhotoModel photoModel) {
        return photoAdapter.getItems().indexOf(photoModel);
    }

    public void setItems(List<PhotoModel> items) {
        // Clearing first means a null or empty list leaves the gallery empty with no "more" entry.
        photoAdapter.clear();

        if (items == null || items.size() == 0) {
            return;
        }

        if (max != -1) {
            // Keeps the first min(size, max) items; for example, 7 items with max 5 keep indexes 0
            // to 4, as a view of the caller's list.
            items = items.subList(0, items.size() < max ? items.size() : max);
        }

        if (showMore) {
            // The "more" entry is a PhotoModel with id "-1", added to a copy so the caller's list
            // is left as it was.
            PhotoModel model = new PhotoModel();
            model.setId("-1");
            items = new ArrayList<>(items);
            items.add(model);
        }

        photoAdapter.addAll(items);
        photoAdapter.notifyDataSetChanged();
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setPhotoClickListener(PhotoClickListener photoClickListener) {
        this.photoClickListener = photoClickListener;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }
}
