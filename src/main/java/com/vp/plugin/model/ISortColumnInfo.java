/*
 * One sort criterion: the address of the item to sort on and whether the order is ascending.
 */
package com.vp.plugin.model;

/**
 * Plug-in view of a Sort Column Info.
 */
public interface ISortColumnInfo extends IModelElement
{
	void setSortItemAddress(String address);

	String getSortItemAddress();

	void setAscending(boolean ascending);

	boolean isAscending();
}
