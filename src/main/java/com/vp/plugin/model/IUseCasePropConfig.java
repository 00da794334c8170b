package com.vp.plugin.model;

/**
 * Plug-in view of the use case property configuration (the rank columns).
 */
public interface IUseCasePropConfig extends IModelElement
{
}
