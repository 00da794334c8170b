package com.vp.plugin.model;

/**
 * Plug-in view of a stereotype.
 */
public interface IStereotype extends IModelElement
{
	/** The model type the stereotype applies to, e.g. "Class". */
	String getBaseType();
}
