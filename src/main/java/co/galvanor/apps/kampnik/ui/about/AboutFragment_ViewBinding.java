/*
 * Binds AboutFragment's view fields by looking each one up by id in the inflated view, and unbinds
 * by nulling them again. ButterKnife.bind in AboutFragment resolves to this class, so the fields
 * are set before the rest of onCreateView runs.
 */
package co.galvanor.apps.kampnik.ui.about;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.ui.views.SnippetView;

import com.google.android.material.appbar.AppBarLayout;

import butterknife.internal.Utils;

public class AboutFragment_ViewBinding implements Unbinder {
  public AboutFragment target;

  @UiThread
  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another type, fails here with an exception naming the field, so
    // the layout and these fields must stay in step.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.galvanorSnippet = Utils.findRequiredViewAsType(source, R.id.galvanorSnippet, "field 'galvanorSnippet'", SnippetView.class);
    target.uscaSnippet = Utils.findRequiredViewAsType(source, R.id.uscaSnippet, "field 'uscaSnippet'", SnippetView.class);
    target.creditsSnippet = Utils.findRequiredViewAsType(source, R.id.creditsSnippet, "field 'creditsSnippet'", SnippetView.class);
    target.npsSnippet = Utils.findRequiredViewAsType(source, R.id.npsSnippet, "field 'npsSnippet'", SnippetView.class);
    target.ridbSnippet = Utils.findRequiredViewAsType(source, R.id.ridbSnippet, "field 'ridbSnippet'", SnippetView.class);
    target.buildDate = Utils.findRequiredViewAsType(source, R.id.aboutBuildDate, "field 'buildDate'", TextView.class);
    target.buildVersion = Utils.findRequiredViewAsType(source, R.id.aboutVersion, "field 'buildVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the fragment object lives on.
    target.appBarLayout = null;
    target.galvanorSnippet = null;
    target.uscaSnippet = null;
    target.creditsSnippet = null;
    target.npsSnippet = null;
    target.ridbSnippet = null;
    target.buildDate = null;
    target.buildVersion = null;
  }
}
