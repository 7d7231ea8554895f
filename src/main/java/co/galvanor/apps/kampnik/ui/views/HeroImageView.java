/*
 * Header image for a detail screen. It shows the first photo of a list, a counter with the list
 * size, a progress indicator while loading, and a mask. setPhotos loads the photo with Glide and
 * hides the progress view when the load ends, whether it succeeds or fails. The mask goes away
 * only when animateVisible (500 ms fade) or immediatelyVisible is called.
 */
package co.galvanor.apps.kampnik.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.model.PhotoModel;
import co.galvanor.apps.kampnik.ui.common.ViewAnims;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public class HeroImageView extends FrameLayout {

  /**
   * 300 ms cross-fade; enabling cross-fade fades the black placeholder out while the photo fades
   * in.
   */
  public DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
  public View maskView;
  public View progressView;
  public AppCompatTextView counterView;
  public AppCompatImageView imageView;

  /**
   * First photo of the last non-empty list passed to setPhotos; a null or empty list leaves it
   * unchanged.
   */
  public PhotoModel photoModel;

  public HeroImageView(Context context) {
    this(context, null, 0);
  }

  public void animateVisible() {
    ViewAnims.fadeOut(maskView, 500);
  }
  public void immediatelyVisible() {
    maskView.setVisibility(INVISIBLE);
  }
  public void setPhotos(List<PhotoModel> photos) {
    // Null or empty input hides the counter and progress but does not clear the image, so a photo
    // loaded earlier stays on screen.
    if (photos == null || photos.size() == 0) {
      counterView.setVisibility(INVISIBLE);
      progressView.setVisibility(INVISIBLE);
      return;
    }
    this.photoModel = photos.get(0);

    progressView.setVisibility(VISIBLE);
    counterView.setVisibility(VISIBLE);
    // The counter shows the full list size, for example 5 for five photos, although only the first
    // is loaded.
    counterView.setText(Integer.toString(photos.size()));
    Glide.with(imageView).load(photoModel.getUrl()).centerCrop()
        .transition(DrawableTransitionOptions.withCrossFade(factory))
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(new ColorDrawable(Color.BLACK))
        .error(R.drawable.placeholder)
        .listener(new RequestListener<Drawable>() {
          @Override
          public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            progressView.setVisibility(GONE);
            // Returning false lets Glide go on to put the placeholder error drawable into
            // imageView.
            return false;
          }
          @Override
          public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            progressView.setVisibility(GONE);
            // Returning false again lets Glide set the loaded drawable with the cross-fade
            // transition.
            return false;
          }
        })
        .into(imageView);
  }

  public HeroImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public HeroImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflate(context, R.layout.hero_image_view, this);

    imageView = findViewById(R.id.imageView);
    maskView = findViewById(R.id.maskView);
    progressView = findViewById(R.id.progressView);
    counterView = findViewById(R.id.counterView);
    // Forwards counter taps to this view's own click handling, so one listener set on the hero
    // also covers the counter.
    counterView.setOnClickListener(v -> performClick());
  }

}
