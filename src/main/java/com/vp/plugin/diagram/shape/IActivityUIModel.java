package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of an Activity shape.
 */
public interface IActivityUIModel extends IShapeUIModel
{
}
