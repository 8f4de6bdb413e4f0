/*
 * Plays the board screen under Robolectric as a user would: Screens reaches it from the main menu
 * and a setup screen, tiles are tapped by row and column, and each tile's tag is read back as the
 * drawable of its mark. The tests cover two-player turns and scores, the computer's moves and a
 * tap made while it is thinking, New Game dropping the computer's pending choice, the hard level's
 * pick, and when the interstitial is loaded and used up. Waits for the computer sleep in short
 * steps and idle the main looper under a deadline, so a stalled move fails the test instead of
 * hanging it.
 */
package com.ixnono.tictactoe;

import static com.ixnono.tictactoe.Screens.idle;
import static com.ixnono.tictactoe.Screens.next;
import static com.ixnono.tictactoe.Screens.setup;
import static com.ixnono.tictactoe.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BoardTest {

	/**
	 * Row-major order, so row r, column c is TILES[3 * r + c]; for example row 1, column 2 is
	 * index 5, imgTile6.
	 */
	private static final int[] TILES = {R.id.imgTile1, R.id.imgTile2, R.id.imgTile3, R.id.imgTile4, R.id.imgTile5,
			R.id.imgTile6, R.id.imgTile7, R.id.imgTile8, R.id.imgTile9};

	@Test
	public void twoPlayersTakeTurnsFromTheStarterAndKeepScore() throws Exception {
		// The third starter radio makes O move first here, and the second player, named Bob, plays
		// O, as the winner dialog below shows.
		HodTicTacToe board = twoPlayerBoard(R.id.two_g1_radio2);
		// O takes (0,0) and (0,1), X takes (1,0) and (1,1); O is to move.
		play(board, 0, 0, 1, 0, 0, 1, 1, 1);
		assertEquals(R.drawable.o, mark(board, 0, 0));
		assertEquals(R.drawable.x, mark(board, 1, 0));

		// A tap on a taken tile only raises the warning dialog: the mark stays and the turn does
		// not pass, so the next tap is still O's.
		play(board, 0, 0);
		assertEquals("Wrong place!!", title(ShadowAlertDialog.getLatestAlertDialog()));
		assertEquals(R.drawable.o, mark(board, 0, 0));

		// O completes the top row.
		play(board, 0, 2);
		AlertDialog over = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(" is the winner!", title(over));
		assertEquals("Bob win!", shadowOf(over).getMessage().toString());
		// Confirming the dialog scores the win on O's label and clears the board.
		ok(over);
		assertScores(board, "0", "1");
		assertEquals(R.drawable.blank, mark(board, 0, 0));

		// These nine moves leave no line whichever mark opens, so the result is a tie no matter
		// who starts the second game, and the scores stay at 0 and 1.
		play(board, 0, 0, 0, 1, 0, 2, 1, 1, 1, 0, 1, 2, 2, 1, 2, 0, 2, 2);
		over = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("It's a TIE!", title(over));
		ok(over);
		assertScores(board, "0", "1");

		// New Game zeroes both scores, not just the board.
		tap(board, R.id.btnNewGame);
		assertScores(board, "0", "0");
	}

	@Test
	public void theComputerOpensAndAnswersWhileTapsWait() throws Exception {
		// With the first piece set and the third starter radio the computer opens, so the fly
		// picture is awake and the frog asleep before any move.
		Activity setup = setup(R.id.main_g1_radio0, R.id.button1, PreGameOne.class);
		tap(setup, R.id.one_g3_radio2);
		tap(setup, R.id.button1);
		HodTicTacToe board = next(setup, HodTicTacToe.class);
		assertTurn(board, R.id.imgFlyAwake, R.id.imgFrogAwake);

		// The computer's opening move lands only as the looper is idled, so it is awaited rather
		// than read at once.
		awaitMarks(board, 1);
		assertTurn(board, R.id.imgFrogAwake, R.id.imgFlyAwake);
		// The player takes the first free tile, which hands the turn back to the computer.
		int free = freeTile(board);
		tap(board, TILES[free]);
		assertTurn(board, R.id.imgFlyAwake, R.id.imgFrogAwake);
		// Polls the flag for up to two seconds, without idling, until the computer has begun
		// choosing its reply.
		long end = System.currentTimeMillis() + 2000;
		while (!board._cpuThinking) {
			assertTrue("the computer is not thinking", System.currentTimeMillis() < end);
			Thread.sleep(5);
		}
		// This tap comes while the computer is thinking; the checks below show it adds no mark:
		// the board ends with exactly three marks, the player's one x and the computer's two o.
		int ignored = freeTile(board);
		tap(board, TILES[ignored]);
		awaitMarks(board, 3);
		// The tag is a boxed Integer; the cast unboxes it for the int assert.
		assertEquals(R.drawable.x, (int) (Integer) board.findViewById(TILES[free]).getTag());
		assertEquals(2, count(board, R.drawable.o));
	}

	@Test
	public void newGameDropsTheMoveTheComputerWasStillChoosing() throws Exception {
		Activity setup = setup(R.id.main_g1_radio0, R.id.button1, PreGameOne.class);
		tap(setup, R.id.button1);
		HodTicTacToe board = next(setup, HodTicTacToe.class);
		// The player's centre move starts the computer choosing its reply, and New Game follows at
		// once.
		play(board, 1, 1);
		tap(board, R.id.btnNewGame);
		// Two seconds let the choice finish and idle delivers what it posted; nine blank tiles
		// show the reply did not land on the new board.
		Thread.sleep(2000);
		idle();
		assertEquals(9, count(board, R.drawable.blank));
	}

	@Test
	public void aBoardStartedWithoutExtrasPlaysWithTheDefaults() {
		// No setup screen and no intent extras: the board falls back to its defaults, under which
		// the first tap draws an x.
		HodTicTacToe board = Robolectric.buildActivity(HodTicTacToe.class).setup().get();
		play(board, 1, 1);
		assertEquals(R.drawable.x, mark(board, 1, 1));
	}

	@Test
	public void hardCompletesItsOwnLineElseBlocksOnTheRightLine() throws Exception {
		// The first starter radio makes X move first.
		HodTicTacToe board = twoPlayerBoard(R.id.two_g1_radio0);
		// Leaves X X . / O O . / . . X with O to move: O can win at (1,2) while X threatens (0,2).
		play(board, 0, 0, 1, 0, 0, 1, 1, 1, 2, 2);
		board.cpuSelectMoveHard();
		// The pick is in row 1, so completing O's own line wins over blocking X's top row.
		assertComputerPicks(board, 1, 2);

		// X opens the new game too, as the board drawn below shows.
		tap(board, R.id.btnNewGame);
		// . O X / X X . / O . . : the anti-diagonal is X X O, so no diagonal move; the block is in row 1.
		play(board, 0, 2, 0, 1, 1, 0, 2, 0, 1, 1);
		assertNull(board.scanDiagonals(R.drawable.blank, R.drawable.x));
		board.cpuSelectMoveHard();
		// With no line of its own to finish, O blocks X's middle row at (1,2).
		assertComputerPicks(board, 1, 2);
	}

	@Test
	public void theInterstitialIsRequestedAfterGameOneAndShownAfterGameFour() throws Exception {
		HodTicTacToe board = twoPlayerBoard(R.id.two_g1_radio0);
		// The field is private, so it is read by reflection; its isLoaded turns true on a request
		// and false once shown.
		InterstitialAd interstitial = ReflectionHelpers.getField(board, "interstitial");
		// Nothing is requested before the first game ends.
		assertFalse(interstitial.isLoaded());
		for (int game = 1; game <= 4; game++) {
			// X wins the top row each game.
			play(board, 0, 0, 1, 0, 0, 1, 1, 1, 0, 2);
			ok(ShadowAlertDialog.getLatestAlertDialog());
			assertTrue(interstitial.isLoaded());
			// From the third game on the test waits past a delay and drains the looper, so a show
			// scheduled after the game can run.
			if (game >= 3) {
				Thread.sleep(1300);
				idle();
			}
		}
		// A show ran after the fourth game's wait and used the loaded ad up.
		assertFalse(interstitial.isLoaded());
	}

	/**
	 * Reaches the two-player board from the first piece set, naming the second player Bob and
	 * picking who starts with the given radio.
	 */
	private static HodTicTacToe twoPlayerBoard(int starter) throws Exception {
		Activity setup = setup(R.id.main_g1_radio0, R.id.button2, PreGameTwo.class);
		((EditText) setup.findViewById(R.id.editText2)).setText("Bob");
		tap(setup, starter);
		tap(setup, R.id.button1);
		return next(setup, HodTicTacToe.class);
	}

	/** Taps the cells given as row, column pairs, in turn. */
	private static void play(Activity board, int... cells) {
		for (int i = 0; i < cells.length; i += 2) {
			tap(board, TILES[3 * cells[i] + cells[i + 1]]);
		}
	}

	private static int mark(Activity board, int row, int column) {
		// The tag is the drawable of the tile's mark, blank when the tile is empty.
		return (Integer) board.findViewById(TILES[3 * row + column]).getTag();
	}

	private static int count(Activity board, int shape) {
		int n = 0;
		for (int id : TILES) {
			if ((Integer) board.findViewById(id).getTag() == shape) {
				n++;
			}
		}
		return n;
	}

	private static int freeTile(Activity board) {
		// Returns the first blank tile in row-major order, and fails the test on a full board.
		for (int i = 0; i < 9; i++) {
			if ((Integer) board.findViewById(TILES[i]).getTag() == R.drawable.blank) {
				return i;
			}
		}
		throw new AssertionError("no free tile");
	}

	/** Runs the main looper until the computer's move lands and the board holds that many marks. */
	private static void awaitMarks(Activity board, int marks) throws InterruptedException {
		// Five seconds before failing; marks are counted as nine minus the blank tiles.
		long end = System.currentTimeMillis() + 5000;
		while (9 - count(board, R.drawable.blank) < marks) {
			assertTrue("the computer did not move", System.currentTimeMillis() < end);
			Thread.sleep(20);
			idle();
		}
		// Fails as well if more marks landed than expected, such as from a tap that should have
		// been ignored.
		assertEquals(marks, 9 - count(board, R.drawable.blank));
	}

	private static void assertTurn(Activity board, int awake, int asleep) {
		// The awake picture shows whose turn it is: it is visible and the other one invisible.
		assertEquals(View.VISIBLE, board.findViewById(awake).getVisibility());
		assertEquals(View.INVISIBLE, board.findViewById(asleep).getVisibility());
	}

	private static void assertComputerPicks(HodTicTacToe board, int row, int column) {
		// The hard level leaves its pick in the private _cpuRow and _cpuCol fields.
		assertEquals(row, (int) (Integer) ReflectionHelpers.getField(board, "_cpuRow"));
		assertEquals(column, (int) (Integer) ReflectionHelpers.getField(board, "_cpuCol"));
	}

	private static void assertScores(Activity board, String x, String o) {
		// X's score is in the frog label and O's in the fly label.
		assertEquals(x, ((TextView) board.findViewById(R.id.lblFrogScore)).getText().toString());
		assertEquals(o, ((TextView) board.findViewById(R.id.lblFlyScore)).getText().toString());
	}

	private static String title(AlertDialog dialog) {
		return shadowOf(dialog).getTitle().toString();
	}

	private static void ok(AlertDialog dialog) {
		// Clicks the positive button, then idles so the work its handler posts runs before the
		// next check.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}
}
