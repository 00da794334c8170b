/*
 * A unique constraint over an editable list of columns, with a quality score and reason. Columns
 * are added, removed, read by index, counted and listed.
 */
package com.vp.plugin.model;

import java.util.Iterator;

/**
 * Plug-in view of a Unique Constraint.
 */
public interface IUniqueConstraint extends IModelElement
{
	void setQualityScore(int qualityScore);

	int getQualityScore();

	void setQualityReason(String qualityReason);

	String getQualityReason();

	void addColumn(IColumn column);

	void removeColumn(IColumn column);

	IColumn getColumnByIndex(int index);

	void removeColumnByIndex(int index);

	int columnCount();

	Iterator columnIterator();

	IColumn[] toColumnArray();
}
