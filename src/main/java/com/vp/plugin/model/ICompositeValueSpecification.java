package com.vp.plugin.model;

/**
 * Plug-in view of a composite value specification (a value held by a slot).
 */
public interface ICompositeValueSpecification extends IModelElement
{
}
