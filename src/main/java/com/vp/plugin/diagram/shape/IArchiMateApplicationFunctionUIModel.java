/*
 * Archi Mate Application Function shape with one integer show option exposed through a setter and
 * getter.
 */
package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of an Archi Mate Application Function shape.
 */
public interface IArchiMateApplicationFunctionUIModel extends IShapeUIModel
{
	void setShowOption(int value);

	int getShowOption();
}
