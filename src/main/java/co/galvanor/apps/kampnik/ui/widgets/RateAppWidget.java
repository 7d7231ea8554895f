/*
 * A vertical card, inflated from its own layout, that asks for a rating with a rate-now and a
 * never button. Either tap stores one flag in the default preferences and then calls the listener
 * the host set for that button. shouldShow reads the same flag, so the host can leave the card out
 * once any answer was given.
 */
package co.galvanor.apps.kampnik.ui.widgets;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import co.galvanor.apps.kampnik.R;

/**
 * Asks the user to rate the app; either answer is remembered so the card is not offered again.
 */
public class RateAppWidget extends LinearLayout {

    private static final String PREF_RATE_ANSWERED = "co.galvanor.apps.kampnik.pref.rate_answered";

    private OnClickListener rateNowClickListener;
    private OnClickListener neverRateClickListener;

    public RateAppWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);
        inflate(context, R.layout.widget_rate_app, this);

        findViewById(R.id.rate_app_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The answer is stored before the host's listener runs, so it is kept even if that
                // listener leaves the screen.
                recordAnswer();
                if (rateNowClickListener != null) rateNowClickListener.onClick(v);
            }
        });
        findViewById(R.id.rate_app_never).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordAnswer();
                if (neverRateClickListener != null) neverRateClickListener.onClick(v);
            }
        });
    }

    /**
     * The flag reads false when it was never written, so a fresh install shows the card.
     */
    public static boolean shouldShow(Context context) {
        return !PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(PREF_RATE_ANSWERED, false);
    }

    public void setRateNowClickListener(OnClickListener rateNowClickListener) {
        this.rateNowClickListener = rateNowClickListener;
    }

    public void setNeverRateClickListener(OnClickListener neverRateClickListener) {
        this.neverRateClickListener = neverRateClickListener;
    }

    private void recordAnswer() {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a shouldShow right after a tap already returns false.
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                .putBoolean(PREF_RATE_ANSWERED, true)
                .apply();
    }
}
