/*
 * Mutable bean for one mark: an index number and x and y coordinates, all ints that start at 0
 * until set.
 */
package com.vp.postmania.model;

/**
 * A numbered mark placed on a diagram by a comment: its number and position.
 */
public class TWKContentMark
{
	private int markIndex;
	private int markX;
	private int markY;

	public int getMarkIndex()
	{
		return markIndex;
	}

	public void setMarkIndex(int markIndex)
	{
		this.markIndex = markIndex;
	}

	public int getMarkX()
	{
		return markX;
	}

	public void setMarkX(int markX)
	{
		this.markX = markX;
	}

	public int getMarkY()
	{
		return markY;
	}

	public void setMarkY(int markY)
	{
		this.markY = markY;
	}
}
