package com.vp.plugin.model;

/**
 * Plug-in view of a business rule.
 */
public interface IBusinessRule extends IModelElement
{
}
