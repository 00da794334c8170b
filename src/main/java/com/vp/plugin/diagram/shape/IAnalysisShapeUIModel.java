package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of an Analysis Shape shape.
 */
public interface IAnalysisShapeUIModel extends IShapeUIModel
{
}
