// Stand-in for Google Analytics' logger, which no registry here serves: it takes the level it is
// given and logs nothing.
package com.google.android.gms.analytics;

public class Logger {

	public static class LogLevel {
		public static final int VERBOSE = 0;
	}

	public void setLogLevel(int logLevel) {
	}
}
