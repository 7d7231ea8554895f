/*
 * Connects a FeedbackCampgroundFragment to the views of its inflated layout and its event
 * handlers, and later disconnects them. The constructor looks up each required view by id and
 * casts it to the type of the fragment field it fills. It then attaches a text watcher to the name
 * field and click listeners to the open, closed and send buttons. Those four listener-bearing
 * views are also kept in this object's own fields, so unbind can detach exactly those listeners.
 * unbind may run once; it clears every fragment field set here and drops its own references.
 */
package co.galvanor.apps.kampnik.ui.feedback;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.ui.views.MapContainerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FeedbackCampgroundFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  public FeedbackCampgroundFragment target;

  /**
   * Kept so unbind removes the watcher from the same view it was added to.
   */
  public View view7f0a01a3;

  /**
   * The same instance must be passed to removeTextChangedListener, because a new watcher object
   * would not match the one registered.
   */
  public TextWatcher view7f0a01a3TextWatcher;

  /**
   * These three button views are held only so unbind can clear their click listeners.
   */
  public View view7f0a0236;

  public View view7f0a0235;

  public View view7f0a0212;

  /**
   * Must run on the UI thread. The lookup helpers throw if a required id is missing from source or
   * holds a view of the wrong type, and the description string names the field or method in the
   * message.
   */
  @UiThread
  public FeedbackCampgroundFragment_ViewBinding(final FeedbackCampgroundFragment target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the nameEditText field and the watcher, so the view is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.name, "field 'nameEditText' and method 'onNameTextChanged'");
    target.nameEditText = Utils.castView(view, R.id.name, "field 'nameEditText'", EditText.class);
    view7f0a01a3 = view;
    // Only onTextChanged forwards, and it drops the change details, so the handler runs on every
    // edit, including programmatic setText calls.
    view7f0a01a3TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onNameTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a01a3TextWatcher);
    // stateGroup is bound without a listener; state changes reach the fragment only through the
    // two button click handlers below.
    target.stateGroup = Utils.findRequiredViewAsType(source, R.id.state, "field 'stateGroup'", MaterialButtonToggleGroup.class);
    view = Utils.findRequiredView(source, R.id.stateOpen, "field 'stateOpenButton' and method 'onStateOpenClick'");
    target.stateOpenButton = Utils.castView(view, R.id.stateOpen, "field 'stateOpenButton'", MaterialButton.class);
    view7f0a0236 = view;
    // The debouncing listener drops clicks that follow a handled one in quick succession, so a
    // double tap calls onStateOpenClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStateOpenClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.stateClosed, "field 'stateClosedButton' and method 'onStateClosedClick'");
    target.stateClosedButton = Utils.castView(view, R.id.stateClosed, "field 'stateClosedButton'", MaterialButton.class);
    view7f0a0235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStateClosedClick();
      }
    });
    // The views from here through commentsEditText are only assigned to fields with no listener,
    // so unbind just nulls them.
    target.detailContainer = Utils.findRequiredView(source, R.id.detailContainer, "field 'detailContainer'");
    target.websiteEditText = Utils.findRequiredViewAsType(source, R.id.website, "field 'websiteEditText'", EditText.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneEditText'", EditText.class);
    target.elevationEditText = Utils.findRequiredViewAsType(source, R.id.elevation, "field 'elevationEditText'", EditText.class);
    target.sitesEditText = Utils.findRequiredViewAsType(source, R.id.sites, "field 'sitesEditText'", EditText.class);
    target.locationView = Utils.findRequiredViewAsType(source, R.id.location, "field 'locationView'", MapContainerView.class);
    target.townEditText = Utils.findRequiredViewAsType(source, R.id.town, "field 'townEditText'", EditText.class);
    target.seasonTextView = Utils.findRequiredViewAsType(source, R.id.season, "field 'seasonTextView'", AutoCompleteTextView.class);
    target.seasonStartTextView = Utils.findRequiredViewAsType(source, R.id.season_start, "field 'seasonStartTextView'", AutoCompleteTextView.class);
    target.seasonEndTextView = Utils.findRequiredViewAsType(source, R.id.season_end, "field 'seasonEndTextView'", AutoCompleteTextView.class);
    target.seasonStartEndView = Utils.findRequiredView(source, R.id.season_start_end, "field 'seasonStartEndView'");
    target.waterTextView = Utils.findRequiredViewAsType(source, R.id.water, "field 'waterTextView'", AutoCompleteTextView.class);
    target.showersTextView = Utils.findRequiredViewAsType(source, R.id.showers, "field 'showersTextView'", AutoCompleteTextView.class);
    target.toiletsTextView = Utils.findRequiredViewAsType(source, R.id.toilets, "field 'toiletsTextView'", AutoCompleteTextView.class);
    target.reservableTextView = Utils.findRequiredViewAsType(source, R.id.reservable, "field 'reservableTextView'", AutoCompleteTextView.class);
    target.dumpTextView = Utils.findRequiredViewAsType(source, R.id.dump, "field 'dumpTextView'", AutoCompleteTextView.class);
    target.hookupsTextView = Utils.findRequiredViewAsType(source, R.id.hookups, "field 'hookupsTextView'", AutoCompleteTextView.class);
    target.hookupElectric = Utils.findRequiredViewAsType(source, R.id.hookupElectric, "field 'hookupElectric'", CheckBox.class);
    target.hookupWater = Utils.findRequiredViewAsType(source, R.id.hookupWater, "field 'hookupWater'", CheckBox.class);
    target.hookupSewer = Utils.findRequiredViewAsType(source, R.id.hookupSewer, "field 'hookupSewer'", CheckBox.class);
    target.hookupTypes = Utils.findRequiredView(source, R.id.hookup_types, "field 'hookupTypes'");
    target.commentsEditText = Utils.findRequiredViewAsType(source, R.id.comments, "field 'commentsEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'sendButton' and method 'onSendClick'");
    target.sendButton = Utils.castView(view, R.id.send, "field 'sendButton'", Button.class);
    view7f0a0212 = view;
    // Debounced like the state buttons, so a quick double tap on send triggers onSendClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the fragment fields below can still be
    // cleared.
    FeedbackCampgroundFragment target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the views be collected while the fragment object itself
    // lives on.
    target.nameEditText = null;
    target.stateGroup = null;
    target.stateOpenButton = null;
    target.stateClosedButton = null;
    target.detailContainer = null;
    target.websiteEditText = null;
    target.phoneEditText = null;
    target.elevationEditText = null;
    target.sitesEditText = null;
    target.locationView = null;
    target.townEditText = null;
    target.seasonTextView = null;
    target.seasonStartTextView = null;
    target.seasonEndTextView = null;
    target.seasonStartEndView = null;
    target.waterTextView = null;
    target.showersTextView = null;
    target.toiletsTextView = null;
    target.reservableTextView = null;
    target.dumpTextView = null;
    target.hookupsTextView = null;
    target.hookupElectric = null;
    target.hookupWater = null;
    target.hookupSewer = null;
    target.hookupTypes = null;
    target.commentsEditText = null;
    target.sendButton = null;

    ((TextView) view7f0a01a3).removeTextChangedListener(view7f0a01a3TextWatcher);
    // The watcher was detached from the view just above; dropping both references ends this
    // object's hold on them.
    view7f0a01a3TextWatcher = null;
    view7f0a01a3 = null;
    // Clearing the listener breaks the view's link to the anonymous listener, which holds the
    // fragment.
    view7f0a0236.setOnClickListener(null);
    view7f0a0236 = null;
    view7f0a0235.setOnClickListener(null);
    view7f0a0235 = null;
    view7f0a0212.setOnClickListener(null);
    view7f0a0212 = null;
  }
}
