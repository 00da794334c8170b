package com.vp.plugin.diagram.shape;

/**
 * Plug-in view of an Analysis View Node shape.
 */
public interface IAnalysisViewNodeUIModel extends IAnalysisShapeUIModel
{
}
