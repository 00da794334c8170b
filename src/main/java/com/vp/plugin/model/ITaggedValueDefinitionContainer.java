package com.vp.plugin.model;

/**
 * Plug-in view of the tagged value definitions of a stereotype.
 */
public interface ITaggedValueDefinitionContainer extends IModelElement
{
}
