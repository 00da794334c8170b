/*
 * Gives the Archi Mate Device shape one integer show option to set and read.
 */
package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of an Archi Mate Device shape.
 */
public interface IArchiMateDeviceUIModel extends IShapeUIModel
{
	void setShowOption(int value);

	int getShowOption();
}
