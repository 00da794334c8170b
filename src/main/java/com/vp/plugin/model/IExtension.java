package com.vp.plugin.model;

/**
 * Plug-in view of an extension of a use case flow.
 */
public interface IExtension extends IModelElement
{
}
