package com.vp.plugin.diagram.shape;

/**
 * Plug-in view of an Analysis Diagram Node shape.
 */
public interface IAnalysisDiagramNodeUIModel extends IAnalysisShapeUIModel
{
}
