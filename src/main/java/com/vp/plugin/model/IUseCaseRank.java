package com.vp.plugin.model;

/**
 * Plug-in view of a use case rank column.
 */
public interface IUseCaseRank extends IModelElement
{
}
