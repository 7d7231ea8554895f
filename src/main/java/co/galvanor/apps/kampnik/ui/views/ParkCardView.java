/*
 * Shows a photo card with a title and an optional subtitle, loading the image from a URL with
 * Glide into the inner PictureView. setPhoto fills the texts and starts the load. The progress
 * view stays visible until Glide reports success or failure, and it is hidden at once when there
 * is no URL. Clicks on the inner surface view are forwarded as clicks on the card itself.
 */
package co.galvanor.apps.kampnik.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.model.PhotoModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public class ParkCardView extends FrameLayout {
    public AppCompatTextView titleView;
    public AppCompatTextView subtitleView;
    public PictureView imageView;
    public View progress;
    /**
     * One 300 ms cross-fade factory is shared by every load this card starts; with cross-fade
     * enabled, the outgoing drawable fades out while the photo fades in.
     */
    public DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();

    public ParkCardView(Context context) {
        this(context, null, 0);
    }

    public ParkCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParkCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.park_card_view, this);

        imageView = findViewById(R.id.photo);
        titleView = findViewById(R.id.title);
        subtitleView = findViewById(R.id.subtitle);
        progress = findViewById(R.id.progress);

        // Forwarding to performClick makes a click listener set on the card fire when the surface
        // is tapped.
        findViewById(R.id.surface).setOnClickListener(v -> performClick());
    }

    public void setPhoto(PhotoModel photoModel) {
        titleView.setText(photoModel.getTitle());
        subtitleView.setText(photoModel.getSubtitle1());

        // A null or empty subtitle hides its view, while the title view is always shown, even when
        // empty.
        subtitleView.setVisibility(TextUtils.isEmpty(photoModel.getSubtitle1()) ? GONE : VISIBLE);

        // Without a URL no load starts, so progress is hidden here and the image view keeps
        // whatever it showed before.
        if (TextUtils.isEmpty(photoModel.getUrl())) {
            progress.setVisibility(GONE);
        } else {
            // Dark gray shows while loading, and the placeholder drawable replaces it on failure;
            // DiskCacheStrategy.ALL caches both the downloaded data and the decoded result.
            RequestBuilder<Drawable> request = Glide.with(imageView)
                    .load(photoModel.getUrl())
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade(factory))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(new ColorDrawable(Color.DKGRAY))
                    .error(R.drawable.placeholder);
            // Replace any previously set listeners with this one
            // Both callbacks return false so the default handling of the result or failure still
            // runs, and progress is hidden either way.
            request.listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            progress.setVisibility(GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            progress.setVisibility(GONE);
                            return false;
                        }
                    });
            // The load targets the AppCompatImageView inside PictureView, not the PictureView
            // itself; Glide.with ties the request to that view's lifecycle.
            request.into(imageView.getImageView());
        }
    }
}
