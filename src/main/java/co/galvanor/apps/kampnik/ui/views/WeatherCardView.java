/*
 * Charts a year of average high and low temperatures as two curved lines over twelve month labels.
 * The constructor sets the chart styling once: no description, touch disabled, a 750 ms horizontal
 * animation, a bottom-left legend and styled axes. setWeather parses two comma-separated strings
 * of integers from a WeatherModel and builds one data set from each. It formats point values as
 * whole degrees and x values as month names, then resets both y-axis ranges before handing the
 * data to the chart. Null input, or a series that does not have exactly twelve values, leaves the
 * chart unchanged.
 */
package co.galvanor.apps.kampnik.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.model.WeatherModel;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.Locale;

public class WeatherCardView extends FrameLayout {
  /**
   * Indexed by each entry's x value, from 0 for January to 11 for December. Its length of 12 is
   * also the count setWeather requires for each series.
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

    chartView.getDescription().setEnabled(false);

    chartView.setDragDecelerationFrictionCoef(0.9f);

    // enable scaling and dragging
    chartView.setDragEnabled(true);
    chartView.setScaleEnabled(true);
    chartView.setDrawGridBackground(false);
    chartView.setHighlightPerDragEnabled(true);

    chartView.setPinchZoom(true);
    chartView.setDrawGridBackground(false);
    chartView.setTouchEnabled(false);

    // animate
    chartView.animateX(750);

    Legend l = chartView.getLegend();
    Typeface tf = Typeface.DEFAULT;
    l.setForm(Legend.LegendForm.LINE);
    l.setTypeface(tf);
    l.setTextSize(11f);
    l.setTextColor(Color.DKGRAY);
    l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
    l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
    l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
    l.setDrawInside(false);

    XAxis xAxis = chartView.getXAxis();
    xAxis.setTypeface(tf);
    xAxis.setTextSize(11f);
    xAxis.setTextColor(Color.LTGRAY);
    xAxis.setDrawGridLines(false);
    xAxis.setDrawAxisLine(false);

    YAxis leftAxis = chartView.getAxisLeft();
    leftAxis.setTypeface(tf);
    leftAxis.setTextColor(ColorTemplate.getHoloBlue());
    // setWeather replaces these ranges with -20..110 on the left axis and -30..120 on the right.
    leftAxis.setAxisMaximum(200f);
    leftAxis.setAxisMinimum(0f);
    leftAxis.setDrawGridLines(true);
    leftAxis.setGranularityEnabled(true);

    YAxis rightAxis = chartView.getAxisRight();
    rightAxis.setTypeface(tf);
    rightAxis.setTextColor(Color.RED);
    rightAxis.setAxisMaximum(900f);
    rightAxis.setAxisMinimum(-200f);
    rightAxis.setDrawGridLines(false);
    rightAxis.setDrawZeroLine(false);
    rightAxis.setGranularityEnabled(false);
  }

  public void setWeather(WeatherModel weather) {
    if (weather == null) return;

    // For example, twelve numbers such as "30,34,...,31" split into twelve strings. split drops
    // trailing empty fields, so "30,34," yields only two strings and fails the check below.
    String[] tmaxData = weather.getTmax().split(",");
    String[] tminData = weather.getTmin().split(",");

    if (tmaxData.length != MONTHS.length || tminData.length != MONTHS.length) return;

    ArrayList<Entry> averageHighEntries = new ArrayList<>();
    ArrayList<Entry> averageLowEntries = new ArrayList<>();
    for (int i = 0; i < MONTHS.length; i++) {
      // Entry x is the month index i. Integer.parseInt throws NumberFormatException on a value
      // containing a space or a decimal point, such as " 34" or "34.5".
      averageHighEntries.add(new Entry(i, Integer.parseInt(tmaxData[i])));
      averageLowEntries.add(new Entry(i, Integer.parseInt(tminData[i])));
    }

    LineDataSet averageHigh = new LineDataSet(averageHighEntries, "Avg. High");
    // Highs are scaled on the left axis and lows on the right, so each line follows its own range
    // set further down.
    averageHigh.setAxisDependency(YAxis.AxisDependency.LEFT);
    averageHigh.setColor(Color.RED);
    averageHigh.setCircleColor(Color.RED);
    averageHigh.setLineWidth(1.0f);
    averageHigh.setCircleRadius(3f);
    averageHigh.setFillAlpha(65);
    averageHigh.setFillColor(Color.RED);
    averageHigh.setHighLightColor(Color.rgb(244, 117, 117));
    averageHigh.setDrawCircleHole(false);
    averageHigh.setMode(LineDataSet.Mode.CUBIC_BEZIER);
    averageHigh.setDrawFilled(false);

    LineDataSet averageLow = new LineDataSet(averageLowEntries, "Avg. Low");
    averageLow.setAxisDependency(YAxis.AxisDependency.RIGHT);
    averageLow.setColor(Color.BLUE);
    averageLow.setCircleColor(Color.BLUE);
    averageLow.setLineWidth(1.0f);
    averageLow.setCircleRadius(3f);
    averageLow.setFillAlpha(65);
    averageLow.setFillColor(Color.BLUE);
    averageLow.setDrawCircleHole(false);
    averageLow.setHighLightColor(Color.rgb(244, 117, 117));
    averageLow.setMode(LineDataSet.Mode.CUBIC_BEZIER);
    averageLow.setDrawFilled(false);

    LineData data = new LineData(
        averageHigh,
        averageLow
    );

    ValueFormatter formatter = new ValueFormatter() {
      @Override public String getFormattedValue(float value) {
        // The cast truncates toward zero, so 72.6 shows as "72°" and -3.7 shows as "-3°".
        return String.format(Locale.US, "%s\u00b0", (int) value);
      }
    };

    // This formats the temperature labels
    for (Object item : data.getDataSets()) {
      LineDataSet set = (LineDataSet) item;
      set.setValueFormatter(formatter);
    }

    // This sets the color the labels are
    for (Object item : data.getDataSets()) {
      LineDataSet set = (LineDataSet) item;
      set.setValueTextColor(Color.BLACK);
    }

    // This sets the size the labels are
    for (Object item : data.getDataSets()) {
      LineDataSet set = (LineDataSet) item;
      set.setValueTextSize(9f);
    }

    // This is set with the bounds of the graph and display limits
    YAxis eLeft = chartView.getAxisLeft();
    // Axis labels and lines are hidden, so the point labels formatted above are what show the
    // temperatures.
    eLeft.setDrawLabels(false);
    eLeft.setDrawAxisLine(false);
    eLeft.setAxisMaximum(110.0f);
    eLeft.setAxisMinimum(-20.0f);

    YAxis eright = chartView.getAxisRight();
    eright.setDrawAxisLine(false);
    eright.setDrawLabels(false);
    eright.setAxisMaximum(120.0f);
    eright.setAxisMinimum(-30.0f);

    // This formats the month labels
    XAxis xAxis = chartView.getXAxis();
    xAxis.setDrawLabels(true);
    xAxis.setTextColor(Color.BLACK);
    // Forcing exactly 12 labels spaces them one unit apart across x 0 to 11, so each label falls
    // on a whole month index.
    xAxis.setLabelCount(12, true);
    xAxis.setValueFormatter(new ValueFormatter() {
      @Override public String getFormattedValue(float value) {
        // The value is truncated to an int, so 3.0 shows as "Apr".
        return MONTHS[(int) value];
      }
    });

    // The data is set last so that the chart draws with the data sets, formatters and axis ranges
    // configured above.
    chartView.setData(data);
  }
}
