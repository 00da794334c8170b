/*
 * Collection of sort criteria that can create, add and remove entries, find them by index or by
 * name, and reorder them.
 */
package com.vp.plugin.model;

import java.util.Iterator;

/**
 * Plug-in view of a Sort Column Info Container.
 */
public interface ISortColumnInfoContainer extends IModelElement
{
	void addSortColumnInfo(ISortColumnInfo sortColumnInfo);

	void removeSortColumnInfo(ISortColumnInfo sortColumnInfo);

	ISortColumnInfo getSortColumnInfoByIndex(int i);

	void removeSortColumnInfoByIndex(int i);

	/**
	 * Takes the entries as an array in the wanted order.
	 */
	void reorderSortColumnInfo(ISortColumnInfo sortColumnInfos[]);

	int sortColumnInfoCount();

	Iterator sortColumnInfoIterator();

	ISortColumnInfo[] toSortColumnInfoArray();

	ISortColumnInfo createSortColumnInfo();

	ISortColumnInfo getSortColumnInfoByName(String name);
}
