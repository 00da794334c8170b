package com.vp.plugin.model;

/**
 * Plug-in view of a column of a grid diagram.
 */
public interface IGridDiagramColumn extends IModelElement
{
}
