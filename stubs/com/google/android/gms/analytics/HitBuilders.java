// Stand-in for Google Analytics' hit builders, which no registry here serves: an app-view hit is
// an empty map of fields; the tracker records its screen name.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

	public static class AppViewBuilder {
		public Map<String, String> build() {
			return new HashMap<String, String>();
		}
	}
}
