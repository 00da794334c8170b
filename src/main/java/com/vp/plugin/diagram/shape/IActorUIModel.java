/*
 * Gives the actor shape an integer display option with a setter and getter.
 */
package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of an Actor shape.
 */
public interface IActorUIModel extends IShapeUIModel
{
	void setDisplayOption(int value);

	int getDisplayOption();
}
