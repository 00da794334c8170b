package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of a SEVPRectangle shape.
 */
public interface ISEVPRectangleUIModel extends IShapeUIModel
{
}
