package com.vp.plugin.model;

import java.util.Iterator;

/**
 * Plug-in view of an open project: gives its model elements of a type, at every level of
 * nesting.
 */
public interface IProject
{
	String getId();

	/** The elements of the given model type, at every level of nesting. */
	Iterator allLevelModelElementIterator(String modelType);

	IModelElement[] toAllLevelModelElementArray(String modelType);
}
