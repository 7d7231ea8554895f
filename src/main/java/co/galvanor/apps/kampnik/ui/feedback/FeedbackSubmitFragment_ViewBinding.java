/*
 * Fills and clears the view fields of FeedbackSubmitFragment. The constructor looks up the
 * progress bar, title and done animation in the given root view and types the last as a
 * LottieAnimationView. unbind nulls all three fields again.
 */
package co.galvanor.apps.kampnik.ui.feedback;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import co.galvanor.apps.kampnik.R;

import com.airbnb.lottie.LottieAnimationView;

import butterknife.internal.Utils;

public class FeedbackSubmitFragment_ViewBinding implements Unbinder {
    public FeedbackSubmitFragment target;

    @UiThread
    public FeedbackSubmitFragment_ViewBinding(FeedbackSubmitFragment target, View source) {
        this.target = target;

        target.progress = Utils.findRequiredView(source, R.id.progressBar, "field 'progress'");
        target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
        target.done = Utils.findRequiredViewAsType(source, R.id.done, "field 'done'", LottieAnimationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackSubmitFragment target = this.target;
        // target is nulled on the first call, so a second unbind fails fast and each binding can
        // be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progress = null;
        target.title = null;
        target.done = null;
    }
}
