package com.ixnono.tictactoe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Moves through the app as a user does: from the launcher, then on to each screen that the last
 * one started.
 */
final class Screens {

	static Activity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, launch).setup().get();
	}

	/** The setup screen that the main menu opens with the given piece set and button. */
	static Activity setup(int pieceSet, int button, Class<? extends Activity> screen) throws Exception {
		Activity menu = launch();
		tap(menu, pieceSet);
		tap(menu, button);
		return next(menu, screen);
	}

	static Intent started(Activity from) {
		return shadowOf(from).getNextStartedActivity();
	}

	static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = started(from);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static void tap(Activity screen, int id) {
		screen.findViewById(id).performClick();
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
