package com.vp.plugin.model;

/**
 * Plug-in view of a step of a use case flow.
 */
public interface IStep extends IModelElement
{
	/** The kind of step (plain, condition, loop...). */
	int getType();
}
