/*
 * Click handler for one board cell: it stores the cell's row and column and on click passes itself
 * to HodTicTacToe.tileHasBeenSelected, so the activity can read the position through getRow and
 * getColumn.
 */
package com.ixnono.tictactoe;

import android.app.Activity;
import android.view.View;

public class TileOnClickListener implements View.OnClickListener
{
	//Variables
	private HodTicTacToe _parentActivity = null;
	private int _row = -1;
	private int _column = -1;
	
	public TileOnClickListener (HodTicTacToe parentActivity, int row, int column)
	{
		_parentActivity = parentActivity;
		_row = row;
		_column = column;
	}
	
	
	public Activity getParentActivity(){
		return _parentActivity;
	}
	
	public int getRow(){
		return _row;
	}
	
	public int getColumn(){
		return _column;
	}
	
	public void onClick(View v) {
		_parentActivity.tileHasBeenSelected(this);
	}
}
