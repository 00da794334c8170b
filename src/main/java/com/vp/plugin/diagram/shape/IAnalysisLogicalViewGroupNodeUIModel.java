package com.vp.plugin.diagram.shape;

/**
 * Plug-in view of an Analysis Logical View Group Node shape.
 */
public interface IAnalysisLogicalViewGroupNodeUIModel extends IAnalysisShapeUIModel
{
}
