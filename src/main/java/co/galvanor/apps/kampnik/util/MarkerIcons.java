/*
 * Builds map marker drawables. A resolved marker color picks an icon resource, and the decoded
 * icon is cached per color in a static SparseArray. getLabeledMarker draws a text label onto a
 * taller copy of the cached icon, while callers without a label receive the shared cached drawable
 * itself.
 */
package co.galvanor.apps.kampnik.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseArray;

import co.galvanor.apps.kampnik.R;

public class MarkerIcons {

	/**
	 * Nothing here removes entries, so each color's drawable lives as long as the class and every
	 * caller gets the same instance.
	 */
	private static SparseArray<BitmapDrawable> bitmapCache = new SparseArray<BitmapDrawable>();
	
	public static BitmapDrawable getMarkerDrawable(Context context, int colorRes) {
		BitmapDrawable bitmap = null;
		if (bitmapCache.indexOfKey(colorRes) >= 0) {
			bitmap = bitmapCache.get(colorRes);
		}
		// On a miss the icon is decoded once through loadMarkerDrawable and stored under that key.
		if (bitmap == null) {
			bitmap = loadMarkerDrawable(context, colorRes);
			bitmapCache.put(colorRes, bitmap);
		}
		return bitmap;
	}

	public static BitmapDrawable getLabeledMarker(Context context, int colorRes, String label, final int mode) {
		// Generate Labeled Map Drawable - Callout BitmapDrawable
		Resources resources = context.getResources();
		BitmapDrawable markerDrawable = getMarkerDrawable(context, colorRes);
		// A null or empty label returns the cached marker; otherwise a new bitmap is built on
		// every call and is not cached. textOffset, for example (int)(2.0 + 18) = 20, serves as
		// both the text size and the extra height added to the canvas.
		if (!TextUtils.isEmpty(label)) {
			final int defHeight = markerDrawable.getIntrinsicHeight();
			final int defWidth = markerDrawable.getIntrinsicWidth();
			// Drawing Label
			final float textOffset = CampUtils.densityOffset(18); 
			Paint paint = new Paint();
			paint.setColor(Color.BLACK);
			paint.setTextSize(textOffset);
			paint.setFakeBoldText(true);
			paint.setTextAlign(Paint.Align.CENTER); // Align Center
			paint.setAntiAlias(true);
			// The white shadow gives the black text a halo.
			paint.setShadowLayer(6, 0, 0, Color.WHITE);
			// Create Bitmap with Height & Width off Original Marker.
			Bitmap bitwImage = Bitmap.createBitmap(defWidth, (int) (defHeight + textOffset), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitwImage);
			// Mode 1 shifts the marker down by textOffset and puts the text baseline at y =
			// textOffset, in the strip above it. Any other mode draws the marker at the top and
			// centers the text on it: a 48 px tall icon with offset 20 gets baseline 24 + 10 = 34,
			// which leaves the extra strip empty at the bottom.
			if (mode == 1) {
				// Under Bitmap Mode
				Bitmap bitmap = markerDrawable.getBitmap();
				// Move Down Marker and add text above
				canvas.drawBitmap(bitmap, 0, textOffset, null);
				// Draw Text onto Canvas - Above Main Marker Image.
				canvas.drawText(label, defWidth / 2, textOffset, paint);
			} else {
				// Over Bitmap Mode
				canvas.drawBitmap(markerDrawable.getBitmap(), 0, 0, null);
				// Draw Text onto Canvas    		
				canvas.drawText(label, defWidth / 2, (defHeight / 2) + textOffset / 2, paint);
			}
			markerDrawable = new BitmapDrawable(context.getResources(), bitwImage);
		}
		return markerDrawable;
	}

	/**
	 * Expects a resolved color int, such as getMarkerColor returns, because it compares against
	 * ContextCompat.getColor of each marker color. The first equal color wins, and no match gives
	 * the unknown icon. The zoom color maps to the cluster icon.
	 */
	public static int getMarkerIconRes(Context context, int colorRes) {
		int iconRes = R.drawable.ic_marker_unk;

		if (colorRes == ContextCompat.getColor(context, R.color.marker_national)) {
			iconRes = R.drawable.ic_marker_nps;
		} else if (colorRes == ContextCompat.getColor(context, R.color.marker_forest)) {
			iconRes = R.drawable.ic_marker_nfs;
		} else if (colorRes == ContextCompat.getColor(context, R.color.marker_federal)) {
			iconRes = R.drawable.ic_marker_fed;
		} else if (colorRes == ContextCompat.getColor(context, R.color.marker_authority)) {
			iconRes = R.drawable.ic_marker_auth;
		} else if (colorRes == ContextCompat.getColor(context, R.color.marker_military)) {
			iconRes = R.drawable.ic_marker_mil;
		} else if (colorRes == ContextCompat.getColor(context, R.color.marker_state)) {
			iconRes = R.drawable.ic_marker_sp;
		} else if (colorRes == ContextCompat.getColor(context, R.color.marker_utility)) {
			iconRes = R.drawable.ic_marker_util;
		} else if (colorRes == ContextCompat.getColor(context, R.color.marker_zoom)) {
			iconRes = R.drawable.ic_marker_cluster;
		}
		return iconRes;
	}

	/**
	 * Decodes a fresh bitmap on every call; getMarkerDrawable adds the caching.
	 */
	public static BitmapDrawable loadMarkerDrawable(Context context, int colorRes) {
		int iconId = getMarkerIconRes(context, colorRes);
		// Generate Map Marker Image via Bitmap BitmapDrawable
		Resources resources = context.getResources();
		// Original Marker Window Icon Bitmap into BitmapDrawable
		Bitmap markerBitmap = BitmapFactory.decodeResource(resources, iconId);
		BitmapDrawable markerDrawable = new BitmapDrawable(resources, markerBitmap);
		return markerDrawable;
	}
}
