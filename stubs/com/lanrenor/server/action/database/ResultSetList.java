package com.lanrenor.server.action.database;

/**
 * Stand-in for the host's API (the voice application server's database action), written from what
 * the plugins call: the rows of a query, each a list of column values.
 */
public class ResultSetList
{
	private String[][] rows;

	public ResultSetList(String[][] rows)
	{
		this.rows = rows;
	}

	public int getNumRows()
	{
		return rows.length;
	}

	public String getValue(int column, int row)
	{
		return rows[row][column];
	}
}
