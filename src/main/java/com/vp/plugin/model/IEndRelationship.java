/*
 * Gives both sides of the relationship as relationship ends; the element at each side comes from
 * that end's getModelElement.
 */
package com.vp.plugin.model;

/**
 * Plug-in view of a relationship whose two sides are relationship ends.
 */
public interface IEndRelationship extends IModelElement
{
	IRelationshipEnd getFromEnd();

	IRelationshipEnd getToEnd();
}
