package com.vp.plugin.model;

/**
 * Plug-in view of one end of a relationship.
 */
public interface IRelationshipEnd extends IModelElement
{
	/** The element at this end. */
	IModelElement getModelElement();
}
