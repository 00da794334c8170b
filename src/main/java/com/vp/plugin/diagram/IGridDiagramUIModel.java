package com.vp.plugin.diagram;

/**
 * Plug-in view of a grid diagram (a table of model elements).
 */
public interface IGridDiagramUIModel extends IDiagramUIModel
{
}
