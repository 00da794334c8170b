package com.vp.plugin.model;

/**
 * Plug-in view of the style repository of a report.
 */
public interface IRDStyleRepository extends IModelElement
{
}
