/*
 * Describes one year and month of holidays as two parallel arrays, where the day at index i is
 * described by the text at that same index.
 */
package com.vp.task.model;

/**
 * The holidays of one month: the days and a description for each.
 */
public class TWKHolidayMonth
{
	private int year;
	private int month;
	/**
	 * Pairs with descriptions by index, so days {1, 25} need a descriptions array of length 2;
	 * neither setter checks that the lengths match.
	 */
	private int[] daysOfMonth;
	private String[] descriptions;

	public int getYear()
	{
		return year;
	}

	public void setYear(int year)
	{
		this.year = year;
	}

	public int getMonth()
	{
		return month;
	}

	public void setMonth(int month)
	{
		this.month = month;
	}

	public int[] getDaysOfMonth()
	{
		return daysOfMonth;
	}

	public void setDaysOfMonth(int[] daysOfMonth)
	{
		this.daysOfMonth = daysOfMonth;
	}

	public String[] getDescriptions()
	{
		return descriptions;
	}

	public void setDescriptions(String[] descriptions)
	{
		this.descriptions = descriptions;
	}
}
