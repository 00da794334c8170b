package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of a Sequence Element shape.
 */
public interface ISequenceElementUIModel extends IShapeUIModel
{
}
