package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of a Signal Receipt shape.
 */
public interface ISignalReceiptUIModel extends IShapeUIModel
{
}
