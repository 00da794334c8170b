package com.vp.plugin.model;

/**
 * Plug-in view of a requirement.
 */
public interface IRequirement extends IModelElement
{
}
