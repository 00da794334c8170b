package com.vp.plugin.model;

import java.util.Iterator;

/**
 * Plug-in view of a Sort Column Info Container.
 */
public interface ISortColumnInfoContainer extends IModelElement
{
	void addSortColumnInfo(ISortColumnInfo isortcolumninfo);

	void removeSortColumnInfo(ISortColumnInfo isortcolumninfo);

	ISortColumnInfo getSortColumnInfoByIndex(int i);

	void removeSortColumnInfoByIndex(int i);

	void reorderSortColumnInfo(ISortColumnInfo aisortcolumninfo[]);

	int sortColumnInfoCount();

	Iterator sortColumnInfoIterator();

	ISortColumnInfo[] toSortColumnInfoArray();

	ISortColumnInfo createSortColumnInfo();

	ISortColumnInfo getSortColumnInfoByName(String s);
}
