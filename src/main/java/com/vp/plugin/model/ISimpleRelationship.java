/*
 * Adds setters for the two ends that IRelationship can only read.
 */
package com.vp.plugin.model;

/**
 * Plug-in view of a relationship whose ends can be set.
 */
public interface ISimpleRelationship extends IRelationship
{
	void setFrom(IModelElement from);

	void setTo(IModelElement to);
}
