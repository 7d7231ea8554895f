/*
 * Single filter row with an optional image, a title, an optional description and a toggle; a click
 * anywhere on the root flips the toggle. The constructor finds the children and then applies XML
 * attributes through the same setters used at run time. Image and description therefore become
 * visible only when they are given a value.
 */
package co.galvanor.apps.kampnik.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.galvanor.apps.kampnik.R;

public class FilterItemView extends LinearLayout {

  public ImageView image;
  public TextView title;
  public TextView description;
  public CompoundButton toggle;

  public FilterItemView(Context context) {
    this(context, null, 0);
  }

  public boolean isChecked() {
    return toggle.isChecked();
  }
  public void setChecked(boolean checked) {
    toggle.setChecked(checked);
  }

  public void setDesc(String desc) {
    // Null or empty text returns early, so the description keeps its previous text and visibility.
    if (TextUtils.isEmpty(desc)) return;
    description.setText(desc);
    description.setVisibility(VISIBLE);
  }

  public void setImage(int resId) {
    if (resId == -1) return;
    image.setImageResource(resId);
    image.setVisibility(VISIBLE);
  }

  /**
   * Setting a listener also makes the toggle visible, even if the XML attribute hid it.
   */
  public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
    toggle.setOnCheckedChangeListener(listener);
    toggle.setVisibility(VISIBLE);
  }

  public void setTitle(String text) {
    title.setText(text);
  }

  public FilterItemView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FilterItemView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inflate(context, R.layout.filter_item_view, this);
    // The lambda reads the toggle field when the click happens, so it does not matter that the
    // field is assigned a few lines below. Flipping through setChecked fires any listener set with
    // setOnCheckedChangeListener, so row clicks and direct toggle taps report the same way.
    findViewById(R.id.filterItemRoot).setOnClickListener(view -> {
      toggle.setChecked(!toggle.isChecked());
    });

    image = findViewById(R.id.filterItemImage);
    title = findViewById(R.id.filterItemTitle);
    description = findViewById(R.id.filterItemDesc);
    toggle = findViewById(R.id.filterItemToggle);

    TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.FilterItemView);
    setTitle(ta.getString(3));
    setDesc(ta.getString(1));

    if (ta.hasValue(2)) {
      setImage(ta.getResourceId(2, R.drawable.ic_marker_unk));
    } else {
      // With no image attribute, -1 makes setImage return early and leaves the image as the layout
      // defines it.
      setImage(-1);
    }
    if (ta.hasValue(4)) {
      toggle.setVisibility(ta.getBoolean(4, false) ? VISIBLE : GONE);
    }
    if (ta.hasValue(0)) {
      toggle.setChecked(ta.getBoolean(0, false));
    }

    ta.recycle();
  }

}
