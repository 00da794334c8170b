package com.vp.plugin.diagram;

/**
 * Plug-in view of a matrix diagram.
 */
public interface IMatrixDiagramUIModel extends IDiagramUIModel
{
}
