/*
 * Builds one page view per photo for a ViewPager, filling the title, subtitle and image from the
 * PhotoModel at that position. The photos come from the base adapter's list through get.
 */
package co.galvanor.apps.kampnik.ui.photos;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.model.PhotoModel;
import co.galvanor.apps.kampnik.ui.BasePagerAdapter;

import com.bumptech.glide.Glide;

/**
 * One full-screen page per photo, with its title and credit.
 */
public class PhotoPagerAdapter extends BasePagerAdapter<PhotoModel> {

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with attachToRoot false so layout parameters come from the container, while the
        // view is added below once filled in.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.photo_viewer_item, container, false);
        PhotoModel photoModel = get(position);

        ((TextView) view.findViewById(R.id.title)).setText(photoModel.getTitle());
        ((TextView) view.findViewById(R.id.subtitle)).setText(photoModel.getSubtitle2());

        AppCompatImageView imageView = view.findViewById(R.id.image);
        // fitCenter shows the whole photo inside the page without cropping, unlike the centerCrop
        // thumbnails.
        Glide.with(imageView).load(photoModel.getUrl()).fitCenter()
                .error(R.drawable.placeholder)
                .into(imageView);

        // The page has to be added to the container here, and the returned view is the key
        // ViewPager hands back for this position.
        container.addView(view);
        return view;
    }
}
