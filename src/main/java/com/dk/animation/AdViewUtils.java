package com.dk.animation;

import android.view.View;

import com.baidu.mobads.AdView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AdViewUtils {

	/**
	 * Shows the banner from the given day (yyyy-MM-dd) on; before it the banner is gone.
	 */
	public static void initAdView(AdView adView, String date) {
		// A date that does not parse leaves the banner's visibility as it was.
		try {
			// The day starts at local midnight, so the banner shows for all of the given day.
			Date start = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
			adView.setVisibility(new Date().before(start) ? View.GONE : View.VISIBLE);
		} catch (ParseException e) {
		}
	}
}
