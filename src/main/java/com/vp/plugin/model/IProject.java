/*
 * Entry point to a project's content. Elements of one model type, from every nesting level, come
 * either as a raw Iterator or as an array. Diagrams come all at once or one by id.
 */
package com.vp.plugin.model;

import com.vp.plugin.diagram.IDiagramUIModel;

import java.util.Iterator;

/**
 * Plug-in view of an open project: gives its model elements of a type, at every level of
 * nesting, and its diagrams by id.
 */
public interface IProject
{
	String getId();

	/** The elements of the given model type, at every level of nesting. */
	Iterator allLevelModelElementIterator(String modelType);

	/**
	 * Array form of allLevelModelElementIterator for the same model type.
	 */
	IModelElement[] toAllLevelModelElementArray(String modelType);

	/** The diagram with the given id, or null. */
	IDiagramUIModel getDiagramById(String id);

	String getName();

	/** All the diagrams of the project. */
	IDiagramUIModel[] toDiagramArray();
}
