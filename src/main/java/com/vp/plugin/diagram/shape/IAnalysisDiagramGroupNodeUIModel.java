package com.vp.plugin.diagram.shape;

/**
 * Plug-in view of an Analysis Diagram Group Node shape.
 */
public interface IAnalysisDiagramGroupNodeUIModel extends IAnalysisShapeUIModel
{
}
