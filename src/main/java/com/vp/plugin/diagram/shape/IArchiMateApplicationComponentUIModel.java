/*
 * Adds an integer show option to the Archi Mate Application Component shape, written and read in
 * pairs.
 */
package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of an Archi Mate Application Component shape.
 */
public interface IArchiMateApplicationComponentUIModel extends IShapeUIModel
{
	void setShowOption(int value);

	int getShowOption();
}
