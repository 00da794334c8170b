/*
 * Adds an integer show option to the Archi Mate Business Interface shape, set and read in pairs.
 */
package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of an Archi Mate Business Interface shape.
 */
public interface IArchiMateBusinessInterfaceUIModel extends IShapeUIModel
{
	void setShowOption(int value);

	int getShowOption();
}
