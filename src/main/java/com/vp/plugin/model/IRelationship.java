/*
 * Reads the two elements that a relationship connects, through getFrom and getTo.
 */
package com.vp.plugin.model;

/**
 * Plug-in view of a relationship between two model elements.
 */
public interface IRelationship extends IModelElement
{
	IModelElement getFrom();

	IModelElement getTo();
}
