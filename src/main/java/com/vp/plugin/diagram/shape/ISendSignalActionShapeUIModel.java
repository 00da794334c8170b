package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of a Send Signal Action Shape shape.
 */
public interface ISendSignalActionShapeUIModel extends IShapeUIModel
{
}
