package com.vp.plugin.model;

/**
 * Plug-in view of the table of contents template of a report.
 */
public interface IRDTableOfContentsTemplate extends IModelElement
{
}
