package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of a Sub Level Out Flow shape.
 */
public interface ISubLevelOutFlowUIModel extends IShapeUIModel
{
}
