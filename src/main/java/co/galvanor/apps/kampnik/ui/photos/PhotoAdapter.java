/*
 * Binds gallery thumbnails into recycled rows of a single layout. The base adapter supplies the
 * items and click listener; each holder shows either an image loaded by Glide or, for the marker
 * entry, a "more" overlay with no image. Because holders are recycled, bind sets both the overlay
 * visibility and the image on every call.
 */
package co.galvanor.apps.kampnik.ui.photos;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.model.PhotoModel;
import co.galvanor.apps.kampnik.ui.BaseViewHolder;
import co.galvanor.apps.kampnik.ui.BaseViewHolderAdapter;

import com.bumptech.glide.Glide;

/**
 * Thumbnails of a photo gallery; the entry with id "-1" is the "more" tile.
 */
public class PhotoAdapter extends BaseViewHolderAdapter<PhotoModel, PhotoAdapter.PhotoViewHolder> {

    public PhotoAdapter(AppContext appContext) {
        super(R.layout.photo_gallery_item);
    }

    @Override
    public PhotoViewHolder onCreateViewHolderForView(View view, int viewType, BaseViewHolder.OnItemClickListener onItemClickListener) {
        // The click listener comes from the base adapter and is handed on to the holder.
        return new PhotoViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    public static class PhotoViewHolder extends BaseViewHolder<PhotoModel> {

        public AppCompatImageView imageView;
        public View moreView;

        public PhotoViewHolder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            // Both views are looked up once per holder, not on every bind.
            imageView = itemView.findViewById(R.id.image);
            moreView = itemView.findViewById(R.id.more);
        }

        public void bind(PhotoModel photoModel) {
            // The literal is on the left of equals, so a photo whose id is null is shown as a
            // normal thumbnail.
            boolean more = "-1".equals(photoModel.getId());
            moreView.setVisibility(more ? View.VISIBLE : View.GONE);
            if (more) {
                // Clearing cancels any load still pending for this recycled view and removes the
                // image it last showed, so the more tile never shows a photo from an earlier row.
                Glide.with(imageView).clear(imageView);
                return;
            }
            // centerCrop fills the tile; the dark grey colour shows while loading and the
            // placeholder drawable if the load fails.
            Glide.with(imageView).load(photoModel.getUrl()).centerCrop()
                    .placeholder(new ColorDrawable(Color.DKGRAY))
                    .error(R.drawable.placeholder)
                    .into(imageView);
        }
    }
}
