package com.vp.plugin.model;

/**
 * Plug-in view of a constraint attached to a model element.
 */
public interface IConstraintElement extends IModelElement
{
}
