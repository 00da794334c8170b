/*
 * Stores a swimlane's horizontal partition, vertical partition and compartment ids as string
 * arrays, plus two boolean flags.
 */
package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of an Activity Swimlane2 New shape.
 */
public interface IActivitySwimlane2NewUIModel extends IShapeUIModel
{
	void setHorizontalPartitionIds(String[] value);

	String[] getHorizontalPartitionIds();

	void setVerticalPartitionIds(String[] value);

	String[] getVerticalPartitionIds();

	void setCompartmentIds(String[] value);

	String[] getCompartmentIds();

	/**
	 * These two flags are plain booleans, set and read separately from the id arrays.
	 */
	void setValidatePartitionsForConvert(boolean value);

	boolean isValidatePartitionsForConvert();

	void setRequestFitPartitionHeadersHeight(boolean value);

	boolean isRequestFitPartitionHeadersHeight();
}
