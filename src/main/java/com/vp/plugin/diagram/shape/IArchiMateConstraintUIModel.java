/*
 * Archi Mate Constraint shape exposing an integer show option through a setter and getter.
 */
package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of an Archi Mate Constraint shape.
 */
public interface IArchiMateConstraintUIModel extends IShapeUIModel
{
	void setShowOption(int value);

	int getShowOption();
}
