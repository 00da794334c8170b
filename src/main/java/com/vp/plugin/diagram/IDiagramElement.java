/*
 * Read-only description of a drawn element: its identity, the model element it shows, its shape
 * type, its bounds and its stacking order.
 */
package com.vp.plugin.diagram;

import com.vp.plugin.model.IModelElement;

/**
 * Plug-in view of an element drawn on a diagram (a shape or a connector): its identity, the model
 * element it shows, its bounds and stacking order.
 */
public interface IDiagramElement
{
	String getId();

	/** The model element the element shows, or null for a shape of its own. */
	IModelElement getMetaModelElement();

	/** The shape type name, e.g. "Class". */
	String getShapeType();

	/**
	 * X, Y, width and height together give the element's bounding box.
	 */
	int getX();

	int getY();

	int getWidth();

	int getHeight();

	/** Stacking order in the diagram; higher values are drawn later, on top. */
	int getZOrder();
}
