// Stand-in for Google Mobile Ads' AdRequest, which no registry here serves: it carries no
// targeting, it only lets the app build a request and hand it to an ad view.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
