package com.ixnono.tictactoe;

/**
 * 3x3 board whose cells hold ' ', 'X' or 'O'. Turn order comes only from the parity of _moveCount.
 */
public class TicTacToe
{
	char[][] _tttGrid = new char[3][3];
	int _moveCount = 0;
	char _winner = ' ';

	public TicTacToe(int first){
		reset(first);
	}
	/**
	 * Clears and resets game. To start with X up pass in 0
	 * to start O up pass in 1
	 * @param first
	 */
	public final void reset(int first){
		// Seeding the count sets who moves first. Example: first = 1 gives 1 % 2 == 1, so 'O'
		// moves first; 0 gives 'X'.
		_moveCount = first;
		_winner=' ';
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++)
				_tttGrid[i][j] = ' ';
		}
	}
	/**
	 * Do not call this if the game is over
	 * @return 'X' or 'O', the mark of the player to move
	 */
	public final char whoseTurn(){
		return (_moveCount%2==1) ? 'O' : 'X';
	}




	public final char getValue(int row, int column) throws Exception{
		// Rows and columns must be 0 to 2; anything else throws before the array is touched.
		if(column > 2 || column < 0 || row > 2 || row < 0){
			throw new Exception("Cell is outside range"); 
		}
		return _tttGrid[row][column];
	}

	public final void makeMove(int row, int column) throws Exception{

		if(whoIsWinner()!=' '){
			throw new Exception("Game Over");
		}
		if(getValue(row, column) != ' '){
			throw new Exception("Cell is already valued"); 
		}
		_tttGrid[row][column] = whoseTurn();
		_moveCount++;
		// Called only to cache _winner; the result is ignored here.
		whoIsWinner();

	}

	public final char whoIsWinner(){
		// A winner is cached once found. A draw 'D' is never cached, so it is recomputed on each
		// call.
		if (_winner != ' ') return _winner;

		// Both diagonals pass through the centre, so the centre cell holds the winning mark.
		if ((_tttGrid[0][0] == _tttGrid[1][1] &&_tttGrid[0][0] == _tttGrid[2][2] &&_tttGrid[0][0] != ' ') 
				|| (_tttGrid[2][0] == _tttGrid[1][1] &&_tttGrid[2][0] == _tttGrid[0][2] &&_tttGrid[2][0] != ' ')){
			_winner = _tttGrid[1][1];
			return _winner;
		}
		for (int i = 0; i < 3; i++) {
			if( (_tttGrid[i][0] == _tttGrid[i][1] &&_tttGrid[i][0] == _tttGrid[i][2] &&_tttGrid[i][0] != ' ')){
				_winner = _tttGrid[i][0];
				return _winner;
			}
			else if((_tttGrid[0][i] == _tttGrid[1][i] &&_tttGrid[0][i] == _tttGrid[2][i] &&_tttGrid[0][i] != ' ')){
				_winner = _tttGrid[0][i];
				return _winner;
			}
		}
		// Any empty cell means play continues, and ' ' is returned.
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++)
				if(_tttGrid[i][j] == ' '){
					return _winner;
				}

		}
		//Draw
		return 'D';
	}


}
