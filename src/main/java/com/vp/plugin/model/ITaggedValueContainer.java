package com.vp.plugin.model;

/**
 * Plug-in view of the tagged values of a model element.
 */
public interface ITaggedValueContainer extends IModelElement
{
}
