/*
 * Archi Mate Business Process shape with an integer show option reached through a setter and
 * getter.
 */
package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of an Archi Mate Business Process shape.
 */
public interface IArchiMateBusinessProcessUIModel extends IShapeUIModel
{
	void setShowOption(int value);

	int getShowOption();
}
