package com.vp.plugin.diagram.shape;

/**
 * Plug-in view of an Analysis Model Group Node shape.
 */
public interface IAnalysisModelGroupNodeUIModel extends IAnalysisShapeUIModel
{
}
