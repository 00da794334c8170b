package com.vp.plugin.model;

/**
 * Plug-in view of the items of a use case description.
 */
public interface IUseCaseDescriptionItemContainer extends IModelElement
{
}
