/*
 * Mutable row and column pair, both -1 until set; the CPU line scans return one to name a chosen
 * board cell.
 */
package com.ixnono.tictactoe;

public class HPoint {
	
	private int _row = -1;
	private int _col = -1;
	
	public HPoint(int row, int col)
	{
		setRow(row);
		setColumn(col);
	}
	
	public final void setRow(int row)
	{
		_row = row;
	}

	public final void setColumn(int col)
	{
		_col = col;
	}
	
	public final int getRow()
	{
		return _row;
	}
	
	public final int getColumn()
	{
		return _col;
	}

}
