package com.vp.plugin.model;

/**
 * Plug-in view of the heading numbering setting of a report.
 */
public interface IRDNumberingSetting extends IModelElement
{
}
