/*
 * Keeps one lazily created instance that sends screen-view hits to Google Analytics, using the
 * activity in currentActivity as context. A caller sets currentActivity first and then calls
 * Analitic with a screen name. getTracker builds one tracker per TrackerName on first use and
 * caches it in mTrackers, so later calls reuse it.
 */
package com.ixnono.tictactoe;

import android.app.Activity;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class GoogleAnalitic {
	private static GoogleAnalitic thisGoogleAnalitic = null;
		private static final String PROPERTY_ID ="UA-00000000-0"; 
		
		public Activity currentActivity; 
		
		public enum TrackerName {
		    APP_TRACKER,
		  
		}

		HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();
		private Tracker tracker;

		private GoogleAnalitic() {

		}

		public static GoogleAnalitic GetInstanse() {
			if (thisGoogleAnalitic == null) {
				thisGoogleAnalitic = new GoogleAnalitic();
			}

			return thisGoogleAnalitic;
		}

		/**
		 * Synchronized so that two callers asking for the same key at once cannot both build a
		 * tracker; a missing key gets a new tracker created from currentActivity.
		 */
		synchronized Tracker getTracker(TrackerName trackerId) {
		    if (!mTrackers.containsKey(trackerId)) {
		    	Tracker t = GoogleAnalytics.getInstance(currentActivity).newTracker(PROPERTY_ID);
		      mTrackers.put(trackerId, t);

		    }
		    return mTrackers.get(trackerId);
		  }
		
		public void Analitic(String activityName)
		{
			
		    
			GoogleAnalytics.getInstance(currentActivity).newTracker(PROPERTY_ID);
			
			GoogleAnalytics.getInstance(currentActivity).getLogger()
			.setLogLevel(com.google.android.gms.analytics.Logger.LogLevel.VERBOSE);
			
			tracker = getTracker(TrackerName.APP_TRACKER);
			
			tracker.setScreenName(activityName);
			tracker.send(new HitBuilders.AppViewBuilder().build());
		   
		
			System.out.println("******* Google Analitic : "+activityName+"**********");
		}
		
	
}
