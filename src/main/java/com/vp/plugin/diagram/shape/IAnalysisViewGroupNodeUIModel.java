package com.vp.plugin.diagram.shape;

/**
 * Plug-in view of an Analysis View Group Node shape.
 */
public interface IAnalysisViewGroupNodeUIModel extends IAnalysisShapeUIModel
{
}
