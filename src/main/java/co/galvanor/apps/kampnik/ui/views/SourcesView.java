/*
 * Inflates a fixed sources block whose SnippetView child, with id source, shows no image and opens
 * a fixed web address when clicked.
 */
package co.galvanor.apps.kampnik.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import co.galvanor.apps.kampnik.R;

import co.galvanor.apps.kampnik.ui.common.Navigators;

public class SourcesView extends FrameLayout {

  public SourcesView(Context context) {
    this(context, null);
  }

  public SourcesView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SourcesView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inflate(context, R.layout.sources_view, this);

    final SnippetView source = (SnippetView) findViewById(R.id.source);
    source.hideImage();
    // SnippetView sends this listener to its 'more' button when that button is visible, and
    // otherwise to the whole snippet, so the layout's attributes decide what is tappable.
    source.setOnClickListener(Navigators.createUrlOnClickListener(context, "https://www.nps.gov"));
  }

  public void setTitle(String title) {
  }
}
