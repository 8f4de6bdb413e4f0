/*
 * Checks the one-player and two-player setup screens: their default names, the pictures beside the
 * radios for the chosen piece set, the extras each sends to the board, and that the names typed
 * are shown again when a setup screen is next opened.
 */
package com.ixnono.tictactoe;

import static com.ixnono.tictactoe.Screens.setup;
import static com.ixnono.tictactoe.Screens.started;
import static com.ixnono.tictactoe.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetupTest {

	@Test
	public void onePlayerSetupSavesTheNameAndSendsTheChoices() throws Exception {
		// The second piece set shows its own pictures beside the radios.
		Activity setup = setup(R.id.main_g1_radio1, R.id.button1, PreGameOne.class);
		assertEquals("player", text(setup, R.id.editText1));
		assertEquals(R.drawable.dog_awake, picture(setup, R.id.one_g2_radio0));
		assertEquals(R.drawable.milk, picture(setup, R.id.one_g3_radio2));

		((EditText) setup.findViewById(R.id.editText1)).setText("Ann");
		// These choices are sent below as difficulty 2, milk for the player and bones for the
		// computer.
		tap(setup, R.id.one_g1_radio2);
		tap(setup, R.id.one_g2_radio1);
		tap(setup, R.id.button1);
		Intent game = started(setup);
		assertEquals(HodTicTacToe.class.getName(), game.getComponent().getClassName());
		assertEquals("one", game.getStringExtra("number_of_players"));
		assertEquals("Ann", game.getStringExtra("player_1_name"));
		assertEquals(R.drawable.milk, game.getIntExtra("player_shape", 0));
		assertEquals(R.drawable.bones, game.getIntExtra("comp_shape", 0));
		assertEquals(2, game.getIntExtra("difficulty", 0));
		// The piece set picked on the menu is passed on as type.
		assertEquals(2, game.getIntExtra("type", 0));

		// A fresh screen, reached with the other piece set, still shows the saved name.
		assertEquals("Ann", text(setup(R.id.main_g1_radio0, R.id.button1, PreGameOne.class), R.id.editText1));
	}

	@Test
	public void whoStartsFollowsTheMarkJustChosen() throws Exception {
		Activity setup = setup(R.id.main_g1_radio0, R.id.button1, PreGameOne.class);
		assertEquals(R.drawable.x, picture(setup, R.id.one_g3_radio0));
		// Each row is mark radio, starter radio, expected who_start: with the first starter radio,
		// the second mark sends 1 and the first mark sends 0, so the value depends on the mark as
		// well as the starter.
		int[][] markStarterAndWhoStart = {{R.id.one_g2_radio1, R.id.one_g3_radio0, 1},
				{R.id.one_g2_radio0, R.id.one_g3_radio0, 0}, {R.id.one_g2_radio1, R.id.one_g3_radio2, 0},
				{R.id.one_g2_radio0, R.id.one_g3_radio1, 2}};
		for (int[] row : markStarterAndWhoStart) {
			tap(setup, row[0]);
			tap(setup, row[1]);
			tap(setup, R.id.button1);
			// The -1 default would reveal a missing extra.
			assertEquals(row[2], started(setup).getIntExtra("who_start", -1));
		}
	}

	@Test
	public void twoPlayerSetupSavesBothNamesAndSendsWhoStarts() throws Exception {
		Activity setup = setup(R.id.main_g1_radio0, R.id.button2, PreGameTwo.class);
		assertEquals("player1", text(setup, R.id.editText1));
		assertEquals("player2", text(setup, R.id.editText2));
		assertEquals(R.drawable.o, picture(setup, R.id.two_g1_radio2));

		((EditText) setup.findViewById(R.id.editText1)).setText("Ann");
		((EditText) setup.findViewById(R.id.editText2)).setText("Bob");
		// The three starter radios send 0, 2 and 1, in that order, not 0, 1, 2.
		int[][] radioAndWhoStart = {{R.id.two_g1_radio0, 0}, {R.id.two_g1_radio1, 2}, {R.id.two_g1_radio2, 1}};
		for (int[] row : radioAndWhoStart) {
			tap(setup, row[0]);
			tap(setup, R.id.button1);
			Intent game = started(setup);
			assertEquals(HodTicTacToe.class.getName(), game.getComponent().getClassName());
			assertEquals("two", game.getStringExtra("number_of_players"));
			assertEquals("Bob", game.getStringExtra("player_2_name"));
			assertEquals(1, game.getIntExtra("type", 0));
			assertEquals(row[1], game.getIntExtra("who_start", -1));
		}

		Activity again = setup(R.id.main_g1_radio1, R.id.button2, PreGameTwo.class);
		assertEquals("Ann", text(again, R.id.editText1));
		assertEquals("Bob", text(again, R.id.editText2));
		// The pictures follow the piece set: with the second set the first radio shows bones.
		assertEquals(R.drawable.bones, picture(again, R.id.two_g1_radio0));
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The resource of the picture at the left of a radio. */
	private static int picture(Activity screen, int id) {
		// Index 0 of getCompoundDrawables is the left drawable; the shadow tells which resource it
		// was loaded from.
		Drawable left = ((TextView) screen.findViewById(id)).getCompoundDrawables()[0];
		return shadowOf(left).getCreatedFromResId();
	}
}
