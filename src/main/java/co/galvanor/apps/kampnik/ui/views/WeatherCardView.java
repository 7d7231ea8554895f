package co.galvanor.apps.kampnik.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.model.WeatherModel;

import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.Am;
import unnamed.An;
import unnamed.Dm;
import unnamed.Em;
import unnamed.Fm;
import unnamed.Nm;
import unnamed.km;
import unnamed.om;
import unnamed.rm;
import unnamed.sm;
import unnamed.wm;

/**
 * Line chart of average monthly highs and lows, one point per month.
 */
public class WeatherCardView extends FrameLayout {
  /**
   * The x value of each point is an index into this array, so exactly 12 values per series are
   * needed.
   */
  public static final String[] MONTHS = { "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep",
      "Oct", "Nov", "Dec" };

  public LineChart chartView;

  public WeatherCardView(Context context) {
    this(context, null);
  }

  public WeatherCardView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public WeatherCardView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    FrameLayout.inflate(context, R.layout.weather_card_view, this);
    chartView = (LineChart) findViewById(R.id.chartView);

    // Hides the chart description text.
    chartView.getDescription().a_3 = false;

    chartView.setDragDecelerationFrictionCoef(0.9f);

    // enable scaling and dragging
    chartView.setDragEnabled(true);
    chartView.setScaleEnabled(true);
    chartView.setDrawGridBackground(false);
    chartView.setHighlightPerDragEnabled(true);

    chartView.setPinchZoom(true);
    chartView.setDrawGridBackground(false);
    // Touch is off, so the drag, scale and pinch settings above have no effect for the user.
    chartView.setTouchEnabled(false);

    // animate
    chartView.a(750);

    om l = chartView.getLegend();
    Typeface tf = Typeface.DEFAULT;
    l.o = om.b.LINE;
    l.d_2 = tf;
    l.a(11f);
    l.f = Color.DKGRAY;
    l.k = om.e.BOTTOM;
    l.j = om.c.LEFT;
    l.l = om.d.HORIZONTAL;
    l.m = false;

    rm xAxis = chartView.getXAxis();
    xAxis.d_2 = tf;
    xAxis.a(11f);
    xAxis.f = Color.LTGRAY;
    xAxis.t = false;
    xAxis.u = false;

    sm leftAxis = chartView.getAxisLeft();
    leftAxis.d_2 = tf;
    // Limits set here are replaced in setWeather once data arrives.
    leftAxis.f = An.a();
    leftAxis.b(200f);
    leftAxis.c(0f);
    leftAxis.t = true;
    leftAxis.r = true;

    sm rightAxis = chartView.getAxisRight();
    rightAxis.d_2 = tf;
    rightAxis.f = Color.RED;
    rightAxis.b(900f);
    rightAxis.c(-200f);
    rightAxis.t = false;
    rightAxis.M = false;
    rightAxis.r = false;
  }

  /**
   * Expects tmax and tmin as comma-separated integers, e.g. "30,34,...", twelve each.
   */
  public void setWeather(WeatherModel weather) {
    if (weather == null) return;

    String[] tmaxData = weather.getTmax().split(",");
    String[] tminData = weather.getTmin().split(",");

    // A wrong count leaves the chart empty instead of mislabelling months.
    if (tmaxData.length != MONTHS.length || tminData.length != MONTHS.length) return;

    ArrayList<Dm> averageHighEntries = new ArrayList<>();
    ArrayList<Dm> averageLowEntries = new ArrayList<>();
    for (int i = 0; i < MONTHS.length; i++) {
      // A non-numeric or space-padded value throws NumberFormatException here.
      averageHighEntries.add(new Dm(i, Integer.parseInt(tmaxData[i])));
      averageLowEntries.add(new Dm(i, Integer.parseInt(tminData[i])));
    }

    Fm averageHigh = new Fm(averageHighEntries, "Avg. High");
    // Highs use the left axis and lows the right, so the two series are scaled by separate limits.
    averageHigh.f = sm.a.LEFT;
    averageHigh.c(Color.RED);
    averageHigh.e(Color.RED);
    averageHigh.c(1.0f);
    averageHigh.d(3f);
    averageHigh.E = 65;
    averageHigh.C = Color.RED;
    averageHigh.D = null;
    averageHigh.x = Color.rgb(244, 117, 117);
    averageHigh.Q = false;
    averageHigh.H = Fm.a.CUBIC_BEZIER;
    averageHigh.G = false;

    Fm averageLow = new Fm(averageLowEntries, "Avg. Low");
    averageLow.f = sm.a.RIGHT;
    averageLow.c(Color.BLUE);
    averageLow.e(Color.BLUE);
    averageLow.c(1.0f);
    averageLow.d(3f);
    averageLow.E = 65;
    averageLow.C = Color.BLUE;
    averageLow.D = null;
    averageLow.Q = false;
    averageLow.x = Color.rgb(244, 117, 117);
    averageLow.H = Fm.a.CUBIC_BEZIER;
    averageLow.G = false;

    Am data = new Em(
        averageHigh,
        averageLow
    );

    Nm formatter = new Nm() {
      @Override public String getFormattedValue(float value) {
        // Drops the fraction and adds a degree sign, e.g. 71.6 becomes "71°".
        return String.format(Locale.US, "%s\u00b0", (int) value);
      }
    };

    // This formats the temperature labels
    for (Object item : data.i) {
      wm set = (wm) item;
      set.a(formatter);
    }

    // This sets the color the labels are
    for (Object item : data.i) {
      wm set = (wm) item;
      set.d.clear();
      set.d.add(Color.BLACK);
    }

    // This sets the size the labels are
    for (Object item : data.i) {
      wm set = (wm) item;
      set.a(9f);
    }

    // This is set with the bounds of the graph and display limits
    km eLeft = chartView.getAxisLeft();
    eLeft.v = false;
    eLeft.u = false;
    // Left axis spans -20 to 110, right -30 to 120; the differing ranges put the two lines at
    // different heights for the same value.
    eLeft.b(110.0f);
    eLeft.c(-20.0f);

    km eright = chartView.getAxisRight();
    eright.u = false;
    eright.v = false;
    eright.b(120.0f);
    eright.c(-30.0f);

    // This formats the month labels
    rm xAxis = chartView.getXAxis();
    xAxis.v = true;
    xAxis.f = Color.BLACK;
    xAxis.p = 12;
    xAxis.s = false;
    // Overrides the assignment just above; only this value takes effect.
    xAxis.s = true;
    xAxis.g = new Nm() {
      @Override public String getFormattedValue(float value) {
        // Valid only for x values 0 to 11; any other axis value would be out of range.
        return MONTHS[(int) value];
      }
    };

    // Setting data last ensures every style and axis change above is in place when the chart
    // draws.
    chartView.setData(data);
  }
}
