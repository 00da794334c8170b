package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of a Sequence Node shape.
 */
public interface ISequenceNodeUIModel extends IShapeUIModel
{
}
