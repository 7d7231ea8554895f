/*
 * Opens a full-screen pager of photos. The intent extras are read as PhotoViewerActivityArgs, the
 * photo type picks which parser turns the JSON into a photo list, and that list fills a
 * PhotoPagerAdapter before the pager is shown at the requested index.
 */
package co.galvanor.apps.kampnik.ui.photos;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.model.PhotoModel;
import co.galvanor.apps.kampnik.data.parsers.BackEndDataParser;
import co.galvanor.apps.kampnik.data.parsers.NationalParkParser;
import co.galvanor.apps.kampnik.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Pages through the photos of a data JSON, opened at the photo that was tapped.
 */
public class PhotoViewerActivity extends BaseActivity {

    /**
     * The photoType of national park JSON; any other type is back-end data JSON.
     */
    public static final String PHOTO_TYPE_NATIONAL_PARK = "NationalPark";

    public ViewPager viewPager;
    public PhotoPagerAdapter photoPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_viewer_activity);

        // requireNonNull makes an intent without extras fail at once; a missing photoType still
        // reaches the back-end parser because the constant is on the left of equals.
        PhotoViewerActivityArgs args = PhotoViewerActivityArgs.fromBundle(Objects.requireNonNull(getIntent().getExtras()));

        // Both parsers give null photos for missing or unreadable JSON.
        List<PhotoModel> photos = PHOTO_TYPE_NATIONAL_PARK.equals(args.getPhotoType()) ?
                NationalParkParser.parse(args.getJson()).getPhotos() :
                BackEndDataParser.parse(args.getJson()).getPhotos();

        photoPagerAdapter = new PhotoPagerAdapter();
        // A null list becomes an empty one, so the pager opens with no pages instead of failing.
        photoPagerAdapter.addAll(photos == null ? new ArrayList<>() : photos);

        viewPager = findViewById(R.id.viewPager);
        // The adapter is set before the current item, since the pager can only move to a page its
        // adapter has.
        viewPager.setAdapter(photoPagerAdapter);
        // The pager clamps the index, so -1 opens at the first photo.
        viewPager.setCurrentItem(args.getIndex(), false);
    }
}
