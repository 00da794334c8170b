/*
 * Holds a repeat setting as four raw shorts; the class stores them without checking how they
 * relate to one another.
 */
package com.vp.task.model;

/**
 * How a task repeats: the repeat type, its two values and, for monthly repeats, the week of month flags.
 */
public class TWKRepeativeSetting
{
	private short repeatType;
	/**
	 * data1 and data2 are read according to repeatType; nothing here checks them against it, so a
	 * caller that changes repeatType must also set these two to match.
	 */
	private short data1;
	private short data2;
	/**
	 * Stays 0 until set; it is still stored when the repeat is not monthly.
	 */
	private short weekOfMonthFlag;

	public short getRepeatType()
	{
		return repeatType;
	}

	public void setRepeatType(short repeatType)
	{
		this.repeatType = repeatType;
	}

	public short getData1()
	{
		return data1;
	}

	public void setData1(short data1)
	{
		this.data1 = data1;
	}

	public short getData2()
	{
		return data2;
	}

	public void setData2(short data2)
	{
		this.data2 = data2;
	}

	public short getWeekOfMonthFlag()
	{
		return weekOfMonthFlag;
	}

	public void setWeekOfMonthFlag(short weekOfMonthFlag)
	{
		this.weekOfMonthFlag = weekOfMonthFlag;
	}
}
