package com.vp.plugin.model;

/**
 * Plug-in view of a viewpoint: a named view that groups diagrams.
 */
public interface IViewpoint extends IModelElement
{
}
