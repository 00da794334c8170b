/*
 * Holds layout settings for a state shape: visibility flags and heights for the action and
 * internal transition compartments, a deferrable-event flag and an integer show-region-name
 * setting.
 */
package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of a State shape.
 */
public interface IStateUIModel extends IShapeUIModel
{
	void setActionCompartmentVisible(boolean actionCompartmentVisible);

	boolean isActionCompartmentVisible();

	void setActionCompartmentHeight(int actionCompartmentHeight);

	int getActionCompartmentHeight();

	void setInternalTransitionCompartmentHeight(int internalTransitionCompartmentHeight);

	int getInternalTransitionCompartmentHeight();

	void setInternalTransitionCompartmentVisible(boolean internalTransitionCompartmentVisible);

	boolean isInternalTransitionCompartmentVisible();

	void setDeferrableEventVisible(boolean deferrableEventVisible);

	boolean isDeferrableEventVisible();

	/**
	 * An int rather than a boolean, like the setting of the same name on the State2 shape.
	 */
	void setShowRegionName(int showRegionName);

	int getShowRegionName();
}
