// Stand-in for Google Analytics' tracker, which no registry here serves: it keeps the screen name
// of each hit it is sent, in order, instead of sending it off the device.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tracker {
	private String screenName;
	public final List<String> sentScreenNames = new ArrayList<String>();

	public void setScreenName(String name) {
		screenName = name;
	}

	public void send(Map<String, String> hit) {
		sentScreenNames.add(screenName);
	}
}
