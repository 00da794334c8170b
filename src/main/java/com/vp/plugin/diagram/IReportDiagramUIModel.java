package com.vp.plugin.diagram;

/**
 * Plug-in view of a report diagram (a report layout).
 */
public interface IReportDiagramUIModel extends IDiagramUIModel
{
}
