package com.vp.plugin.model;

/**
 * Plug-in view of a state of a wireframe.
 */
public interface IWFDState extends IModelElement
{
	/** The states opened from this state. */
	IWFDState[] toWFDStateArray();
}
