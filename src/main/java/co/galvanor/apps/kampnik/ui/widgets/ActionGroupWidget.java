/*
 * A group of tappable action items under an optional header, inflated from the action_group
 * layout. Callers set the header, then add items one at a time. Each item is a TextView that
 * carries the caller's data as its tag and the caller's click listener, and it is laid out
 * according to the orientation of the inner items container.
 */
package co.galvanor.apps.kampnik.ui.widgets;

import android.content.Context;
import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.galvanor.apps.kampnik.R;

public class ActionGroupWidget extends LinearLayout {

    private View groupRoot;
    private TextView header;
    private LinearLayout items;

    public ActionGroupWidget(Context context) {
        this(context, null);
    }

    public ActionGroupWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionGroupWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.action_group, this);
        this.groupRoot = findViewById(R.id.action_group);
        this.header = (TextView) findViewById(R.id.action_group_header);
        this.items = (LinearLayout) findViewById(R.id.action_group_items);
    }

    /**
     * Visibility is changed only here, so a group that never gets a header keeps the visibility
     * its layout gives the header view.
     */
    public void setHeader(int titleResId) {
        header.setText(titleResId);
        header.setVisibility(View.VISIBLE);
    }

    public TextView addItem(
            String title, @DrawableRes int icon, Object data, OnClickListener onClickListener) {

        // In a horizontal container the icon sits above the text and items split the width equally
        // through weight 1. In a vertical container the icon sits to the left and each item wraps
        // its height.
        final boolean isHorz = items.getOrientation() == LinearLayout.HORIZONTAL;
        // Inflated with no parent, so the item is attached only by addView below, with explicit
        // layout params.
        TextView item = (TextView) inflate(getContext(), R.layout.action_item, null);
        item.setText(title);
        item.setTag(data);
        item.setGravity(isHorz ? Gravity.CENTER_HORIZONTAL : Gravity.CENTER_VERTICAL);
        if (isHorz) {
            item.setCompoundDrawablesWithIntrinsicBounds(
                    null, AppCompatResources.getDrawable(getContext(), icon), null, null);
        } else {
            item.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(getContext(), icon), null, null, null);
        }

        item.setOnClickListener(onClickListener);

        if (isHorz) {
            item.setCompoundDrawablePadding((int) getResources().
                    getDimension(R.dimen.action_item_drawable_padding_vertical));
            items.addView(item, new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1));
        } else {
            items.addView(item, new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        return item;
    }
}
