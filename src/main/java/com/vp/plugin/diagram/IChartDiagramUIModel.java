package com.vp.plugin.diagram;

/**
 * Plug-in view of a chart diagram.
 */
public interface IChartDiagramUIModel extends IDiagramUIModel
{
}
