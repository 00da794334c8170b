/*
 * Adds to a model element only the query whether the class is abstract.
 */
package com.vp.plugin.model;

/**
 * Plug-in view of a class.
 */
public interface IClass extends IModelElement
{
	boolean isAbstract();
}
