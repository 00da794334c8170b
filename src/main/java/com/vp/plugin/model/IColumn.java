package com.vp.plugin.model;

/**
 * Plug-in view of a database column.
 */
public interface IColumn extends IModelElement
{
}
