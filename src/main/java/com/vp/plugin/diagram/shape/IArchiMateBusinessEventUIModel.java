/*
 * Archi Mate Business Event shape exposing one integer show option to set and read.
 */
package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of an Archi Mate Business Event shape.
 */
public interface IArchiMateBusinessEventUIModel extends IShapeUIModel
{
	void setShowOption(int value);

	int getShowOption();
}
