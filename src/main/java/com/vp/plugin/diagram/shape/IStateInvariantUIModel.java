package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of a State Invariant shape.
 */
public interface IStateInvariantUIModel extends IShapeUIModel
{
}
