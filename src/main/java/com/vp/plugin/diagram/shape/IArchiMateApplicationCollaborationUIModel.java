/*
 * Gives the Archi Mate Application Collaboration shape an integer show option, set and read as a
 * pair.
 */
package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of an Archi Mate Application Collaboration shape.
 */
public interface IArchiMateApplicationCollaborationUIModel extends IShapeUIModel
{
	void setShowOption(int value);

	int getShowOption();
}
