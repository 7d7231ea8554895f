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

import unnamed.Mk;
import unnamed.Ok;
import unnamed.Tf;
import unnamed.ag;
import unnamed.jh;
import unnamed.og;
import unnamed.sh;
import unnamed.wj;
import unnamed.zk;

/**
 * Card with a photo loaded from a URL, a title, an optional subtitle and a progress view hidden
 * once loading ends.
 */
public class ParkCardView extends FrameLayout {
    public AppCompatTextView titleView;
    public AppCompatTextView subtitleView;
    public PictureView imageView;
    public View progress;
    /**
     * Factory shared by every load on this card; its arguments set a 300 duration and an enabled
     * flag.
     */
    public Ok factory = new Ok(300, true);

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

        // Clicks on the inner surface are forwarded so listeners set on the card itself fire.
        findViewById(R.id.surface).setOnClickListener(v -> performClick());
    }

    public void setPhoto(PhotoModel photoModel) {
        titleView.setText(photoModel.getTitle());
        subtitleView.setText(photoModel.getSubtitle1());

        subtitleView.setVisibility(TextUtils.isEmpty(photoModel.getSubtitle1()) ? GONE : VISIBLE);

        // Without a URL nothing is loaded and the image keeps its current drawable.
        if (TextUtils.isEmpty(photoModel.getUrl())) {
            progress.setVisibility(GONE);
        } else {
            ag request = Tf.a(imageView)
                    .a(photoModel.getUrl())
                    .a()
                    .a(wj.a(factory))
                    .a(jh.a)
                    .a(new ColorDrawable(Color.DKGRAY))
                    .a(R.drawable.placeholder);
            // Replace any previously set listeners with this one
            request.G = null;
            // Both callbacks return false so the default handling of the result or failure still
            // runs, and progress is hidden either way.
            request.a(new zk<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable sh e, Object model, Mk<Drawable> target, boolean isFirstResource) {
                            progress.setVisibility(GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Mk<Drawable> target, og dataSource, boolean isFirstResource) {
                            progress.setVisibility(GONE);
                            return false;
                        }
                    });
            // Loads into the inner image view of the PictureView.
            request.a(imageView.getImageView());
        }
    }
}
