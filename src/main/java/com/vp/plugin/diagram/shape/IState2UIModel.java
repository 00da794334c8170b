/*
 * Stores two integer settings, region orientation and show-region-name, each through its own
 * setter and getter.
 */
package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of a State2 shape.
 */
public interface IState2UIModel extends IShapeUIModel
{
	void setRegionOrientation(int regionOrientation);

	int getRegionOrientation();

	void setShowRegionName(int showRegionName);

	int getShowRegionName();
}
