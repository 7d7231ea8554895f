/*
 * Builds map marker drawables: a color is matched to a marker resource, decoded and kept in a
 * static cache keyed by color, then optionally copied into a taller bitmap with bold centered text
 * drawn above or over it. getMarkerWithText is the entry point, going through getMarkerFromCache
 * to generateDrawable and getMarkerForColor.
 */
package co.galvanor.apps.kampnik.ui.common.maps;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.common.KampnikUtils;

public class MarkerBitmapGenerator {

    public static final float MARKER_SIZE_DP = 32;

    /**
     * Keyed by the color int; nothing here removes entries, so one decoded drawable per distinct
     * color stays cached.
     */
    public static SparseArray<BitmapDrawable> sCache = new SparseArray<>();

    public static BitmapDrawable generateDrawable(Context context, int markerColor) {
        Resources res = context.getResources();

        Bitmap tmp = BitmapFactory.decodeResource(res, getMarkerForColor(context, markerColor));

        return new BitmapDrawable(res, tmp);
    }

    /**
     * Compares against resolved color values, so the argument must be a color int, not a color
     * resource id.
     */
    public static int getMarkerForColor(Context context, int markerColor) {
        if (markerColor == ContextCompat.getColor(context, R.color.markerNational)) {
            return R.drawable.ic_marker_nps;
        } else if (markerColor == ContextCompat.getColor(context, R.color.markerForest)) {
            return R.drawable.ic_marker_nfs;
        } else if (markerColor == ContextCompat.getColor(context, R.color.markerFederal)) {
            return R.drawable.ic_marker_fed;
        } else if (markerColor == ContextCompat.getColor(context, R.color.markerAuthority)) {
            return R.drawable.ic_marker_auth;
        } else if (markerColor == ContextCompat.getColor(context, R.color.markerMilitary)) {
            return R.drawable.ic_marker_mil;
        } else if (markerColor == ContextCompat.getColor(context, R.color.markerState)) {
            return R.drawable.ic_marker_sp;
        } else if (markerColor == ContextCompat.getColor(context, R.color.markerUtility)) {
            return R.drawable.ic_marker_util;
        } else if (markerColor == ContextCompat.getColor(context, R.color.markerZoom)) {
            return R.drawable.ic_marker_cluster;
        } else {
            return R.drawable.ic_marker_unk;
        }
    }

    public static BitmapDrawable getMarkerFromCache(Context context, int markerColor) {
        BitmapDrawable bmp = null;
        if (sCache.indexOfKey(markerColor) >= 0) {
            bmp = sCache.get(markerColor);
        }

        // A null here covers both a missing key and a stored null, so either case decodes and
        // stores a fresh drawable.
        if (bmp == null) {
            bmp = generateDrawable(context, markerColor);
            sCache.put(markerColor, bmp);
        }

        return bmp;
    }

    public static BitmapDrawable getMarkerWithText(Context context,
                                                   int markerColor,
                                                   String name,
                                                   int kind) {
        Resources res = context.getResources();

        BitmapDrawable marker = getMarkerFromCache(context, markerColor);
        // With no name, the cached drawable itself is returned, the same instance other callers
        // receive.
        if (TextUtils.isEmpty(name)) {
            return marker;
        }

        int h = marker.getIntrinsicHeight();
        int w = marker.getIntrinsicWidth();

        float textSize = KampnikUtils.convertSpToPixels(18);

        Paint text = new Paint();
        text.setColor(Color.BLACK);
        text.setTextSize(textSize);
        text.setFakeBoldText(true);
        text.setTextAlign(Paint.Align.CENTER);
        text.setAntiAlias(true);
        text.setShadowLayer(6, 0, 0, Color.WHITE);

        // The bitmap is the marker height plus one text size tall; with a 96 px marker and 54 px
        // text it is 150 px, the cast dropping any fraction.
        Bitmap result = Bitmap.createBitmap(w, (int)(h + textSize), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        if (kind == 1) {
            // Text above the marker
            canvas.drawBitmap(marker.getBitmap(), 0, textSize, null);
            // drawText takes the baseline y, so a baseline at textSize keeps the text in the top
            // band while the marker is shifted down by the same amount; w / 2 uses integer
            // division.
            canvas.drawText(name, w / 2, textSize, text);
        } else {
            // Text over the middle of the marker
            canvas.drawBitmap(marker.getBitmap(), 0, 0, null);
            // A baseline at h / 2 + textSize / 2 roughly centers the text on the marker, leaving
            // the extra rows at the bottom transparent.
            canvas.drawText(name, w / 2, h / 2 + textSize / 2.0f, text);
        }

        return new BitmapDrawable(context.getResources(), result);
    }
}
