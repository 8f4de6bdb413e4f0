/*
 * Tests the TicTacToe model directly on the JVM, without Robolectric: who moves first, alternating
 * turns, win and draw results, and the exceptions for bad moves.
 */
package com.ixnono.tictactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class TicTacToeTest {

	@Test
	public void resetChoosesWhoMovesFirstAndMovesAlternate() throws Exception {
		// Argument 1 makes O move first; reset(0), below, makes X move first.
		TicTacToe game = new TicTacToe(1);
		assertEquals('O', game.whoseTurn());
		game.makeMove(1, 1);
		assertEquals('O', game.getValue(1, 1));
		assertEquals('X', game.whoseTurn());
		game.reset(0);
		assertEquals('X', game.whoseTurn());
		assertEquals(' ', game.getValue(1, 1));
	}

	@Test
	public void aRowAColumnOrEitherDiagonalWins() throws Exception {
		// X plays the first three cells of each list, O the other two.
		int[][] games = {{1, 0, 1, 1, 1, 2, 0, 0, 2, 2}, {0, 2, 1, 2, 2, 2, 0, 0, 1, 1},
				{0, 0, 1, 1, 2, 2, 0, 1, 0, 2}, {2, 0, 1, 1, 0, 2, 0, 0, 0, 1}};
		for (int[] cells : games) {
			TicTacToe game = new TicTacToe(0);
			// Indexes 0, 6, 2 and 8 alternate X and O, so after four moves X holds two cells of
			// its line and nobody has won.
			for (int i : new int[] {0, 6, 2, 8}) {
				game.makeMove(cells[i], cells[i + 1]);
			}
			// A space means no winner yet; 'D' below means a draw.
			assertEquals(' ', game.whoIsWinner());
			game.makeMove(cells[4], cells[5]);
			assertEquals('X', game.whoIsWinner());
		}
	}

	@Test
	public void aFullBoardWithoutALineIsADraw() throws Exception {
		TicTacToe game = new TicTacToe(0);
		play(game, 0, 0, 0, 1, 0, 2, 1, 1, 1, 0, 1, 2, 2, 1, 2, 0, 2, 2);
		assertEquals('D', game.whoIsWinner());
	}

	@Test
	public void outsideCellsTakenCellsAndMovesAfterTheEndThrow() throws Exception {
		TicTacToe game = new TicTacToe(0);
		assertThrows(Exception.class, () -> game.getValue(3, 0));
		assertThrows(Exception.class, () -> game.getValue(0, -1));
		game.makeMove(0, 0);
		// A taken cell throws and leaves the turn with O.
		assertThrows(Exception.class, () -> game.makeMove(0, 0));
		assertEquals('O', game.whoseTurn());
		// O (1,0), X (0,1), O (1,1), X (0,2): X wins the top row, so a later move throws and the
		// cell stays empty.
		play(game, 1, 0, 0, 1, 1, 1, 0, 2);
		assertThrows(Exception.class, () -> game.makeMove(2, 2));
		assertEquals(' ', game.getValue(2, 2));
	}

	private static void play(TicTacToe game, int... cells) throws Exception {
		for (int i = 0; i < cells.length; i += 2) {
			game.makeMove(cells[i], cells[i + 1]);
		}
	}
}
