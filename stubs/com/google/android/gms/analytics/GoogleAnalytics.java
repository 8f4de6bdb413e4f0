// Stand-in for Google Analytics, which no registry here serves: one instance for the app, which
// makes the trackers and holds the logger; nothing is sent off the device.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
	private static GoogleAnalytics instance;
	private final Logger logger = new Logger();

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	public Tracker newTracker(String propertyId) {
		return new Tracker();
	}

	public Logger getLogger() {
		return logger;
	}
}
