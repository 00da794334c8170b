package com.vp.plugin.diagram.shape;

/**
 * Plug-in view of an Analysis Logical View Node shape.
 */
public interface IAnalysisLogicalViewNodeUIModel extends IAnalysisShapeUIModel
{
}
