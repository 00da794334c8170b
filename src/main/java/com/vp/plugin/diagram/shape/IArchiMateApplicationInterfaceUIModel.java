/*
 * Adds an integer show option, with a setter and getter, to the Archi Mate Application Interface
 * shape.
 */
package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of an Archi Mate Application Interface shape.
 */
public interface IArchiMateApplicationInterfaceUIModel extends IShapeUIModel
{
	void setShowOption(int value);

	int getShowOption();
}
