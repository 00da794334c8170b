package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of a Sub Level In Flow shape.
 */
public interface ISubLevelInFlowUIModel extends IShapeUIModel
{
}
