/*
 * Covers the main menu and the screens it leads to, each test starting from the launcher through
 * Screens: picture taps pick a piece set, the chosen set travels to the next screen as the "type"
 * extra, More opens a store app when one resolves and else a web page, each screen's options item
 * opens the about dialog whose button opens the donation page, and each screen reports its name to
 * the tracker as it comes to the front.
 */
package com.ixnono.tictactoe;

import static com.ixnono.tictactoe.Screens.launch;
import static com.ixnono.tictactoe.Screens.next;
import static com.ixnono.tictactoe.Screens.started;
import static com.ixnono.tictactoe.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	/**
	 * Only a prefix: the page's query is not checked.
	 */
	private static final String DONATION = "https://www.paypal.com/cgi-bin/webscr";

	@Test
	public void picturesCheckTheirPieceSet() throws Exception {
		Activity menu = launch();
		RadioGroup set = (RadioGroup) menu.findViewById(R.id.main_radioGroup1);
		// Each picture checks a radio different from the one before, starting off the default
		// radio0, so every check shows that its own tap took effect.
		int[][] pictureAndRadio = {{R.id.imageView3, R.id.main_g1_radio1}, {R.id.imageView4, R.id.main_g1_radio0},
				{R.id.imageView1, R.id.main_g1_radio1}, {R.id.imageView2, R.id.main_g1_radio0}};
		for (int[] pair : pictureAndRadio) {
			tap(menu, pair[0]);
			assertEquals(pair[1], set.getCheckedRadioButtonId());
		}
	}

	@Test
	public void onePlayerAndTwoPlayersPassTheChosenSet() throws Exception {
		Activity menu = launch();
		tap(menu, R.id.main_g1_radio1);
		tap(menu, R.id.button1);
		// The second piece set is sent as type 2 and the first, below, as type 1.
		assertEquals(2, next(menu, PreGameOne.class).getIntent().getIntExtra("type", 0));

		tap(menu, R.id.main_g1_radio0);
		tap(menu, R.id.button2);
		assertEquals(1, next(menu, PreGameTwo.class).getIntent().getIntExtra("type", 0));
	}

	@Test
	public void moreOpensTheStoreAppElseTheWebStore() throws Exception {
		Activity menu = launch();
		// With checks on, starting an intent that no activity resolves fails, so the test controls
		// which target the menu can find.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:Nimbusoft"));
		// Only the web intent resolves, so More falls back to it.
		shadowOf(menu.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
		tap(menu, R.id.button3);
		assertEquals(web.getData(), started(menu).getData());

		Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Nimbusoft"));
		// Once the store intent resolves as well, More prefers it.
		shadowOf(menu.getPackageManager()).addResolveInfoForIntent(store, new ResolveInfo());
		tap(menu, R.id.button3);
		assertEquals(store.getData(), started(menu).getData());
	}

	@Test
	public void everyScreenOpensTheAboutDialogAndItsDonationPage() throws Exception {
		// The main menu, both setup screens and the board each carry the same about item.
		for (Activity screen : fourScreens()) {
			shadowOf(screen).clickMenuItem(R.id.action_settings);
			// The device's showDialog calls onCreateDialog(id, Bundle); Robolectric's does not.
			int id = shadowOf(screen).getLastShownDialogId();
			// Builds the dialog with a null Bundle, as the device's showDialog would.
			Dialog about = ReflectionHelpers.callInstanceMethod(screen, "onCreateDialog",
					ClassParameter.from(int.class, id), ClassParameter.from(Bundle.class, null));
			about.show();
			// The dialog's message is the app's hod string.
			assertEquals(screen.getString(R.string.hod),
					((TextView) about.findViewById(android.R.id.message)).getText().toString());
			((AlertDialog) about).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			// Idles so the positive button's click is handled before the started intent is read.
			Screens.idle();
			Intent page = started(screen);
			assertEquals(Intent.ACTION_VIEW, page.getAction());
			assertTrue(page.getDataString().startsWith(DONATION));
		}
	}

	@Test
	public void eachScreenReportsItsNameWhenItComesToTheFront() throws Exception {
		fourScreens();
		// The list can hold names from earlier screens, so only the last four are compared, in the
		// order fourScreens opens the screens.
		List<String> names = GoogleAnalitic.GetInstanse().getTracker(GoogleAnalitic.TrackerName.APP_TRACKER).sentScreenNames;
		assertEquals(Arrays.asList("Main Menu", "PreGame One", "PreGame Two", "Game board"),
				names.subList(names.size() - 4, names.size()));
	}

	/** Main, then each screen that the user reaches from it: both setups and the board. */
	private static List<Activity> fourScreens() throws Exception {
		// Both setup screens are opened from the same menu; each next call consumes the intent
		// that the last tap started.
		Activity menu = launch();
		tap(menu, R.id.button1);
		Activity one = next(menu, PreGameOne.class);
		tap(menu, R.id.button2);
		Activity two = next(menu, PreGameTwo.class);
		tap(two, R.id.button1);
		return Arrays.asList(menu, one, two, next(two, HodTicTacToe.class));
	}
}
